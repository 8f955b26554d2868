/*
 * Collects a customer mobile number and, for withdrawal or deposit, an amount and remark. It then
 * launches MicroAtmLoginScreen for a result, passing the merchant credentials from the starting
 * Intent and a set of transaction extras. When the TYPE extra is not 7, the request is first
 * logged to the server through APIService, and the SDK opens only if that log returns status "1";
 * mini statements launch directly. onActivityResult turns the SDK reply into an MATMResult and
 * either posts it to the server and opens MATM_Reslults_, or for type 7 opens
 * MATMMinistatmentReport or an alert. READ_PHONE_STATE is requested on start and asked for again
 * through a dialog when denied.
 */
package com.finance.softmint.micro_atm;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.finance.softmint.R;
import com.finance.softmint.micro_atm.models.MATMFinalRespone;
import com.finance.softmint.micro_atm.models.MATMLogReq;
import com.finance.softmint.micro_atm.models.MATMLogResponse;
import com.finance.softmint.micro_atm.models.MATMResult;
import com.finance.softmint.micro_atm.models.MMap;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.IemiUtil;
import com.finance.softmint.utils.SessionManager;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.fingpay.microatmsdk.data.MiniStatementModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MATM_Input_Activity extends AppCompatActivity {
    EditText mAmount, mMobileNumber, mRemark;
    TextView mProceed, mTitle;
    ImageView mBack;
    /**
     * Transaction type from the "Type" extra. The code matches CASH_WITHDRAWAL, CASH_DEPOSIT,
     * BALANCE_ENQUIRY and MINI_STATEMENT, and the value decides both which fields show and which
     * TYPE code the SDK receives.
     */
    String mSelectedType;
    LinearLayout mNumberLayout, mAmountLayout, mRemarkLayout;
    /**
     * Set in initView from mSelectedType and stays false when the type is null, so isValid then
     * checks only the mobile number.
     */
    boolean isAmountVisible;
    private SharedPreferences permissionStatus;
    /**
     * Overwritten in onCreate by the Merchant_ID extra, which may be null. setupSDK refuses to
     * continue unless it is non-blank.
     */
    private String merchantId = "YOUR_MERCHANT_ID";
    /**
     * Overwritten in onCreate by the Merchant_PASSWORD extra and checked by setupSDK the same way
     * as merchantId.
     */
    private String password = "YOUR_MERCHANT_PASSWORD";
    /**
     * Not reassigned in this class, so this initial value is what the SUPER_MERCHANTID extra
     * carries.
     */
    private String SUPER_MERCHANT_ID = "YOUR_SUPER_MERCHANT_ID";
    private SessionManager mSessionManager;
    /**
     * Request code for the SDK launch. onActivityResult handles an OK result only when it matches.
     */
    private static final int CODE = 1;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private ProgressDialog mProgressBar;
    /**
     * Trimmed mobile number captured on Proceed and forwarded as C_Mobile to whichever result
     * screen opens.
     */
    private String mConsumer_Mobile;
    private APIService apiService=RetrofitClient.getApiService();
    /**
     * Checked by getUngrantedPermissions. checkPermissions stores its first entry as a key in the
     * microatm_sample preferences.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_a_t_m__input_);
        // Must be set before initView runs, because checkPermissions writes to it when a request
        // is made.
        permissionStatus = getSharedPreferences("microatm_sample", MODE_PRIVATE);
        mSelectedType = getIntent().getStringExtra("Type");
        merchantId = getIntent().getStringExtra("Merchant_ID");
        password = getIntent().getStringExtra("Merchant_PASSWORD");
        // Runs after the extras are read, since it branches on mSelectedType and the click handler
        // later uses merchantId and password.
        initView();
    }

    private void initView() {
        // The grant result arrives later, in onRequestPermissionsResult.
        checkPermissions();
        mSessionManager = new SessionManager(this);
        mProgressBar = new ProgressDialog(this);
        // Not cancelable, so it stays up while the log or final-response call is pending. Every
        // path in setupSDK and each Retrofit callback dismisses it.
        mProgressBar.setCancelable(false);
        mProgressBar.setTitle("Please Wait");
        mAmount = findViewById(R.id.edt_amount);
        mMobileNumber = findViewById(R.id.edt_mobile_no);
        mRemark = findViewById(R.id.edt_remark);
        mProceed = findViewById(R.id.txt_proceed);
        mBack = findViewById(R.id.img_back);
        mTitle = findViewById(R.id.txt_title);
        mNumberLayout = findViewById(R.id.layout_number);
        mAmountLayout = findViewById(R.id.layout_amount);
        mRemarkLayout = findViewById(R.id.layout_remark);
        // With a null type, the title keeps its layout text and all rows keep their layout
        // visibility.
        if (mSelectedType != null) {
            // For example, CASH_WITHDRAWAL is shown as "Micro ATM- CASH WITHDRAWAL".
            mTitle.setText("Micro ATM- " + mSelectedType.replace("_", " "));
            // These two types carry no amount, so the amount and remark rows are hidden and
            // validation skips the amount.
            if (mSelectedType.equals("BALANCE_ENQUIRY") || mSelectedType.equals("MINI_STATEMENT")) {
                mAmountLayout.setVisibility(View.GONE);
                mRemarkLayout.setVisibility(View.GONE);
                isAmountVisible = false;
            } else {
                isAmountVisible = true;
                // For other types, the remark row keeps whatever visibility the layout defines.
                mAmountLayout.setVisibility(View.VISIBLE);
            }
        }
        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid(isAmountVisible)) {
                    // Saved before launching so it is still available when the SDK result returns
                    // and a result screen is opened.
                    mConsumer_Mobile = mMobileNumber.getText().toString().trim();
                    mProgressBar.setMessage("Capturing Data....");
                    mProgressBar.show();
                    // The remark is passed untrimmed, unlike the amount and the mobile number.
                    setupSDK(mAmount.getText().toString().trim(), mMobileNumber.getText().toString().trim(), mSelectedType, mRemark.getText().toString());
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks fields in order and stops at the first failure, focusing that field and setting its
     * error. Returns true only when the trimmed mobile number is exactly 10 characters long and,
     * if mIsAmountVisible, the amount is non-empty. For example, "98765" fails with "Please Enter
     * Valid Number" and the amount is never checked.
     */
    private boolean isValid(boolean mIsAmountVisible) {
        boolean b = false;
        String mobile = mMobileNumber.getText().toString().trim();
        String amount = mAmount.getText().toString().trim();
        String des = mRemark.getText().toString().trim();
        if (mobile.isEmpty()) {
            mMobileNumber.requestFocus();
            mMobileNumber.setError("Please Enter Number");
        } else if (mobile.length() != 10) {
            mMobileNumber.requestFocus();
            mMobileNumber.setError("Please Enter Valid Number");
        } else if (mIsAmountVisible) {
            if (amount.isEmpty()) {
                mAmount.requestFocus();
                mAmount.setError("Please Enter Amount");
            } else if (amount.length() < 1) {
                mAmount.requestFocus();
                mAmount.setError("Please enter minimum 2 digit value");
            } else {
                b = true;
            }
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Builds the SDK launch Intent, then either logs it to the server first or launches it
     * directly. Requires non-blank merchantId and password, otherwise it dismisses the progress
     * dialog and shows a toast. The caller shows the dialog beforehand, and every branch here
     * dismisses it.
     */
    private void setupSDK(String amount, String mobileNo, String type, String description) {

        if (isValidString(merchantId)) {
            if (isValidString(password)) {
                Intent intent = new Intent(MATM_Input_Activity.this, MicroAtmLoginScreen.class);
                intent.putExtra("MERCHANT_USERID", merchantId);
                intent.putExtra("MERCHANT_PASSWORD", password);
                intent.putExtra("AMOUNT", amount);
                intent.putExtra("REMARKS", description);
                intent.putExtra("MOBILE_NUMBER", mobileNo);
                intent.putExtra("AMOUNT_EDITABLE", false);
                // The transaction id is "SF" followed by the current clock in milliseconds; a
                // clock value of 1234 gives "SF1234".
                intent.putExtra("TXN_ID", "SF" + String.valueOf(new Date().getTime()));
                intent.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID);
                // The IMEI extra comes from IemiUtil.getUniqueIMEIId, not from this class's
                // getImei.
                intent.putExtra("IMEI", IemiUtil.getUniqueIMEIId(this));
                intent.putExtra("LATITUDE", 17.4442015);
                intent.putExtra("LONGITUDE", 78.4808421);
                // An unrecognised type leaves type1 at -1, so no TYPE extra is added.
                // getIntExtra("TYPE", 0) then reads 0 and takes the server-log path. A null type
                // is treated the same way.
                int type1 = -1;
                switch (type == null ? "" : type) {
                    case "CASH_WITHDRAWAL":
                        type1 = 0;
                        break;
                    case "CASH_DEPOSIT":
                        type1 = 1;
                        break;
                    case "BALANCE_ENQUIRY":
                        type1 = 2;
                        break;
                    case "MINI_STATEMENT":
                        type1 = 3;
                        break;
                }
                // Second step of the mapping from type name to SDK TYPE code: CASH_WITHDRAWAL
                // gives 2, CASH_DEPOSIT 3, BALANCE_ENQUIRY 4 and MINI_STATEMENT 7.
                switch (type1) {
                    case 0:
                        intent.putExtra("TYPE", 2);
                        break;
                    case 1:
                        intent.putExtra("TYPE", 3);
                        break;
                    case 2:
                        intent.putExtra("TYPE", 4);
                        break;
                    case 3:
                        intent.putExtra("TYPE", 7);
                        break;
                }
                // Sent as an int and widened to long when MMap reads it back.
                intent.putExtra("MICROATM_MANUFACTURER", 2);
                // Log the extras without the merchant password
                Bundle logExtras = new Bundle(intent.getExtras());
                logExtras.remove("MERCHANT_PASSWORD");
                Log.i("TAG", "setupSDK: " + logExtras);
                // Every type except mini statement is logged to the server before the SDK opens,
                // including an unrecognised type, which reads as 0.
                if (intent.getIntExtra("TYPE",0)!=7){
                    // MMap is built by reading the extras back, so it carries the same TXN_ID and
                    // TYPE the SDK receives, plus the session's userid.
                    MMap mMap=new MMap(intent.getStringExtra("AMOUNT"), intent.getBooleanExtra("AMOUNT_EDITABLE",false), intent.getStringExtra("IMEI"), intent.getDoubleExtra("LATITUDE",0), intent.getDoubleExtra("LONGITUDE",0), intent.getStringExtra("MERCHANT_PASSWORD"), intent.getStringExtra("MERCHANT_USERID"), (long) intent.getIntExtra("MICROATM_MANUFACTURER",0), intent.getStringExtra("MOBILE_NUMBER"), intent.getStringExtra("REMARKS"), intent.getStringExtra("SUPER_MERCHANTID"), intent.getStringExtra("TXN_ID"), intent.getIntExtra("TYPE",0), mSessionManager.getUserDetails().get("userid"));
                    apiService.sendMatmLogReq(new MATMLogReq(mMap)).enqueue(new Callback<MATMLogResponse>() {
                        @Override
                        public void onResponse(Call<MATMLogResponse> call, Response<MATMLogResponse> response) {
                            mProgressBar.dismiss();
                            // A non-200 code or an empty body only closes the dialog: the SDK is
                            // not started and no message is shown.
                            if (response.code()==200&&response.body()!=null){
                                // Only status "1" lets the transaction proceed; any other status,
                                // including null, shows the server message instead.
                                if (response.body().getStatus()!=null&&response.body().getStatus().equals("1")){
                                    startActivityForResult(intent, CODE);
                                }else {
                                    Toast.makeText(MATM_Input_Activity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MATMLogResponse> call, Throwable t) {
                            // On network failure the dialog closes without a message and the SDK
                            // is not launched.
                            mProgressBar.dismiss();
                        }
                    });
                }else {
                    mProgressBar.dismiss();
                    // Mini statement skips the server log and opens the SDK immediately.
                    startActivityForResult(intent, CODE);
                }
            } else {
                mProgressBar.dismiss();
                Toast.makeText(this, "Please enter the password", Toast.LENGTH_SHORT).show();
            }
        } else {
            mProgressBar.dismiss();
            Toast.makeText(this, "Please enter the merchant id", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only for a non-null string that still has characters after trim(); for example, "  "
     * gives false.
     */
    public static boolean isValidString(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted, and otherwise the TelephonyManager device
     * id. It falls back to ANDROID_ID only when something in the try block throws and imei is
     * still blank.
     */
    public String getImei() {
        String imei = "";
        try {
            TelephonyManager mTelephonyMgr;
            mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(MATM_Input_Activity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            imei = mTelephonyMgr.getDeviceId();
        } catch (Exception ex) {
            if (!isValidString(imei)) {
                imei = Settings.Secure.getString(MATM_Input_Activity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return imei;
    }

    /**
     * Handles an OK result only for CODE. It reads the SDK's result extras, builds an MATMResult
     * with the available fields and empty strings for the rest, then dispatches by TYPE. A result
     * with a blank MESSAGE is dropped with no screen change. RESULT_CANCELED shows a toast
     * whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*== Return call at SDK ==*/
        if (resultCode == RESULT_OK && requestCode == CODE) { //Check for result from SDK
            /*=== Returned calls from SDK===*/
            boolean status = data.getBooleanExtra("TRANS_STATUS", false);
            String message = data.getStringExtra("MESSAGE");
            double transAmnt = data.getDoubleExtra("TRANS_AMOUNT", 0);
            double balAmnt = data.getDoubleExtra("BALANCE_AMOUNT", 0);
            String rrn = data.getStringExtra("RRN");
            String transType = data.getStringExtra("TRANS_TYPE");
            int type = data.getIntExtra("TYPE", 2); // TYPE -- 2 for Cash Withdrawal 3 for Cash Deposit 4 for Balance Enquiry 7 for Mini Statement
            String cardName = data.getStringExtra("CARD_NAME");
            String bankName = data.getStringExtra("BANK_NAME");
            String cardType = data.getStringExtra("CARD_TYPE");
            String terminal = data.getStringExtra("TERMINAL_ID");
            String mTxnId = data.getStringExtra("TXN_ID");
            String mobile_no = data.getStringExtra("MOBILE_NUMBER");
            // TYPE 7 takes the mini statement path, which also reads the parcelable LIST of
            // entries. All other types are reported to the server.
            if (type == 7) {
                ArrayList<MiniStatementModel> miniStatementList = data.getParcelableArrayListExtra("LIST");
                if (isValidString(message)) { //Check for you message having data or not
                    String result = "Status ::" + status + "\n" +
                            "Message : " + message + "\n" +
                            "Trans Amount : " + transAmnt + "\n" +
                            "Balance Amount : " + balAmnt + "\n" +
                            "Bank RRN : " + rrn + "\n" +
                            "Trand Type : " + transType + "\n" +
                            "Type : " + type + "\n" +
                            "Card Num :" + cardName + "\n" +
                            "CardType :" + cardType + "\n" +
                            "Bank Name :" + bankName + "\n" +
                            "Terminal Id :" + terminal;

                    Log.d("TAG", "micro atm result s: " + result);
                    // The type is stored as a string, so 7 becomes "7".
                    MATMResult result1 = new MATMResult("", balAmnt, bankName, rrn, cardName, cardType, "", "", "", "", "", "", "", "", status, "", transAmnt, message, "", String.valueOf(type), mTxnId, mobile_no);
                    redirectMiniStatament(result1, miniStatementList);
                }
            } else { //Other Transtions apart Mini Statements
                if (isValidString(message)) { //Check for you message having data or not

                    String result = "Status :" + status + "\n" +
                            "Message : " + message + "\n" +
                            "Trans Amount : " + transAmnt + "\n" +
                            "Balance Amount : " + balAmnt + "\n" +
                            "Bank RRN : " + rrn + "\n" +
                            "Trand Type : " + transType + "\n" +
                            "Type : " + type + "\n" +
                            "Card Num :" + cardName + "\n" +
                            "CardType :" + cardType + "\n" +
                            "Bank Name :" + bankName + "\n" +
                            "Terminal Id :" + terminal;

                    Log.d("TAG", "micro atm result s: " + result);
                    MATMResult result1 = new MATMResult("", balAmnt, bankName, rrn, cardName, cardType, "", "", "", "", "", "", "", "", status, "", transAmnt, message, "", String.valueOf(type), mTxnId, mobile_no);
                    // Posts the result to the server; the results screen opens whatever the server
                    // answers.
                    sendFinalResponse(result1);
                }
            }
        } else if (resultCode == RESULT_CANCELED) { //Check for cancel request from SDK
            Toast.makeText(this, "cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens MATM_Reslults_ with the result and the number captured on Proceed. This activity stays
     * on the back stack, unlike the mini statement path, which finishes it.
     */
    private void redirect(MATMResult result) {
        Intent intent = new Intent(this, MATM_Reslults_.class);
        intent.putExtra("Data", result);
        intent.putExtra("C_Mobile", mConsumer_Mobile);
        startActivity(intent);
    }

    /**
     * On success, opens MATMMinistatmentReport with the entries and closes this screen. On
     * failure, shows an alert whose Close button also finishes it.
     */
    private void redirectMiniStatament(MATMResult result, ArrayList<MiniStatementModel> miniStatementList) {
        Log.d("TAG", "redirectMiniStatament() returned: ");
        if (result.getmStatus()) {
            Intent intent = new Intent(this, MATMMinistatmentReport.class);
            intent.putExtra("Data", result);
            intent.putExtra("C_Mobile", mConsumer_Mobile);
            intent.putParcelableArrayListExtra("Stataments", miniStatementList);
            startActivity(intent);
            finish();
        } else {
            dialogShow(result.getmTransactionRemark());
        }
    }

    /**
     * Non-cancelable, so the only way out is Close, which dismisses the alert and finishes the
     * activity.
     */
    private void dialogShow(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Micro ATM")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Both callbacks dismiss the dialog and call redirect, so the results screen opens whether the
     * post succeeds, is rejected or fails. The catch only sees exceptions thrown while the call is
     * being enqueued, and reports them with a toast.
     */
    private void sendFinalResponse(MATMResult matmResult) {
        try {
            mProgressBar.setMessage("Sending Data To Server...");
            mProgressBar.show();
            apiService.sendATMFinalResponse(matmResult).enqueue(new Callback<MATMFinalRespone>() {
                @Override
                public void onResponse(Call<MATMFinalRespone> call, Response<MATMFinalRespone> response) {
                    mProgressBar.dismiss();
                    redirect(matmResult);
                }

                @Override
                public void onFailure(Call<MATMFinalRespone> call, Throwable t) {
                    mProgressBar.dismiss();
                    redirect(matmResult);
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * False for a null or empty list.
     */
    public static boolean isValidArrayList(ArrayList<?> list) {
        return list != null && list.size() > 0;
    }


    /**
     * Matches the whole input against the platform EMAIL_ADDRESS pattern.
     */
    public static boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Handles only PERMISSION_CALLBACK_CONSTANT. allgranted becomes true only if every result is
     * granted, so an empty grantResults array leaves it false. While a permission is still
     * missing, a dialog offers to request it again with the same code, which leads back here;
     * otherwise a toast reports the failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {

            } else if (isValidArrayList((ArrayList<?>) getUngrantedPermissions())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.need_permissions));
                builder.setMessage(getString(R.string.device_permission));
                builder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(MATM_Input_Activity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                builder.show();

            } else {
                Toast.makeText(getBaseContext(), getString(R.string.unable_toget_permission), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Requests only the missing permissions; when all are granted, nothing is requested or stored.
     * The flag is always written under the first required permission's name, and commit writes it
     * synchronously.
     */
    private void checkPermissions() {
        List<String> permissionspending = getUngrantedPermissions();
        if (!permissionspending.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionspending.toArray(new String[permissionspending.size()]), PERMISSION_CALLBACK_CONSTANT);
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }


    }

    /**
     * Keeps the order of permissionsRequired and returns an empty list when every permission is
     * granted.
     */
    private List<String> getUngrantedPermissions() {
        List<String> permissionspending = new ArrayList<>();
        for (String p : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                permissionspending.add(p);
            }
        }
        return permissionspending;
    }
}
