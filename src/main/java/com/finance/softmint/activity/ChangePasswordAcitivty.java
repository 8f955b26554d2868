/*
 * Lets a signed-in user replace their password. isValid checks that the new and confirm entries
 * are filled, that they match, and that they differ from the password stored in the session. The
 * request is then sent through Retrofit, authenticated with the stored userid and password. A
 * progress dialog is shown before the call and dismissed in both callbacks. On status "1" the new
 * password is saved to the session, two session flags are set, and MainActivity is opened in place
 * of this screen.
 */
package com.finance.softmint.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.ChangePassword;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.ResponceChangePassword;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordAcitivty extends AppCompatActivity {

    private SessionManager mSessionManager;
    private EditText mNewPassword;
    private EditText mConfirmPassword;
    private TextView mChangePassword;
    private ProgressDialog mProgressDialog;
    private ImageView mClose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_acitivty);

        mSessionManager = new SessionManager(this);
        // One dialog is created for the whole screen and reused for every attempt.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("Changing Password...");
        initView();

    }


    private void initView() {
        mNewPassword = findViewById(R.id.new_password);
        mConfirmPassword = findViewById(R.id.confirm_password);
        mChangePassword = findViewById(R.id.btn_changePassword);

        mChangePassword.setOnClickListener(v -> {

            if(isValid()){

                mProgressDialog.show();
                // The payload repeats the stored userid and old password next to the new and
                // confirm values. They are trimmed the same way as in isValid, so the text that
                // passed the checks is the text that is sent.
                RequestApi changePassword = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),mSessionManager.getUserDetails().get("pass")),
                        new ChangePassword(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass"),mNewPassword.getText().toString().trim(),
                                mConfirmPassword.getText().toString().trim())));
                changePassword(changePassword);
            }

        });



    }

    /**
     * Checks run in order and only the first failure is reported. For example, new "abc1" with
     * confirm "abc2" fails the match. Entering the same value as the stored password in both
     * fields passes the match but is refused with a toast. The comparisons are case-sensitive and
     * use the trimmed input.
     */
    private boolean isValid() {
        String newPassword = mNewPassword.getText().toString().trim();
        String confrimPW = mConfirmPassword.getText().toString().trim();
        String oldPassword = mSessionManager.getUserDetails().get("pass");

        boolean flag = false;
        if (newPassword.isEmpty()) {
            mNewPassword.requestFocus();
            mNewPassword.setError("enter new password");
        } else if (confrimPW.isEmpty()) {
            mConfirmPassword.requestFocus();
            mConfirmPassword.setError("enter confirm password");
        } else if (!confrimPW.equals(newPassword)) {
            mConfirmPassword.requestFocus();
            mConfirmPassword.setError("confirm password not match");
        } else if (confrimPW.equals(oldPassword)){
            Toast.makeText(this, "Try new password. You have entered current password", Toast.LENGTH_SHORT).show();
        }else {
            flag = true;
        }
        return flag;

    }

    /**
     * The call is queued asynchronously with LoginActivity.contentype as its first argument, and
     * Retrofit on Android delivers both callbacks on the main thread.
     */
    private void changePassword(RequestApi requestApi) {
        RetrofitClient.getApiService().changePassword(LoginActivity.contentype, requestApi).enqueue(new Callback<ResponceChangePassword>() {
            @Override
            public void onResponse(Call<ResponceChangePassword> call, Response<ResponceChangePassword> response) {
                mProgressDialog.dismiss();
                // Only a code of exactly 200 is treated as a reply with a body. Any other code,
                // including other 2xx codes, takes the error branch.
                if (response.code() == 200) {
                    ResponceChangePassword responsechangepassword = response.body();
                    // The server message is shown whatever the status, so a refusal with code 200
                    // still reaches the user.
                    LoginActivity.showCustomAlert(responsechangepassword.getMessage(), ChangePasswordAcitivty.this.getApplicationContext(), ChangePasswordAcitivty.this.getLayoutInflater());
                    if (responsechangepassword.getStatus().equalsIgnoreCase("1")) {
                        SessionManager sessionManager = new SessionManager(getApplicationContext());
                        // The confirm field equals the new password after validation. Saving it in
                        // both session stores means later requests authenticate with the new
                        // value.
                        sessionManager.savePassword(mConfirmPassword.getText().toString().trim());
                        sessionManager.HawksavePassword(mConfirmPassword.getText().toString().trim());
                        sessionManager.setIsFirstTimePasswordChange(true);
                        sessionManager.saveFirstLogin(true);
                        Intent intent = new Intent(ChangePasswordAcitivty.this, MainActivity.class);
                        intent.putExtra("parceluser", responsechangepassword);
                        // CLEAR_TOP together with finish keeps Back from returning to this form
                        // after a successful change.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    String errorMessage;
                    try {
                        // The raw error body text is shown as it is. If reading it fails, a fixed
                        // message is used instead.
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        errorMessage = "Password change failed";
                    }
                    LoginActivity.showCustomAlert(errorMessage, ChangePasswordAcitivty.this.getApplicationContext(), ChangePasswordAcitivty.this.getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ResponceChangePassword> call, Throwable t) {
                // A network failure shows a short message after the dialog is dismissed.
                mProgressDialog.dismiss();
                Toast.makeText(ChangePasswordAcitivty.this, "Could not reach the server. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
