/*
 * Shows the main and PAN wallet balances and sends a transfer between them. Balances first come
 * from the stored session and can be replaced through showUpdatedBalance after getUpdatedBalance.
 * After a status "1" transfer they come from the reply, which is also written back to the session.
 * The transfer is built directly with Retrofit from the session's user id and password, with the
 * progress indicator shown before the call and hidden in both callbacks.
 */
package com.finance.softmint.activity.pan_services;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.activity.service.ViewUpdatedBalance;
import com.finance.softmint.model.pan.reqests.Authentication;
import com.finance.softmint.model.pan.reqests.RequestApi;
import com.finance.softmint.model.pan.reqests.RequestInput;
import com.finance.softmint.model.pan.reqests.WalletToPan;
import com.finance.softmint.model.pan.responses.WalletToPanResponse;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Moves an amount from the main wallet to the PAN wallet that pays for PAN coupons.
 */
public class WalleteToPan extends AppCompatActivity implements ViewUpdatedBalance {

    private SessionManager mSessionManager;
    private TextView mBalances;
    private EditText mAmount;
    private ProgressUtil mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallete_to_pan);
        mSessionManager = new SessionManager(this);
        mProgress = new ProgressUtil(this);
        mBalances = findViewById(R.id.tv_balances);
        mAmount = findViewById(R.id.edt_amount);
        HashMap<String, String> user = mSessionManager.getUserDetails();
        // Session values show at once so the text is not blank while fresh balances load; a
        // missing key prints as "null".
        showBalances(user.get("balance"), user.get("panbal"));
        // The activity implements ViewUpdatedBalance, so balances fetched here can come back
        // through showUpdatedBalance and replace the session values on screen.
        new RestServiceUrlImpl(this).getUpdatedBalance();
        findViewById(R.id.btn_wallet_to_pan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToPan();
            }
        });
    }

    /**
     * Takes Object so session strings and doubles both go through string concatenation; a double
     * prints in Java form, so 150 shows as "Rs 150.0".
     */
    private void showBalances(Object wallet, Object panWallet) {
        mBalances.setText("Wallet: Rs " + wallet + "\nPAN wallet: Rs " + panWallet);
    }

    @Override
    public void showUpdatedBalance(double wallet, double panWallet) {
        showBalances(wallet, panWallet);
    }

    private void moveToPan() {
        String amount = mAmount.getText().toString().trim();
        // Only emptiness is checked; the amount string is sent as typed.
        if (amount.isEmpty()) {
            mAmount.setError("Enter amount");
            return;
        }
        // Credentials are read at send time, so they match the session as it is now.
        HashMap<String, String> user = mSessionManager.getUserDetails();
        // Shown before enqueue and hidden first thing in both onResponse and onFailure.
        mProgress.show();
        RetrofitClient.getApiService().walletTopan(new RequestApi(new RequestInput(new Authentication(user.get("userid"), user.get("pass")),
                new WalletToPan(amount)))).enqueue(new Callback<WalletToPanResponse>() {
            @Override
            public void onResponse(Call<WalletToPanResponse> call, Response<WalletToPanResponse> response) {
                mProgress.hide();
                // Retrofit gives a null body for a non-2xx reply or an empty body, and a fixed
                // message is shown instead.
                WalletToPanResponse body = response.body();
                LoginActivity.showCustomAlert(body != null ? body.getMessage() : "Failed to get response", WalleteToPan.this, getLayoutInflater());
                if (body != null && "1".equals(body.getStatus())) {
                    // Saved only on status "1", so screens reading the session afterwards see the
                    // new balances.
                    mSessionManager.updateBalanceAndPanBalace(body.getBalance(), body.getPanBalance());
                    showBalances(body.getBalance(), body.getPanBalance());
                    // Cleared only on success; a failed amount stays in the field.
                    mAmount.setText("");
                }
            }

            @Override
            public void onFailure(Call<WalletToPanResponse> call, Throwable t) {
                mProgress.hide();
                // Network or conversion errors end here; the balances shown are left unchanged.
                LoginActivity.showCustomAlert("Failed", WalleteToPan.this, getLayoutInflater());
            }
        });
    }
}
