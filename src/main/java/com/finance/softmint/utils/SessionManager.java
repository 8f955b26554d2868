/*
 * Keeps the logged-in user's profile, balances, language and login flag in one SharedPreferences
 * file, a push token in a second file, and passwords, bank lists, flags and stored notifications
 * in Hawk. createLoginSession writes the whole profile in one commit, the update methods rewrite
 * single fields of the same file, and getUserDetails reads them back into a string map keyed by
 * the public KEY_ constants. Instances open the same named preference files, so a value written
 * through one instance is seen through another. logoutUser clears the profile file and the Hawk
 * password entry, but leaves the token file and the other Hawk entries in place.
 */
package com.finance.softmint.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.finance.softmint.aeps.model.AEPSBankList;
import com.finance.softmint.model.BankDetails;
import com.finance.softmint.model.Language;
import com.finance.softmint.model.PushNotificationModel;
import com.finance.softmint.model.UserDetails;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SessionManager {

    public static final String KEY_USERID = "userid";
    public static final String KEY_UPLINEID = "uplineid";
    public static final String KEY_NAME = "name";
    public static String KEY_IS_NEW_VALUE = "IS_NEW_VALUE";
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so both preference files are private to this app.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences preftoken;
    /**
     * Each editor is created once in the constructor and reused by every write method, so puts
     * made on it stay pending until that editor's next commit or apply.
     */
    SharedPreferences.Editor editor;
    SharedPreferences.Editor editor2;
    private static final String PREF_NAME = "UserDetailsDKI";
    private static final String PREF_NAME2 = "tokenfirebase";
    public static final String KEY_FIRMNAME = "firmname";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_DMRUTILITY_BALANCE = "dmrutilbal";
    public static final String KEY_PAN_BALANCE = "panbal";
    public static final String KEY_EMAIL = "email";

    public static final String KEY_ROLEID = "urole";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE = "state";
    public static final String KEY_PINCODE = "pincode";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_WLID = "wlid";
    public static final String KEY_AEPS_AGENT_CODE = "AEPS_AGENT_CODE";
    public static final String KEY_LANG_NAME = "lang_name";
    public static final String KEY_LANG_CODE = "lang_code";
    public static final String KEY_PAN_NUMBER = "pan_number";
    public static final String KEY_AADHAAR_NUMBER = "aadhar_number";

    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_CREATEDATE = "createdate";
    public static final String KEY_CREATETIME = "createtime";
    public static final String KEY_LOCKAMT = "loctamt";
    public static final String KEY_PASSWORD = "pass";
    private Hawk hawk;
    public static String KEY_USER_BANK_DETAILS = "USER_BANK_DETAILS";

    public static String KEY_BANK_LISY = "bankList_two";


    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * Kept in the token file rather than the profile file, so the clear in logoutUser does not
     * remove it.
     */
    private static final String KEY_TOKEN = "token";
    public static String KEY_FIRST_PASSWORD = "firstPassword";
    public static String KEY_FIRST_TIME_CHANGE_PASSWORD = "firstTimeChangePassword";
    public static String KEY_PUSH_NOTIFICATION = "push_notification";



    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        preftoken = _context.getSharedPreferences(PREF_NAME2, PRIVATE_MODE);
        editor = pref.edit();
        editor2 = preftoken.edit();
        // Hawk must be initialised before any Hawk.put or Hawk.get below, so every instance builds
        // it here.
        Hawk.init(context).build();
    }


    /**
     * Create login session
     */
    public void createLoginSession(boolean isFirstLogin, UserDetails userDetails) {
        // Storing login state
        editor.putBoolean(IS_LOGIN, isFirstLogin);

        editor.putString(KEY_NAME, userDetails.getName());
        editor.putString(KEY_EMAIL, userDetails.getEmail());
        editor.putString(KEY_ADDRESS, userDetails.getAddress());
        editor.putString(KEY_CITY, userDetails.getCity());
        editor.putString(KEY_STATE, userDetails.getState());
        editor.putString(KEY_PINCODE, userDetails.getPinCode());
        editor.putString(KEY_MOBILE, userDetails.getMobile());
        editor.putString(KEY_COUNTRY, userDetails.getCountry());
        // Balances are stored as text, so a balance of 1250.5 is saved as "1250.5" and
        // getUserDetails hands it back unparsed.
        editor.putString(KEY_BALANCE, String.valueOf(userDetails.getBalance()));
        editor.putString(KEY_DMRUTILITY_BALANCE, String.valueOf(userDetails.getDmrbalance()));
        editor.putString(KEY_PAN_BALANCE, String.valueOf(userDetails.getPanBalance()));
        editor.putString(KEY_CREATEDATE, userDetails.getCreatedDate());
        editor.putString(KEY_CREATETIME, userDetails.getCreatedTime());
        editor.putString(KEY_FIRMNAME, userDetails.getFirmName());
        editor.putInt(KEY_LOCKAMT, userDetails.getLockedAmount());
        // The password is dropped from the preferences file and written to Hawk instead;
        // getUserDetails still uses a preferences value when Hawk holds none.
        editor.remove(KEY_PASSWORD);
        Hawk.put(KEY_PASSWORD, userDetails.getPassword());
        editor.putString(KEY_UPLINEID, userDetails.getUserId());
        editor.putString(KEY_WLID, userDetails.getWlId());
        editor.putString(KEY_USERID, userDetails.getUserId());
        editor.putInt(KEY_ROLEID, userDetails.getRoleId());
        editor.putString(KEY_AADHAAR_NUMBER,userDetails.getAdhar());
        editor.putString(KEY_PAN_NUMBER,userDetails.getPan());
        editor.putString(KEY_AEPS_AGENT_CODE,userDetails.getAepsAgentCode());
        // Every new login resets the language to English, replacing any choice saved earlier by
        // updateLang.
        editor.putString(KEY_LANG_NAME, "English");
        editor.putString(KEY_LANG_CODE, "en");

        // commit changes
        editor.commit();
    }

    public void saveToken(String token) {
        // Uses commit, which writes synchronously and returns only after saving, unlike the apply
        // calls in the update methods.
        editor2.putString(KEY_TOKEN, token);
        editor2.commit();
    }

    public void saveFirstLogin(boolean login) {
        // Writes the same IS_LOGIN flag that isLoggedIn reads and logoutUser clears.
        editor.putBoolean(IS_LOGIN, login);
        editor.commit();
    }
    public void savePassword(String userId){
        // The removal is applied asynchronously, and the new value goes under the same Hawk key
        // that createLoginSession writes and getUserDetails reads.
        editor.remove(KEY_PASSWORD);
        editor.apply();
        Hawk.put(KEY_PASSWORD, userId);
    }
    /**
     * Update user item
     */
    public void updateBalanceAndPanBalace(double balance, double panbalance) {
        // Only these two balances change; the utility balance and every other stored field keep
        // their values.
        editor.putString(KEY_BALANCE, String.valueOf(balance));
        editor.putString(KEY_PAN_BALANCE, String.valueOf(panbalance));
        editor.apply();
    }
    /**
     * Update user item
     */
    public void updateBalance(double balance) {
        editor.putString(KEY_BALANCE, String.valueOf(balance));
        editor.apply();
    }
    public void updateDmrBalance(double dmrBalance) {
        editor.putString(KEY_DMRUTILITY_BALANCE, String.valueOf(dmrBalance));
        editor.apply();
    }
    public void updateUserData(UserDetails userDetails) {
        // Only the balance and locked amount are taken from the given details; the rest of the
        // stored profile is untouched.
        editor.putString(KEY_BALANCE, String.valueOf(userDetails.getBalance()));
        editor.putInt(KEY_LOCKAMT, userDetails.getLockedAmount());
        editor.apply();
    }

    public void updateUserDetail(ArrayList<String> list) {
        // The list is positional: 0 name, 1 firm name, 2 country, 3 state, 4 city, 5 address; a
        // list of fewer than six entries throws IndexOutOfBoundsException.
        editor.putString(KEY_NAME, list.get(0));
        editor.putString(KEY_FIRMNAME, list.get(1));
        editor.putString(KEY_COUNTRY, list.get(2));
        editor.putString(KEY_STATE, list.get(3));
        editor.putString(KEY_CITY, list.get(4));
        editor.putString(KEY_ADDRESS,list.get(5));
        editor.apply();

    }

    public void updateLang(Language language) {
        editor.putString(KEY_LANG_NAME, language.getLang_name());
        editor.putString(KEY_LANG_CODE, language.getLang_code());
        editor.apply();
    }


    public String getToken() {
        // When no token has been saved, a fixed fallback string is returned instead of null.
        return preftoken.getString(KEY_TOKEN, "DSDSdsdsdsdsdsdsdsd");
    }

    /**
     * Get stored user details
     */
    public HashMap<String, String> getUserDetails() {

        HashMap<String, String> user = new HashMap<>();
        // Hawk's value takes precedence, and the preferences entry serves only as the default when
        // Hawk has no password.
        user.put(KEY_PASSWORD, Hawk.get(KEY_PASSWORD, pref.getString(KEY_PASSWORD, null)));
        user.put(KEY_USERID, pref.getString(KEY_USERID, null));
        user.put(KEY_UPLINEID, pref.getString(KEY_UPLINEID, null));
        // String.valueOf turns a missing balance into the text "null" rather than a null value,
        // unlike the plain string fields below.
        user.put(KEY_BALANCE, String.valueOf(pref.getString(KEY_BALANCE, null)));
        user.put(KEY_DMRUTILITY_BALANCE, String.valueOf(pref.getString(KEY_DMRUTILITY_BALANCE, null)));
        user.put(KEY_PAN_BALANCE, String.valueOf(pref.getString(KEY_PAN_BALANCE, null)));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));
        user.put(KEY_CITY, pref.getString(KEY_CITY, null));
        user.put(KEY_STATE, pref.getString(KEY_STATE, null));
        user.put(KEY_PINCODE, pref.getString(KEY_PINCODE, null));
        user.put(KEY_COUNTRY, pref.getString(KEY_COUNTRY, null));
        user.put(KEY_CREATEDATE, pref.getString(KEY_CREATEDATE, null));
        user.put(KEY_CREATETIME, pref.getString(KEY_CREATETIME, null));
        user.put(KEY_FIRMNAME, pref.getString(KEY_FIRMNAME, null));
        // Int fields default to 0, so a missing locked amount or role id comes back as "0".
        user.put(KEY_LOCKAMT, String.valueOf(pref.getInt(KEY_LOCKAMT, 0)));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_ROLEID, String.valueOf(pref.getInt(KEY_ROLEID, 0)));
        user.put(KEY_WLID, pref.getString(KEY_WLID, null));
        user.put(KEY_LANG_NAME, pref.getString(KEY_LANG_NAME, null));
        user.put(KEY_LANG_CODE, pref.getString(KEY_LANG_CODE, null));
        user.put(KEY_AEPS_AGENT_CODE, pref.getString(KEY_AEPS_AGENT_CODE, null));
        user.put(KEY_AADHAAR_NUMBER, pref.getString(KEY_AADHAAR_NUMBER, null));
        user.put(KEY_PAN_NUMBER, pref.getString(KEY_PAN_NUMBER, null));


        return user;
    }

    /**
     * Logout user
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
        // Only the session password is removed from Hawk; bank details, the first password, flags
        // and notifications survive logout.
        Hawk.delete(KEY_PASSWORD);
    }


    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // False when the flag was never written or after logoutUser has cleared the file.
        return pref.getBoolean(IS_LOGIN, false);
    }


    public void setUserBankDetails(ArrayList<BankDetails> bankDetails) {
        Hawk.put(KEY_USER_BANK_DETAILS, bankDetails);
    }

    public ArrayList<BankDetails> getUserBankDeteails() {
        // Returns null when no bank details have been stored.
        return Hawk.get(KEY_USER_BANK_DETAILS, null);
    }

    public boolean isFirstTimePasswordChange() {
        // Defaults to false when the flag was never set.
        return Hawk.get(KEY_FIRST_TIME_CHANGE_PASSWORD, false);
    }


    public void setIsFirstTimePasswordChange(boolean value) {
        Hawk.put(KEY_FIRST_TIME_CHANGE_PASSWORD, value);
    }



    //hawk - password
    public void HawksavePassword(String value) {
        // Uses a different Hawk key from the session password, so logoutUser does not delete this
        // value.
        Hawk.put(KEY_FIRST_PASSWORD, value);
    }

    public String hawkPasswrod() {
        return Hawk.get(KEY_FIRST_PASSWORD, null);
    }

    public void storeICICIAepsBankList(List<AEPSBankList> aepsbankList) {
        Hawk.put(KEY_BANK_LISY, aepsbankList);
    }

    public ArrayList<AEPSBankList> getStoreICICIAepsBankList() {
        // Returns null when no list has been stored.
        return Hawk.get(KEY_BANK_LISY, null);
    }

    public void setIsNewValue(boolean value) {
        Hawk.put(KEY_IS_NEW_VALUE, value);
    }

    public boolean getCheckIsNewValue() {
        return Hawk.get(KEY_IS_NEW_VALUE, false);
    }

    public void storeNotification(PushNotificationModel notificationModel){
        List<PushNotificationModel> models;
        // When nothing is stored or the stored list is empty, a new list is started; otherwise the
        // stored list is extended.
        if (getStoreNotification() != null && getStoreNotification().size() != 0){
            models = getStoreNotification();
        }else {
            models = new ArrayList<>();
        }
        // The whole list is written back each time, so with two stored models a third call saves a
        // list of three.
        models.add(notificationModel);
        Hawk.put(KEY_PUSH_NOTIFICATION,models);
    }

    public List<PushNotificationModel> getStoreNotification(){
        return Hawk.get(KEY_PUSH_NOTIFICATION,null);
    }


}
