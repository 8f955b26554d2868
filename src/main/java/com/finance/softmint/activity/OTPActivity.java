/*
 * Second login step. It takes the OTP, user id and password from the starting intent, compares the
 * typed PIN against that OTP on the device, and on a match posts the credentials with the stored
 * token and Android ID to the authenticate endpoint. The reply is handled like the password login:
 * status "1" with an ADMIN white-label id saves the session and opens MainActivity, and other
 * replies show a message or alert. onCreate reads the extras before initView so the submit handler
 * has them.
 */
package com.finance.softmint.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.finance.softmint.R;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.Token;
import com.finance.softmint.model.User;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity {

    private PinView mPinView;
    private Button submitBtn;
    private TextView mResendOTP;
    private ImageView mBack;
    /**
     * Built in onCreate as a wait dialog that the user cannot cancel.
     */
    private ProgressDialog mDialog;
    /**
     * Set from the "OTP", "UserId" and "Password" extras; each one is null if the starter did not
     * put that extra.
     */
    public String mOTP, mUserId, mUserPass;
    private SessionManager mSessionManager;
    private APIService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpactivity);

        apiService = RetrofitClient.getApiService();
        mOTP = getIntent().getStringExtra("OTP");
        mUserId = getIntent().getStringExtra("UserId");
        mUserPass = getIntent().getStringExtra("Password");
        mSessionManager = new SessionManager(this);
        mDialog = new ProgressDialog(this);
        mDialog.setTitle("Resending OTP");
        mDialog.setMessage("Please Wait...");
        mDialog.setCancelable(false);

        initView();
    }

    private void initView() {
        mPinView = findViewById(R.id.pinView);
        submitBtn = findViewById(R.id.button);
        mResendOTP = findViewById(R.id.tv_resendOTP);
        mBack = findViewById(R.id.otp_back);

        mResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the untrimmed text, while the match uses the trimmed text
                // against mOTP exactly. For example, "1234 " matches "1234", but "1235" shows "OTP
                // not match", and a PIN of only spaces passes the first check and is compared as
                // "".
                if (!mPinView.getText().toString().isEmpty()) {
                    if (mOTP.equals(mPinView.getText().toString().trim())) {
                        // Same request shape as the login screen, with the token read again from
                        // the session and the Android ID added.
                        RequestApi requestApi =
                                new RequestApi(new RequestInput(new Authentication(mUserId, mUserPass),
                                        new Token(mSessionManager.getToken(), deviceID())));
                        attemptLogin(requestApi);

                    } else {
                        CustomAlert.showCustomAlert("OTP not match", OTPActivity.this, getLayoutInflater());
                    }
                } else {
                    CustomAlert.showCustomAlert("Enter OTP", OTPActivity.this, getLayoutInflater());
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; when NewLogin starts it, NewLogin has already called
                // finish(), so that screen is not beneath it.
                finish();
            }
        });
    }

    /**
     * No progress indicator is toggled here, so the screen stays as it is while the call runs;
     * each reply is reported by toast, alert or navigation.
     */
    private void attemptLogin(RequestApi requestApi) {
        Call<User> call = apiService.authenticateLogin(RestServiceUrlImpl.contentype, requestApi);
        Log.e("TAG", "attemptLogin");
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                Log.d("res_code", new Gson().toJson(response.body()));
                // Only HTTP 200 is read. Status "1", in any case, with a white-label id of ADMIN
                // counts as success, and another white-label id gets the not-authorized alert.
                if (response.code() == 200) {
                    final User user = response.body();
                    if (user.getStatus() != null && user.getStatus().equalsIgnoreCase("1")) {
                        if (user.getUserDetails().getWlId().equalsIgnoreCase("ADMIN")) {
                            Toast.makeText(OTPActivity.this, user.getMessage(), Toast.LENGTH_SHORT).show();
                            String msg = getString(R.string.welcome) + " " + getString(R.string.to) + " " +
                                    getString(R.string.app_name);

                            Context context = getApplicationContext();
                            SessionManager sessionManager = new SessionManager(context);

                            // The password that was sent, and the top-level agent code, are copied
                            // onto the user details so the saved session holds them.
                            user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                            user.getUserDetails().setAepsAgentCode(user.getAgentcode());

                            sessionManager.createLoginSession(true, user.getUserDetails());
                            sessionManager.setUserBankDetails(user.getBankDetails());

                            Intent intent = new Intent(OTPActivity.this, MainActivity.class);
                            // CLEAR_TOP together with finish() keeps this OTP screen out of the
                            // back stack once MainActivity is open.
                            intent.putExtra("parceluser", user);
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            mAlertDialog(OTPActivity.this);
                        }
                    } else {
                        Toast.makeText(OTPActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 reply shows its error body text, or a generic message if reading
                    // the body throws.
                    String errorMessage;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        errorMessage = "Something went wrong";
                    }
                    Toast.makeText(OTPActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network or conversion failure; only a toast is shown, so the user can submit
                // again.
                Toast.makeText(OTPActivity.this, "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The device identifier sent in the Token, taken from Settings.Secure.ANDROID_ID.
     */
    private String deviceID(){
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Alert for a non-ADMIN account; its button only dismisses it.
     */
    private void mAlertDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Example Finance")
                .setMessage("Your not authorized user")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.softmint_logo_new)
                .show();
    }
}
