/*
 * Screen for entering a payee's name, mobile, account number and IFSC and registering them with
 * the server. onCreate reads the "IsEdit" and "Data" extras before initView, so that in edit mode
 * setupView can fill the fields from the passed P2AMoneyUser. Pressing the register button runs
 * isValidUserInput and, only if every check passes, shows a blocking progress dialog and calls
 * doRegister with the trimmed field text. doRegister sends the session's user id and password
 * along with the details, and closes the screen when the reply status is "1"; the dialog is
 * dismissed on every reply and on failure.
 */
package com.finance.softmint.movetobank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.p2a.checkregister.CheckP2AReg;
import com.finance.softmint.model.p2a.checkregister.P2AMoneyUser;
import com.finance.softmint.model.p2a.register.P2ARegister;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class BankRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BankRegisterActivity";
    CardView mRegisterP2ABtn;
    TextInputEditText mUserName, mUserMobileNumber, mUserAccount, mUserAccountIFSC, mAmount;
    private ImageView mBankDetails, mBackBtn;
    private ProgressDialog mPRProgressDialog;
    private APIService apiService;
    private com.finance.softmint.aeps.retrofit.APIService apiServiceMain = RetrofitClientMain.getApiService();
    /**
     * Upper limit for isValidAmountField; an entered amount above it is rejected.
     */
    private double mAEPSAmount = 0;
    private SessionManager sessionManager;
    /**
     * Row passed in the "Data" extra; set only in edit mode and read by setupView.
     */
    private P2AMoneyUser moneyUser;
    private TextView mLabel;
    /**
     * Taken from the "IsEdit" extra; false when the extra is absent or passed as false, as the
     * list screen's add button does.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_register);
        isEdit = getIntent().getBooleanExtra("IsEdit", false);
        if (isEdit) moneyUser = getIntent().getParcelableExtra("Data");
        mPRProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is pending; only the
        // callbacks close it.
        mPRProgressDialog.setCancelable(false);
        mPRProgressDialog.setMessage("Loading...");
        sessionManager = new SessionManager(this);
        apiService = RetrofitClient.getApiService();
        initView();
    }

    private void initView() {
        mRegisterP2ABtn = findViewById(R.id.registerP2ABtn);
        mUserName = findViewById(R.id.editusername);
        mUserMobileNumber = findViewById(R.id.editbanknumber);
        mUserAccount = findViewById(R.id.editbeneaccno);
        mUserAccountIFSC = findViewById(R.id.editbeneIFSC);
        mAmount = findViewById(R.id.editamount);
        mBankDetails = findViewById(R.id.bankDetailsImg);
        mBackBtn = findViewById(R.id.backImg);
        mLabel = findViewById(R.id.tv_label);
        mRegisterP2ABtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        if (isEdit) {
            setupView();
        }
    }

    private void setupView() {
        mUserAccount.setText("" + moneyUser.getBeneAccNo());
        mUserAccountIFSC.setText("" + moneyUser.getBeneIFSC());
        mUserName.setText("" + moneyUser.getRemName());
        mUserMobileNumber.setText("" + moneyUser.getRemMobile());
        // Edit mode changes only this label; the submit button still sends the same register
        // request as in add mode.
        mLabel.setText("Update Account");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registerP2ABtn:
                if (isValidUserInput()) {
                    mPRProgressDialog.setMessage("Registering...");
                    mPRProgressDialog.show();
                    // Values are trimmed here, but validation ran on the untrimmed text, so a
                    // phone typed with a trailing space fails isValidPhone.
                    doRegister(mUserName.getText().toString().trim()
                            , mUserMobileNumber.getText().toString().trim()
                            , mUserAccount.getText().toString().trim()
                            , mUserAccountIFSC.getText().toString().trim());
                }
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }

    public boolean isValidUserInput() {
        // Checks run in this order and stop at the first failure, so only one field shows an error
        // at a time; the amount field is not checked here.
        if (isEmptyOrNull(mUserName.getText().toString())) {
            mUserName.setError("Please enter your  name");
            return false;
        } else if (!isString(mUserName.getText().toString())) {
            mUserName.setError("Please enter a valid first name");
            return false;
        } else if (isEmptyOrNull(mUserMobileNumber.getText().toString())) {
            mUserMobileNumber.setError("Please enter your phone");
            return false;
        } else if (!isValidPhone(mUserMobileNumber.getText().toString())) {
            mUserMobileNumber.setError("Please enter a valid phone");
            return false;
        } else if (isEmptyOrNull(mUserAccount.getText().toString())) {
            mUserAccount.setError("Please enter account no");
            return false;
        } else if (isEmptyOrNull(mUserAccountIFSC.getText().toString())) {
            mUserAccountIFSC.setError("Please enter IFSC Code");
            return false;
        }
        return true;
    }

    public static boolean isEmptyOrNull(String param) {
        return param == null || param.trim().equals("");
    }


    public static boolean isString(String param) {
        // True unless the whole text is a number: "123" and "12.5" give false, while "abc" and
        // "12a" give true, so a name made only of digits is refused.
        return !param.matches("\\d+(?:\\.\\d+)?");
    }


    public static boolean isValidPhone(String param) {
        // Whole-string match of one of three forms: ten digits (9876543210), three groups joined
        // by hyphens (987-654-3210), or an area code in brackets with an optional hyphen
        // ((987)654-3210 or (987)6543210).
        String PHONE_PATTERN3 = "\\d{10}|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\)\\d{3}-?\\d{4}";
        if (param.matches(PHONE_PATTERN3)) {
            return true;
        }
        return false;
    }

    public boolean isValidAmountField() {
        if (isEmptyOrNull(mAmount.getText().toString())) {
            mAmount.setError("Please enter amount");
            mAmount.requestFocus();

            return false;
        } else if (Double.parseDouble(mAmount.getText().toString()) > mAEPSAmount) {
            mAmount.setError("Amount Is Greater Then Wallet Balance");
            mAmount.requestFocus();
            return false;
        }
        return true;
    }

    private void doRegister(String name, String mobile, String accountNo, String ifsc) {
        // P2ARegister takes account number, IFSC, mobile and name, an order different from this
        // method's parameters.
        RequestApi requestApi = new RequestApi(
                new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"), sessionManager.getUserDetails().get("pass")), new P2ARegister(accountNo, ifsc, mobile, name))
        );
        apiService.registerP2A(requestApi).enqueue(new Callback<CheckP2AReg>() {
            @Override
            public void onResponse(Call<CheckP2AReg> call, Response<CheckP2AReg> response) {
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                mPRProgressDialog.dismiss();
                // A non-2xx reply only dismisses the dialog, with no message shown.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("1")) {
                        Toast.makeText(BankRegisterActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Finishing returns to the bank list screen, whose onResume reloads the
                        // list so the new or changed account appears.
                        finish();
                    } else
                        Toast.makeText(BankRegisterActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckP2AReg> call, Throwable t) {
                // Network or parsing failures are only logged; the user sees the dialog close and
                // stays on the form.
                Log.e(TAG, "onFailure: " + t.getMessage());
                mPRProgressDialog.dismiss();
            }
        });
    }
}
