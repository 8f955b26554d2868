/*
 * Drives remitter onboarding by OTP. In registration mode the user enters a first and last name
 * and requests an OTP, and in verification mode the OTP typed into the PinView is checked. The
 * button's text doubles as the mode flag: it starts as "Send OTP" or "Verify" from the
 * "VerificationType" extra and switches to "Verify" after a status "1" registration callback. A
 * verified OTP triggers mCallImp.checkOpenBankIMPSUser, and a status "1" result in checkUserResult
 * opens OpenBankIMPSBeneficiaryList with that response and closes this screen. mCustomProgressBar
 * is shown before each request and hidden in each result handler.
 */
package com.finance.softmint.OpenBankDMT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.finance.softmint.OpenBankDMT.CallBack.OpenBankCheckUserIMPSResult;
import com.finance.softmint.OpenBankDMT.CallBack.OpenbankIAddRem;
import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.OtpverifyOPEN;
import com.finance.softmint.OpenBankDMT.Models.RegisterRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.VerifyRemitterResponse;
import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenBankOTPVerificationActivity extends AppCompatActivity implements OpenbankIAddRem, OpenBankCheckUserIMPSResult{
    /**
     * mNumber is the remitter mobile from the "Number" extra, used for registration, OTP
     * verification and the user check alike.
     */
    private String mNumber,mVerificationType,mOTP;
    private Button mProceed;
    private PinView mOTPView;
    private EditText mFirstName,mLastName;
    private ProgressUtil mCustomProgressBar;
    private RestServiceUrlImpl mCallImp;
    private SessionManager mSessionManager;
    TextView mOTPTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bank_o_t_p_verification_imps);
        // A "VerificationType" of "0" selects registration mode; any other value selects OTP
        // entry.
        mVerificationType = getIntent().getStringExtra("VerificationType");
        mNumber = getIntent().getStringExtra("Number");
        mCustomProgressBar = new ProgressUtil(OpenBankOTPVerificationActivity.this);
        mCallImp = new RestServiceUrlImpl(this);
        mSessionManager=new SessionManager(this);
        initView();
        setupData();
    }

    private void initView() {
        mFirstName = findViewById(R.id.edit_first_name);
        mLastName = findViewById(R.id.edit_last_name);
        mOTPView = findViewById(R.id.pinView);
        mProceed = findViewById(R.id.letsgo_button);
        mOTPTitle = findViewById(R.id.textView_noti);

        // In registration mode the OTP title and PinView are hidden, and INVISIBLE keeps their
        // layout space; in verify mode the name fields are hidden instead.
        if (mVerificationType.equals("0")){
            mOTPTitle.setVisibility(View.INVISIBLE);
            mOTPView.setVisibility(View.INVISIBLE);
            mProceed.setText("Send OTP");
        }else {
            mFirstName.setVisibility(View.INVISIBLE);
            mLastName.setVisibility(View.INVISIBLE);
            mOTPView.setVisibility(View.VISIBLE);
            mOTPTitle.setVisibility(View.VISIBLE);
            mProceed.setText("Verify");
        }
    }

    private void setupData() {
        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label comparison decides which request is sent, so the "Verify" string must
                // match the text set in initView and showAddRemResponse.
                if (mProceed.getText().toString().equals("Verify")){
                    // Only emptiness is checked; the PinView text is passed unchanged, together
                    // with mNumber, in OtpverifyOPEN.
                    if (!(mOTPView.getText().toString().isEmpty())){
                        mCustomProgressBar.show();
                        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication((String) mSessionManager.
                                getUserDetails().get("userid"),(String) mSessionManager.getUserDetails()
                                .get("pass")),new OtpverifyOPEN(mNumber,mOTPView.getText().toString())));

                        ICICIRemVerify(mRequestApi);
                    }
                    else {
                        CustomAlert.showCustomAlert("Please Enter OTP",OpenBankOTPVerificationActivity.this,getLayoutInflater());
                    }
                }else {
                    if (isValid()){
                        mCustomProgressBar.show();
                        // Names are trimmed when sent; the progress bar shown here is hidden again
                        // in showAddRemResponse.
                        mCallImp.OpenBankRegisterRemitter(mFirstName.getText().toString().trim(),mLastName.getText().toString().trim(),mNumber);
                    }
                }
            }
        });
    }
    /**
     * Checks only that each name is non-empty, first name first; on failure that field gets the
     * error and focus.
     */
    private boolean isValid(){
        boolean value=false;
        String mFNames = mFirstName.getText().toString();
        String mLNames=mLastName.getText().toString();
        if (mFNames.isEmpty()){
            mFirstName.setError("Please Enter First Name");
            mFirstName.requestFocus();
        }else if (mLNames.isEmpty()){
            mLastName.setError("Please Enter Last Name");
            mLastName.requestFocus();
        }
        else {
            value=true;
        }
        return value;
    }

    @Override
    public void showAddRemResponse(RegisterRemitterResponse response) {
        mCustomProgressBar.hide();
        if (response!=null){
            if (response.getStatus().equals("1")){
                //OTP Sent Successfully

                mFirstName.setFocusableInTouchMode(false);
                // Locking both name fields keeps the registered names fixed while the user enters
                // the OTP, and the label change to "Verify" routes the next tap to the OTP branch.
                mLastName.setFocusableInTouchMode(false);
                mOTPTitle.setVisibility(View.VISIBLE);
                mOTPView.setVisibility(View.VISIBLE);
                mProceed.setText("Verify");
            }
            else if (response.getStatus().equals("2")){
                // otp not sent
                CustomAlert.showCustomAlert(response.getMessage(),OpenBankOTPVerificationActivity.this,getLayoutInflater());
            }
        }
    }

    @Override
    public void checkUserResult(CheckRemitterResponse response) {
        mCustomProgressBar.hide();

        // Only status "1" navigates: the response object is passed on under "Data", and finish
        // removes this screen from the back stack. Any other status just hides the progress bar.
        if (response.getStatus().equals("1")){
            // open beneficiary list
            Intent mIntent = new Intent(OpenBankOTPVerificationActivity.this,OpenBankIMPSBeneficiaryList.class);
            mIntent.putExtra("Data",response);
            startActivity(mIntent);
            finish();
        }
    }

    /**
     * Calls the verify endpoint directly through Retrofit's asynchronous enqueue, so onResponse or
     * onFailure runs later, on the main thread on Android.
     */
    public void ICICIRemVerify(RequestApi mRequestApi){
        APIService mApiService = RetrofitClient.getApiService();
        try {
            mApiService.verifyRemitterOpenBank(mRequestApi).enqueue(new Callback<VerifyRemitterResponse>() {
                @Override
                public void onResponse(Call<VerifyRemitterResponse> call, Response<VerifyRemitterResponse> response) {
                    mCustomProgressBar.hide();
                    // A failed HTTP status or an empty body hides the progress bar without showing
                    // any message.
                    if (response.isSuccessful()&&response.body()!=null){
                        if (response.body().getStatus().equals("1")){
                            // check user open bank
                            mCustomProgressBar.show();
                            mCallImp.checkOpenBankIMPSUser(mNumber);
                        }
                        else {
                            CustomAlert.showCustomAlert(response.body().getMessage(),OpenBankOTPVerificationActivity.this,getLayoutInflater());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VerifyRemitterResponse> call, Throwable t) {
                    mCustomProgressBar.hide();
                    CustomAlert.showCustomAlert(t.getMessage(),OpenBankOTPVerificationActivity.this,getLayoutInflater());
                }
            });
        }catch (Exception e){
            // The catch covers only exceptions thrown while creating or enqueuing the call;
            // network errors arrive in onFailure instead.
            e.printStackTrace();
        }
    }
}
