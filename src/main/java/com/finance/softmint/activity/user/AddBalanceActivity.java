/*
 * Sends a balance transfer for a 10-character mobile entry and a non-empty amount, to one of two
 * endpoints picked by the wallet spinner. onCreate fills the spinner and wires the button to
 * addBalance. addBalance builds the request from the stored session credentials, shows the
 * progress dialog and enqueues the call. The callbacks hide the progress and show the server
 * message or a failure alert. They close the screen only when the reply status is "1".
 */
package com.finance.softmint.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.AddBalance;
import com.finance.softmint.model.AddUtilityBalance;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Moves an amount from the caller's main or utility wallet to a downline user named by mobile
 * number.
 */
public class AddBalanceActivity extends AppCompatActivity {

    private EditText mMobile, mAmount;
    private Spinner mWallet;
    private ProgressUtil mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
        mProgress = new ProgressUtil(this);
        mMobile = findViewById(R.id.edt_mobile);
        mAmount = findViewById(R.id.edt_amount);
        mWallet = findViewById(R.id.spinner_wallet);
        // addBalance reads the spinner position: 0 (Main wallet) picks addUserBalance and 1
        // (Utility wallet) picks addUtilityBalance, so the order of these two labels decides the
        // endpoint.
        mWallet.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Main wallet", "Utility wallet"}));
        findViewById(R.id.btn_add_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBalance();
            }
        });
    }

    private void addBalance() {
        String mobile = mMobile.getText().toString().trim();
        String amount = mAmount.getText().toString().trim();
        // Only the trimmed length is checked. Any 10-character entry passes, and anything shorter
        // or longer stops here with a field error before any request is built.
        if (mobile.length() != 10) {
            mMobile.setError("Enter the 10 digit mobile number");
            return;
        }
        // The amount goes out as the raw trimmed text with no numeric parsing here, so an empty
        // field is the only amount case stopped.
        if (amount.isEmpty()) {
            mAmount.setError("Enter amount");
            return;
        }
        // Credentials are read from the saved session on every press. A key absent from the
        // returned map gives null inside Authentication.
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        Authentication authentication = new Authentication(user.get("userid"), user.get("pass"));
        APIService apiService = RetrofitClient.getApiService();
        // Both branches yield a Call<AddBalance>, so the utility endpoint's reply is parsed into
        // the same model and handled by the same callback.
        Call<AddBalance> call = mWallet.getSelectedItemPosition() == 0
                ? apiService.addUserBalance(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new AddBalance(mobile, amount))))
                : apiService.addUtilityBalance(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new AddUtilityBalance(mobile, amount))));
        mProgress.show();
        call.enqueue(new Callback<AddBalance>() {
            @Override
            public void onResponse(Call<AddBalance> call, Response<AddBalance> response) {
                mProgress.hide();
                AddBalance body = response.body();
                LoginActivity.showCustomAlert(body != null ? body.getMessage() : "Failed to get response", AddBalanceActivity.this, getLayoutInflater());
                // Status is compared as the string "1". Any other status, or a null body such as
                // Retrofit gives for an HTTP error reply, keeps the screen open so the user can
                // retry.
                if (body != null && "1".equals(body.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AddBalance> call, Throwable t) {
                mProgress.hide();
                // Network and conversion errors land here with a generic message, and the activity
                // stays open.
                LoginActivity.showCustomAlert("Failed", AddBalanceActivity.this, getLayoutInflater());
            }
        });
    }
}
