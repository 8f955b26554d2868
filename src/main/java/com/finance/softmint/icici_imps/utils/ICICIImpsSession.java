/*
 * Keeps the logged-in user's profile, balance, language choice and remitter details in one private
 * SharedPreferences file, and a device token in a second file, so clearing the profile on logout
 * leaves the token in place. A login call fills the profile in one synchronous commit. Later
 * update methods rewrite parts of it with asynchronous apply, and getUserDetails reads everything
 * back as a map of strings. The password never goes into these files: it is handed to
 * SessionManager on save and fetched from it on read.
 */
package com.finance.softmint.icici_imps.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.finance.softmint.icici_imps.model.Language;
import com.finance.softmint.icici_imps.model.UserDetails;
import com.finance.softmint.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ICICIImpsSession {

    // Shared pref mode
    int PRIVATE_MODE = 0;
    /**
     * Name of the profile preferences file; logoutUser empties only this one.
     */
    public static final String PREF_NAME = "UserDetailsDKI";
    /**
     * Name of the separate file that holds just the device token, which survives logoutUser.
     */
    public static final String PREF_NAME2 = "tokenfirebase";

    /**
     * Profile preferences and the single editor that every profile write reuses; puts staged on it
     * are written by whichever commit or apply comes next.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    SharedPreferences preftoken;
    SharedPreferences.Editor editor2;

    Context _context;

    // Shared preferences keys
    public static final String IS_LOGIN = "IsLoggedIn";

    //user details key
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE = "mobile";
    //Firm Details Key
    public static final String KEY_FIRMNAME = "firmname";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE = "state";
    public static final String KEY_PINCODE = "pincode";
    //other details key
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_CREATEDATE = "createdate";
    public static final String KEY_CREATETIME = "createtime";
    //About Account
    public static final String KEY_PASSWORD = "pass";
    public static final String KEY_USERID = "userid";
    public static final String KEY_ROLEID = "urole";
    /**
     * Stored as an int by updateUserData, unlike the other values, which are all strings, and not
     * returned by getUserDetails.
     */
    public static final String KEY_LOCKAMT = "loctamt";
    public static final String KEY_UPLINEID = "uplineid";
    public static final String KEY_WLID = "wlid";
    //Language keys
    public static final String KEY_LANG_NAME = "lang_name";
    public static final String KEY_LANG_CODE = "lang_code";

    public static final String KEY_TOKEN = "token";

    /**
     * Remitter keys are filled only by saveRemitterID; until then getUserDetails reports "NA" for
     * both.
     */
    public static final String KEY_REM_ID = "rem_id";
    public static final String KEY_REM_MOBILE= "rem_mpobile";

    /**
     * PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE, so both files are private to this app;
     * each editor is created once here and reused by every later write.
     */
    public ICICIImpsSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        preftoken = _context.getSharedPreferences(PREF_NAME2, PRIVATE_MODE);
        editor = pref.edit();
        editor2 = preftoken.edit();
    }

    /**
     * Uses commit, so the profile is on disk before the method returns; it also resets the
     * language to English with code "en", replacing any earlier updateLang choice.
     */
    public void createLoginSession(UserDetails userDetails) {

        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_NAME, userDetails.getName());
        editor.putString(KEY_EMAIL, userDetails.getEmail());
        editor.putString(KEY_ADDRESS, userDetails.getAddress());
        editor.putString(KEY_CITY, userDetails.getCity());
        editor.putString(KEY_STATE, userDetails.getState());
        editor.putString(KEY_PINCODE, userDetails.getPinCode());
        editor.putString(KEY_MOBILE, userDetails.getMobile());
        editor.putString(KEY_COUNTRY, userDetails.getCountry());
        editor.putString(KEY_BALANCE, String.valueOf(userDetails.getBalance()));
        editor.putString(KEY_CREATEDATE, userDetails.getCreatedDate());
        editor.putString(KEY_CREATETIME, userDetails.getCreatedTime());
        editor.putString(KEY_FIRMNAME, userDetails.getFirmName());
        // The password goes to SessionManager's own storage rather than pref, which is why
        // getUserDetails reads it back from there.
        new SessionManager(_context).savePassword(userDetails.getPassword());
        // The upline key is written with the user id, the same value stored under KEY_USERID
        // below.
        editor.putString(KEY_UPLINEID, userDetails.getUserId());
        editor.putString(KEY_WLID, userDetails.getWlId());
        editor.putString(KEY_USERID, userDetails.getUserId());
        editor.putString(KEY_LANG_NAME, "English");
        editor.putString(KEY_LANG_CODE, "en");
        editor.commit();
    }

    public void saveToken(String deviceToken) {
        editor2.putString(KEY_TOKEN, deviceToken);
        editor2.commit();
    }

    public void savePassword(String password) {
        new SessionManager(_context).savePassword(password);
    }

    /**
     * The balance is stored as its String.valueOf text, so 1500.0 is saved as "1500.0".
     */
    public void updateBalance(double balance){
        editor.putString(KEY_BALANCE, String.valueOf(balance));
        editor.apply();
    }

    public void updateUserData(UserDetails userDetails) {

        editor.putString(KEY_BALANCE, String.valueOf(userDetails.getBalance()));
        editor.putInt(KEY_LOCKAMT, userDetails.getLockedAmount());
        editor.apply();
    }


    /**
     * Positions are fixed: 0 name, 1 firm name, 2 country, 3 state, 4 city, 5 address. A shorter
     * list throws IndexOutOfBoundsException, and the puts already staged stay pending in the
     * shared editor until the next commit or apply.
     */
    public void updateUserDetail(ArrayList<String> detailList) {

        editor.putString(KEY_NAME, detailList.get(0));
        editor.putString(KEY_FIRMNAME, detailList.get(1));
        editor.putString(KEY_COUNTRY, detailList.get(2));
        editor.putString(KEY_STATE, detailList.get(3));
        editor.putString(KEY_CITY, detailList.get(4));
        editor.putString(KEY_ADDRESS, detailList.get(5));
        editor.apply();
    }

    public void updateLang(Language language){

        editor.putString(KEY_LANG_NAME, language.getLang_name());
        editor.putString(KEY_LANG_CODE, language.getLang_code());
        editor.apply();
    }

    /**
     * Returns null if saveToken has never been called.
     */
    public String getToken(){
        return preftoken.getString(KEY_TOKEN,null);

    }

    /**
     * Builds a fresh map on each call; a missing value comes back as null, except the two remitter
     * keys, which default to "NA".
     */
    public HashMap<String, String> getUserDetails() {

        HashMap<String, String> user = new HashMap<String, String>();
        // Looks up the password in SessionManager's map under the same "pass" key as KEY_PASSWORD.
        user.put(KEY_PASSWORD, new SessionManager(_context).getUserDetails().get(KEY_PASSWORD));
        user.put(KEY_USERID, pref.getString(KEY_USERID, null));
        user.put(KEY_UPLINEID, pref.getString(KEY_UPLINEID, null));
        // String.valueOf on a null String selects the Object overload, so with no stored balance
        // this entry is the text "null" rather than a null value.
        user.put(KEY_BALANCE, String.valueOf(pref.getString(KEY_BALANCE, null)));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));
        user.put(KEY_CITY, pref.getString(KEY_CITY, null));
        user.put(KEY_STATE, pref.getString(KEY_STATE, null));
        user.put(KEY_PINCODE, pref.getString(KEY_PINCODE, null));
        user.put(KEY_COUNTRY, pref.getString(KEY_COUNTRY, null));
        user.put(KEY_CREATEDATE, pref.getString(KEY_CREATEDATE, null));
        user.put(KEY_CREATETIME, pref.getString(KEY_CREATETIME, null));
        user.put(KEY_FIRMNAME, pref.getString(KEY_FIRMNAME, null));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_WLID, pref.getString(KEY_WLID, null));
        user.put(KEY_LANG_NAME, pref.getString(KEY_LANG_NAME, null));
        user.put(KEY_LANG_CODE, pref.getString(KEY_LANG_CODE, null));
        user.put(KEY_REM_ID, pref.getString(KEY_REM_ID, "NA"));
        user.put(KEY_REM_MOBILE, pref.getString(KEY_REM_MOBILE, "NA"));
        return user;
    }

    /**
     * Clears every key in the profile file, including IS_LOGIN, the language and the remitter
     * data; the token file and SessionManager's password are untouched.
     */
    public void logoutUser() {

        editor.clear();
        editor.commit();
    }

    /**
     * False until createLoginSession runs, and false again after logoutUser.
     */
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void saveRemitterID(String remitterID, String phone) {
        editor.putString(KEY_REM_ID, remitterID);
        editor.putString(KEY_REM_MOBILE, phone);
        editor.apply();
    }
}
