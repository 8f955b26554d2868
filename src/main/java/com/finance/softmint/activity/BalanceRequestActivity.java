package com.finance.softmint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.BalanceRequest;
import com.finance.softmint.model.BankDetails;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for wallet balance against a payment made into one of the bank accounts sent at login.
 */
public class BalanceRequestActivity extends AppCompatActivity {

    private static final String[] MODES = {"IMPS", "NEFT", "RTGS", "Cash Deposit", "Cheque"};

    private ArrayList<BankDetails> mBanks;
    private Spinner mBank, mMode;
    private EditText mAmount, mDate, mTransactionId, mRemarks;
    private ProgressUtil mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_request);
        mProgress = new ProgressUtil(this);
        mBank = findViewById(R.id.spinner_bank);
        mMode = findViewById(R.id.spinner_mode);
        mAmount = findViewById(R.id.edt_amount);
        mDate = findViewById(R.id.edt_date);
        mTransactionId = findViewById(R.id.edt_txn);
        mRemarks = findViewById(R.id.edt_remarks);

        mBanks = new SessionManager(this).getUserBankDeteails();
        if (mBanks == null) {
            mBanks = new ArrayList<>();
        }
        ArrayList<String> banks = new ArrayList<>();
        for (BankDetails bank : mBanks) {
            banks.add(bank.getBankName() + " - " + bank.getAccountNo());
        }
        mBank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, banks));
        mMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, MODES));
        mDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        findViewById(R.id.btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
    }

    private void sendRequest() {
        if (mBanks.isEmpty()) {
            LoginActivity.showCustomAlert("No bank account to pay into", this, getLayoutInflater());
            return;
        }
        String amount = mAmount.getText().toString().trim();
        String transactionId = mTransactionId.getText().toString().trim();
        if (amount.isEmpty()) {
            mAmount.setError("Enter amount");
            return;
        }
        if (transactionId.isEmpty()) {
            mTransactionId.setError("Enter the transaction id");
            return;
        }
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        BankDetails bank = mBanks.get(mBank.getSelectedItemPosition());
        BalanceRequest request = new BalanceRequest(null, user.get("wlid"), null, bank.getAccountNo(), amount, bank.getBankName(),
                bank.getBranch(), bank.getIfsc(), mDate.getText().toString().trim(), MODES[mMode.getSelectedItemPosition()],
                mRemarks.getText().toString().trim(), transactionId, null);
        mProgress.show();
        RetrofitClient.getApiService().requestBalance(LoginActivity.contentype, new RequestApi(new RequestInput(
                new Authentication(user.get("userid"), user.get("pass")), request))).enqueue(new Callback<BalanceRequest>() {
            @Override
            public void onResponse(Call<BalanceRequest> call, Response<BalanceRequest> response) {
                mProgress.hide();
                BalanceRequest body = response.body();
                LoginActivity.showCustomAlert(body != null ? body.getMessage() : "Failed to get response", BalanceRequestActivity.this, getLayoutInflater());
                if (body != null && "1".equals(body.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BalanceRequest> call, Throwable t) {
                mProgress.hide();
                LoginActivity.showCustomAlert("Failed", BalanceRequestActivity.this, getLayoutInflater());
            }
        });
    }
}
