/*
 * Runs the login screen: the typed user name and password, with the stored session token and the
 * device's Android ID, are posted to the OTP login endpoint, and the reply decides where the user
 * goes. A reply with status "1" and a white-label id of ADMIN saves the user and bank details
 * through SessionManager and opens MainActivity. Status "3" hands the OTP value and both
 * credentials to OTPActivity. Any other reply brings the login button back and shows a message or
 * alert. While a request runs, the progress bar takes the login button's place, and every path
 * that stays on this screen swaps them back.
 */
package com.finance.softmint.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;
import com.finance.softmint.dialog.ForgotPassDialog;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.Token;
import com.finance.softmint.model.User;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLogin extends AppCompatActivity {

    /**
     * Input fields; the login click reads their current text directly rather than the mirrored
     * strings below.
     */
    private EditText mUserNam, mPassword;
    private TextView mLogin, mEmail, mWebsite, mCall, mForgetPass;
    /**
     * The text watchers keep these two in step with the input fields. mobile stays null until the
     * first edit, while pass starts as an empty string.
     */
    private String mobile, pass = "";
    /**
     * Shown in place of mLogin while a login request is in flight.
     */
    private ProgressBar mLoader;
    /**
     * Source of the stored token that goes into every login request.
     */
    private SessionManager sessionManager;
    /**
     * Retrofit service for the login endpoints, fetched once in onCreate.
     */
    private APIService apiService;
    private ImageView mFacebook, mYouTube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        // The service and the session manager are created before initView because the click
        // handlers wired there use both.
        apiService = RetrofitClient.getApiService();
        sessionManager = new SessionManager(this);

        initView();
    }

    private void initView() {
        mUserNam = findViewById(R.id.email);
        mPassword = findViewById(R.id.password);
        mLogin = findViewById(R.id.tv_login);
        mLoader = findViewById(R.id.pb_login);
        mEmail = findViewById(R.id.tv_email);
        mWebsite = findViewById(R.id.tv_website);
        mCall = findViewById(R.id.tv_call);
        mForgetPass = findViewById(R.id.tv_forgetPassword);
        mFacebook = findViewById(R.id.img_facebook);
        mYouTube = findViewById(R.id.img_youtube);


        // Must run after the findViewById calls above, since it attaches listeners to those
        // fields.
        textWatcher();

        mFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web URI goes to whatever app handles it; if none is
                // installed, the ActivityNotFoundException is caught and a toast shows instead of
                // a crash.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/examplepage/")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(NewLogin.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mYouTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
                }
            }
        });
    }

    /**
     * Wires the two input mirrors plus the forgot-password and login buttons.
     */
    private void textWatcher() {

        mUserNam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is copied as it stands, and clearing the field resets the value
                // to "" rather than null.
                if (s.length() > 0) {
                    mobile = s.toString();
                } else {
                    mobile = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the user name: text is kept as typed, and an emptied field becomes
                // "".
                if (s.length() > 0) {
                    pass = s.toString();
                } else {
                    pass = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPassDialog forgotPassDialog = new ForgotPassDialog(NewLogin.this);
                forgotPassDialog.show();
                // The window background is cleared once the dialog is shown, so only the dialog's
                // own layout is drawn, without the default frame.
                forgotPassDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestApi requestApi =
                        new RequestApi(new RequestInput(new Authentication(mUserNam.getText().toString(), mPassword.getText().toString()),
                                new Token(sessionManager.getToken())));
                // Passes the raw field text to loginOTP; empty fields are not checked here and
                // reach the server as empty strings.
                loginOTP(mUserNam.getText().toString(), mPassword.getText().toString());
            }
        });
    }

    //this is for login without otp //
    private void attemptLogin(RequestApi requestApi) {
        // Hiding the login button while the call runs keeps the user from sending a second
        // request.
        mLoader.setVisibility(View.VISIBLE);
        mLogin.setVisibility(View.GONE);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which is why they can touch views directly.
        Call<User> call = apiService.authenticateLogin(RestServiceUrlImpl.contentype, requestApi);
        Log.e("TAG", "attemptLogin");

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                Log.d("res_code", new Gson().toJson(response.body()));
                // Only HTTP 200 reaches the status checks. Status "1", in any case, means success,
                // and the account must also have a white-label id of ADMIN, otherwise mAlertDialog
                // is shown.
                if (response.code() == 200) {
                    final User user = response.body();
                    if (user.getStatus() != null && user.getStatus().equalsIgnoreCase("1")) {
                        if (user.getUserDetails().getWlId().equalsIgnoreCase("ADMIN")) {
                            Toast.makeText(NewLogin.this, user.getMessage(), Toast.LENGTH_SHORT).show();
                            String msg = getString(R.string.welcome) + " " + getString(R.string.to) + " " +
                                    getString(R.string.app_name);

                            Context context = getApplicationContext();
                            // A separate SessionManager over the application context does the
                            // saving.
                            SessionManager sessionManager = new SessionManager(context);

                            // Copies the password that was sent, and the top-level agent code,
                            // onto the user details so both are stored in the session.
                            user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                            user.getUserDetails().setAepsAgentCode(user.getAgentcode());

                            // Saves the logged-in flag with the user details, then the bank
                            // details, before MainActivity opens.
                            sessionManager.createLoginSession(true, user.getUserDetails());
                            sessionManager.setUserBankDetails(user.getBankDetails());

                            Intent intent = new Intent(NewLogin.this, MainActivity.class);
                            // The whole User travels to MainActivity as the "parceluser" extra.
                            // CLEAR_TOP plus finish() takes this screen off the stack, so Back
                            // does not return to login.
                            intent.putExtra("parceluser", user);
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            mLogin.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                            mAlertDialog(NewLogin.this);
                        }
                    } else {
                        mLogin.setVisibility(View.VISIBLE);
                        mLoader.setVisibility(View.GONE);
                        Toast.makeText(NewLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 reply shows the raw error body text, or "Failed" if the body
                    // cannot be read.
                    mLogin.setVisibility(View.VISIBLE);
                    mLoader.setVisibility(View.GONE);
                    String errorMessage;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        errorMessage = "Failed";
                    }
                    Toast.makeText(NewLogin.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

                // Reached on network or conversion failure; the button comes back so the user can
                // retry.
                Toast.makeText(NewLogin.this, "Failed", Toast.LENGTH_SHORT).show();
                mLogin.setVisibility(View.VISIBLE);
                mLoader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the request with the credentials, the stored token and the Android ID, then routes
     * the OTP login reply. For example, a reply with status "3" opens OTPActivity with getOTP1(),
     * the user name and the password. A reply with status "1" and wlId "admin", in any case, logs
     * straight in.
     */
    public void loginOTP(final String email, final String password) {
        mLoader.setVisibility(View.VISIBLE);
        mLogin.setVisibility(View.GONE);

        final RequestApi requestApi =
                new RequestApi(new RequestInput(new Authentication(email, password),
                        new Token(sessionManager.getToken(), deviceID())));
        Gson gson = new Gson();

        mLoader.setVisibility(View.VISIBLE);
        mLogin.setVisibility(View.GONE);
        apiService.loginOtp(RestServiceUrlImpl.contentype, requestApi).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // A 200 reply with no body falls through to the error branch instead of being
                // dereferenced.
                if (response.code() == 200 && response.body() != null) {
                    final User user = response.body();
                    if (response.body().getStatus() != null && response.body().getStatus().equals("1")) {
                        // Only accounts whose white-label id is ADMIN, ignoring case, get in;
                        // others see the not-authorized alert and the button returns.
                        if (user.getUserDetails().getWlId().equalsIgnoreCase("ADMIN")) {
                            Toast.makeText(NewLogin.this, user.getMessage(), Toast.LENGTH_SHORT).show();
                            String msg = getString(R.string.welcome) + " " + getString(R.string.to) + " " + getString(R.string.app_name);
                            Context context = getApplicationContext();
                            SessionManager sessionManager = new SessionManager(context);
                            user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                            user.getUserDetails().setAepsAgentCode(user.getAgentcode());
                            sessionManager.createLoginSession(true, user.getUserDetails());
                            sessionManager.setUserBankDetails(user.getBankDetails());

                            Intent intent = new Intent(NewLogin.this, MainActivity.class);
                            intent.putExtra("parceluser", user);
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            mLogin.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                            mAlertDialog(NewLogin.this);
                        }
                    } else {
                        // status "3": the OTP must be verified before logging in
                        if ("3".equals(user.getStatus())) {
                            // OTPActivity checks the typed PIN against this value on the device,
                            // then uses the user name and password to log in again. finish() takes
                            // this screen off the stack.
                            Intent intent = new Intent(NewLogin.this, OTPActivity.class);
                            intent.putExtra("OTP", user.getOTP1());
                            intent.putExtra("UserId", requestApi.getRequestInput().getAuthentication().getUsername());
                            intent.putExtra("Password", requestApi.getRequestInput().getAuthentication().getPassword());
                            startActivity(intent);
                            finish();

                        } else {
                            // Any status other than "1" or "3" shows the server's message and lets
                            // the user try again.
                            mLogin.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                            Toast.makeText(NewLogin.this, user.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    mLogin.setVisibility(View.VISIBLE);
                    mLoader.setVisibility(View.GONE);
                    // The value starts as "Failed", so a missing error body or a failed read still
                    // gives a message; a read failure is only logged.
                    String errorBody = "Failed";
                    try {
                        if (response.errorBody() != null) {
                            errorBody = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        Log.e("TAG", "loginOTP", e);
                    }
                    Toast.makeText(NewLogin.this, errorBody + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

                Toast.makeText(NewLogin.this, "Failed", Toast.LENGTH_SHORT).show();
                mLogin.setVisibility(View.VISIBLE);
                mLoader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Modal alert for a non-ADMIN account; its one button only dismisses it, leaving the login
     * screen as it was.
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

    /**
     * Returns Settings.Secure.ANDROID_ID, which goes into the Token of each OTP login request as
     * the device identifier.
     */
    private String deviceID(){
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }
}
