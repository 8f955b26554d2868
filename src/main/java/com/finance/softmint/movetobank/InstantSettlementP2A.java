/*
 * Lets a logged-in user register a bank account and move settlement balance to it. Creation runs a
 * registration check; its callback then fetches the settlement balance, which sets the spending
 * limit and the amount label. A found account is stored in moneyUser and written into the detail
 * views. With no account, the screen opens BankRegisterActivity, or closes if the user has just
 * come back from that form. A send is checked against the loaded balance, confirmed in a dialog,
 * then posted; success closes the screen. Every request carries the session's "userid" and "pass",
 * and one progress dialog is shown before calls and dismissed in their callbacks.
 */
package com.finance.softmint.movetobank;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.p2a.checkregister.CheckP2AReg;
import com.finance.softmint.model.p2a.checkregister.P2AMoneyUser;
import com.finance.softmint.model.p2a.register.P2ARegister;
import com.finance.softmint.model.p2a.sendmoney.P2AMoneyTransfer;
import com.finance.softmint.model.p2a.sendmoney.SendMoneyResponse;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstantSettlementP2A extends AppCompatActivity implements View.OnClickListener {

    /**
     * Client for the registration check, registration and send calls; assigned in onCreate before
     * initView uses it.
     */
    private APIService apiService;
    LinearLayout mRegisterP2ALayout, mSendMoneyP2ALayout;
    CardView mRegisterP2ABtn, mSendMoneyP2ABtn;
    TextInputEditText mUserName, mUserMobileNumber, mUserAccount, mUserAccountIFSC,mAmount;
    private ImageView mBankDetails,mBackBtn;
    /**
     * Null until a registration check returns status "1" with at least one account; the confirm
     * dialog and the edit screen read it.
     */
    private P2AMoneyUser moneyUser;
    private TextView mAmountLabel,mBtnChangeAccount;
    private SessionManager sessionManager;
    private static final String TAG = "InstantSettlementP2A";
    private ProgressDialog mPRProgressDialog;

    /**
     * Separate client used only for the settlement balance request.
     */
    private com.finance.softmint.aeps.retrofit.APIService apiServiceMain= RetrofitClientMain.getApiService();

    /**
     * Upper limit for a transfer amount; stays 0 until a balance response with status "1" arrives.
     */
    private double mAEPSAmount=0;
    /**
     * Set on return from another screen and never cleared, so later checks that find no account
     * close this screen instead of opening the form again.
     */
    private boolean mBackFromForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_settlement_p2);
        // Not cancellable, so the user can't dismiss it while a request is running; each callback
        // dismisses it.
        mPRProgressDialog=new ProgressDialog(this);
        mPRProgressDialog.setCancelable(false);
        mPRProgressDialog.setMessage("Loading...");
        sessionManager = new SessionManager(this);
        apiService = RetrofitClient.getApiService();
        // Must run last: initView starts the registration check, which needs the progress dialog,
        // session and API client set above.
        initView();
    }

    private void initView() {
        mRegisterP2ALayout = (LinearLayout) findViewById(R.id.registerP2ALayout);
        mSendMoneyP2ALayout = (LinearLayout) findViewById(R.id.sendP2ALayout);

        mRegisterP2ABtn = (CardView) findViewById(R.id.registerP2ABtn);
        mSendMoneyP2ABtn = (CardView) findViewById(R.id.sendP2ABtn);

        mUserName = (TextInputEditText) findViewById(R.id.editusername);
        mUserMobileNumber = (TextInputEditText) findViewById(R.id.editbanknumber);
        mUserAccount = (TextInputEditText) findViewById(R.id.editbeneaccno);
        mUserAccountIFSC = (TextInputEditText) findViewById(R.id.editbeneIFSC);
        mAmount = (TextInputEditText) findViewById(R.id.editamount);

        mBankDetails = (ImageView) findViewById(R.id.bankDetailsImg);
        mBackBtn = (ImageView) findViewById(R.id.backImg);

        mAmountLabel = (TextView) findViewById(R.id.tv_available_amount_label);
        mBtnChangeAccount = (TextView) findViewById(R.id.btn_change_account);

        mRegisterP2ABtn.setOnClickListener(this);
        mSendMoneyP2ABtn.setOnClickListener(this);

        mBackBtn.setOnClickListener(this);
        mBtnChangeAccount.setOnClickListener(this);

        // The registration check runs once per creation; onRestart runs it again on return.
        mCheckAlreadyRegister();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The register button, send button, back image and change-account
        // text get listeners in initView.
        switch (view.getId()) {
            case R.id.registerP2ABtn:
                if (isValidUserInput()) {
                    mPRProgressDialog.setMessage("Registering...");
                    mPRProgressDialog.show();
                    doRegister(mUserName.getText().toString().trim(), mUserMobileNumber.getText().toString().trim()
                            , mUserAccount.getText().toString().trim(), mUserAccountIFSC.getText().toString().trim());
                }
                break;

            case R.id.sendP2ABtn:
                // Only a valid amount within the loaded balance reaches the confirmation step.
                if (isValidAmountField()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Do want to proceed?")
                            .setMessage("Money Transfer Of " + mAmount.getText().toString().trim() + " to " + moneyUser.getRemName() +
                                    " of Account Number " + moneyUser.getBeneAccNo())
                            .setPositiveButton("Yes,Send!", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    mPRProgressDialog.setMessage("Please Wait...");
                                    mPRProgressDialog.show();
                                    // The amount is read again from the field when the user
                                    // confirms, not copied when the dialog was built.
                                    sendMoney(mAmount.getText().toString().trim());
                                }
                            })
                            .setNegativeButton("No,cancel!", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .show();

                }
                break;

            case R.id.backImg:
                finish();
                break;
            case R.id.btn_change_account:
                Intent intent = new Intent(InstantSettlementP2A.this, BankRegisterActivity.class);
                // Passes whatever the last check stored in moneyUser, which is null if no account
                // has loaded yet.
                intent.putExtra("Data", moneyUser);
                intent.putExtra("IsEdit", true);
                startActivity(intent);
                break;
            case R.id.bankDetailsImg: {
                if (moneyUser != null) {
                    openBankDetailsDialog(moneyUser);
                } else {
                    Toast.makeText(this, "No Bank Details Available", Toast.LENGTH_SHORT).show();
                }
                // also opens the account edit screen afterwards
                Intent editIntent = new Intent(InstantSettlementP2A.this, BankRegisterActivity.class);
                editIntent.putExtra("Data", moneyUser);
                editIntent.putExtra("IsEdit", true);
                startActivity(editIntent);
                break;
            }
        }
    }

    /**
     * Writes the account fields into views of the activity's own layout; no separate dialog window
     * is created. The fourth view gets the mobile value from the record.
     */
    private void openBankDetailsDialog(P2AMoneyUser moneyUser) {
        TextView accNo = (TextView) findViewById(R.id.bankdet_accno);
        TextView accName = (TextView) findViewById(R.id.bankdet_accname);
        TextView ifsc = (TextView) findViewById(R.id.bankdet_ifsc);
        TextView bank_name = (TextView) findViewById(R.id.bankdet_bank_name);

        accNo.setText(moneyUser.getBeneAccNo());
        accName.setText(moneyUser.getRemName());
        ifsc.setText(moneyUser.getBeneIFSC());
        bank_name.setText(moneyUser.getRemMobile());
    }

    /**
     * Posts a transfer of the given amount string with session credentials; the server decides the
     * target account.
     */
    private void sendMoney(String amount) {
        RequestApi request = new RequestApi(
                new RequestInput(
                        new Authentication(sessionManager.getUserDetails().get("userid"), sessionManager.getUserDetails().get("pass")),
                        new P2AMoneyTransfer(amount)));
        Log.e(TAG, "onRequest");
        apiService.sendmoney(request).enqueue(new Callback<SendMoneyResponse>() {
            @Override
            public void onResponse(Call<SendMoneyResponse> call, Response<SendMoneyResponse> response) {
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));

                mPRProgressDialog.dismiss();
                // The amount field is cleared on every HTTP response, whatever the outcome.
                mAmount.setText("");
                if (response.isSuccessful() && response.body()!=null) {
                    // Only status "1" counts as success and closes the screen; any other status
                    // shows the server message or a fallback text.
                    if (response.body().getStatus()!=null && response.body().getStatus().equals("1")) {
                        Toast.makeText(InstantSettlementP2A.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(InstantSettlementP2A.this, "" + (response.body().getMessage()!=null ?
                                response.body().getMessage() : "Failed to get response"), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(InstantSettlementP2A.this, "Failed to get response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendMoneyResponse> call, Throwable t) {
                mPRProgressDialog.dismiss();
                // Network failure keeps the screen open with the entered amount and shows the
                // throwable's message.
                Toast.makeText(InstantSettlementP2A.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Arguments reach P2ARegister in the order account, IFSC, number, name, unlike this method's
     * own parameter order.
     */
    private void doRegister(String name, String number, String account, String iffc) {
        RequestApi request = new RequestApi(
                new RequestInput(
                        new Authentication(sessionManager.getUserDetails().get("userid"), sessionManager.getUserDetails().get("pass")),
                        new P2ARegister(account, iffc, number, name)));
        Log.e(TAG, "onRequest");
        apiService.registerP2A(request).enqueue(new Callback<CheckP2AReg>() {
            @Override
            public void onResponse(Call<CheckP2AReg> call, Response<CheckP2AReg> response) {
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));

                mPRProgressDialog.dismiss();
                // A non-success HTTP code or empty body only dismisses the progress dialog, with
                // no message.
                if (response.isSuccessful() && response.body() != null) {
                    if ("1".equals(response.body().getStatus())) {
                        Toast.makeText(InstantSettlementP2A.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // A status of "1" swaps the form for the send layout, so a repeat
                        // registration is not offered in the same screen, and loads the account.
                        mSendMoneyP2ALayout.setVisibility(View.VISIBLE);
                        mRegisterP2ALayout.setVisibility(View.GONE);
                        mCheckAlreadyRegister();
                    } else {
                        Toast.makeText(InstantSettlementP2A.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckP2AReg> call, Throwable t) {
                // Failure is only logged; the form stays as entered.
                Log.e(TAG, "onFailure: " + t.getMessage());
                mPRProgressDialog.dismiss();
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one field shows an
     * error at a time.
     */
    public boolean isValidUserInput() {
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
        } else {
            return true;
        }
    }

    /**
     * Treats null, "" and whitespace-only text such as "   " as empty.
     */
    public static boolean isEmptyOrNull(String name) {
        if (name == null) {
            return true;
        } else if (name.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Rejects text that is wholly a number, such as "123" or "12.5"; "abc1" and "Ravi" pass.
     */
    public static boolean isString(String str) {
        return !str.matches("\\d+(?:\\.\\d+)?");
    }

    /**
     * Accepts three forms: ten plain digits as in "1234567890", "123-456-7890", and
     * "(123)456-7890" with the dash optional. The text is not trimmed here, so a trailing space
     * fails.
     */
    public static boolean isValidPhone(String number) {
        if (number.matches("\\d{10}|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\)\\d{3}-?\\d{4}")) {
            return true;
        } else
            return false;
    }

    /**
     * Because mAEPSAmount is 0 until the balance loads, any amount above 0 is rejected before
     * then.
     */
    public boolean isValidAmountField() {
        if (isEmptyOrNull(mAmount.getText().toString())) {
            mAmount.setError("Please enter amount");
            mAmount.requestFocus();
            return false;
        } else if (!isNumber(mAmount.getText().toString())) {
            mAmount.setError("Please enter a valid amount");
            mAmount.requestFocus();
            return false;
        } else if (Double.parseDouble(mAmount.getText().toString()) > mAEPSAmount) {
            mAmount.setError("Amount Is Greater Then Wallet Balance");
            mAmount.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Uses Double.parseDouble, so forms like "1e3" are accepted and read as 1000.
     */
    private static boolean isNumber(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back from the bank form: loads the account registered or edited there, or leaves when none was.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Set before the check so its callback finishes the activity when no account is found.
        mBackFromForm = true;
        mCheckAlreadyRegister();
    }

    /**
     * Requests the settlement balance with session credentials only; a status "1" reply sets
     * mAEPSAmount and the label.
     */
    public void getSettlementBalanceAndroid() {

        com.finance.softmint.aeps.model.RequestApi request= new com.finance.softmint.aeps.model.RequestApi(
                new com.finance.softmint.aeps.model.RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"),
                        sessionManager.getUserDetails().get("pass"))
                    ));
        apiServiceMain.getSettlementBalanceAndroid(request).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                // Dismisses the shared dialog even though this method never showed it; the check
                // that calls it already dismissed it.
                mPRProgressDialog.dismiss();
                Log.e("TAG", "onResponse: "+new Gson().toJson(response.body()) );
                // Needs exactly HTTP 200, a body and status "1"; otherwise the label and limit
                // keep their old values.
                if(response.code() == 200 && response.body() != null && "1".equals(response.body().getStatus())){

                    ResponseMain data = response.body() ;
                    mAEPSAmount = data.getSettlementbalance();
                    // The "##.##" pattern rounds to at most two decimals and drops trailing zeros,
                    // so 1234.567 shows as "1234.57" and 100.0 as "100".
                    mAmountLabel.setText("Available Amount :₹"+ new DecimalFormat("##.##").format(response.body().getSettlementbalance()));

                }

            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                Toast.makeText(InstantSettlementP2A.this, "Response failure", Toast.LENGTH_SHORT).show();
                mPRProgressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the progress dialog and asks the server for the user's registered accounts; both
     * callbacks then request the balance.
     */
    private void mCheckAlreadyRegister() {

        mPRProgressDialog.show();
        RequestApi request = new RequestApi(
                new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"),
                        sessionManager.getUserDetails().get("pass")))
        );
        Call<CheckP2AReg> call = apiService.checkP2AUser(request);
        Log.e(TAG, "onRequest");
        call.enqueue(new Callback<CheckP2AReg>() {
            @Override
            public void onResponse(Call<CheckP2AReg> call, Response<CheckP2AReg> response) {
                mPRProgressDialog.dismiss();
                // The balance is fetched after every check response, whether or not an account was
                // found.
                getSettlementBalanceAndroid();
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.code() == 200 && response.body()!=null) {
                    if (response.body().getStatus()!=null && response.body().getStatus().equals("1")) {
                        if (response.body().getP2AMoneyUsers() != null && response.body().getP2AMoneyUsers().size() != 0) {
                            // Only the first account in the list is used, both as moneyUser and in
                            // the detail views.
                            moneyUser=response.body().getP2AMoneyUsers().get(0);
                            openBankDetailsDialog(response.body().getP2AMoneyUsers().get(0));
                        } else {
                            // An empty or null list takes the same path as a non-"1" status or a
                            // non-200 reply below.
                            Intent intent = new Intent(InstantSettlementP2A.this, BankRegisterActivity.class);
                            intent.putExtra("IsEdit", false);
                            // On first entry the registration form opens; after returning from
                            // another screen the activity closes instead.
                            if (mBackFromForm) finish(); else startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(InstantSettlementP2A.this, BankRegisterActivity.class);
                        intent.putExtra("IsEdit", false);
                        if (mBackFromForm) finish(); else startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(InstantSettlementP2A.this, BankRegisterActivity.class);
                    intent.putExtra("IsEdit", false);
                    if (mBackFromForm) finish(); else startActivity(intent);
                }

            }

            @Override
            public void onFailure(Call<CheckP2AReg> call, Throwable t) {
                // A network failure neither opens the form nor closes the screen; it still loads
                // the balance and shows the error text.
                mPRProgressDialog.dismiss();
                getSettlementBalanceAndroid();
                Toast.makeText(InstantSettlementP2A.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });

    }
}
