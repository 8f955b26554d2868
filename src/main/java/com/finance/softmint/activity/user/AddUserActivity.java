/*
 * Reads eight required text fields in a fixed order and submits them, with the session
 * credentials, as a new user record. onCreate only binds the button. addUser walks FIELDS, stops
 * at the first empty field, then builds UserDetails and enqueues the addUser call behind a
 * progress dialog. The reply's message, or a fallback text, is shown, and the screen closes when
 * the status is "1".
 */
package com.finance.softmint.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.UserDetails;
import com.finance.softmint.model.ViewUser;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new user below the caller; the server gives the user id and password.
 */
public class AddUserActivity extends AppCompatActivity {

    /**
     * This order is the argument order of the UserDetails constructor in addUser: values[0] comes
     * from edt_name and values[7] from edt_pincode. Reordering this array reorders the submitted
     * data.
     */
    private static final int[] FIELDS = {R.id.edt_name, R.id.edt_firm, R.id.edt_email, R.id.edt_mobile,
            R.id.edt_address, R.id.edt_city, R.id.edt_state, R.id.edt_pincode};

    private ProgressUtil mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        mProgress = new ProgressUtil(this);
        findViewById(R.id.btn_add_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });
    }

    private void addUser() {
        String[] values = new String[FIELDS.length];
        // Fields are checked top to bottom. With name filled and firm empty, only firm gets the
        // error and focus and nothing is sent, so one error shows at a time.
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = findViewById(FIELDS[i]);
            values[i] = field.getText().toString().trim();
            if (values[i].isEmpty()) {
                field.setError("Required");
                field.requestFocus();
                return;
            }
        }
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        UserDetails details = new UserDetails(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7]);
        // The progress dialog appears only after every field passes, and both callbacks hide it.
        mProgress.show();
        RetrofitClient.getApiService().addUser(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user.get("userid"), user.get("pass")), details))).enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(Call<ViewUser> call, Response<ViewUser> response) {
                mProgress.hide();
                ViewUser body = response.body();
                LoginActivity.showCustomAlert(body != null ? body.getMessage() : "Failed to get response", AddUserActivity.this, getLayoutInflater());
                // Any other status, or a null body, leaves the filled form in place so it can be
                // corrected and sent again.
                if (body != null && "1".equals(body.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ViewUser> call, Throwable t) {
                mProgress.hide();
                LoginActivity.showCustomAlert("Failed", AddUserActivity.this, getLayoutInflater());
            }
        });
    }
}
