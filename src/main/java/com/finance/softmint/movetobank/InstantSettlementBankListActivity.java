/*
 * Screen that lists the user's registered bank accounts and lets them add one. init prepares the
 * progress dialog, session, API client, views and vertical layout manager. The data itself is
 * loaded in onResume through mCheckAlreadyRegister, so the list is fetched on first launch and
 * again whenever the user comes back, for example after BankRegisterActivity finishes. The server
 * reply decides which of the list, the empty-state view and the add button are visible.
 */
package com.finance.softmint.movetobank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.p2a.checkregister.CheckP2AReg;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstantSettlementBankListActivity extends AppCompatActivity {

    /**
     * Kept to 23 characters, the length Android enforces for log tags on older API levels.
     */
    private static final String TAG = "InstantSettlementBankLi";
    private ImageView mBack;
    private FloatingActionButton mAddBank;
    private RecyclerView mBankList;
    private LinearLayout mNodataFound;


    private APIService apiService;
    private SessionManager mSessionManager;


    private ProgressDialog mPRProgressDialog;
    /**
     * Replaced with a new instance on every successful load rather than updated in place.
     */
    private InstantBankListRecycler mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_settlement_bank_list1);
        init();
    }

    private void init() {

        mPRProgressDialog = new ProgressDialog(this);
        mPRProgressDialog.setCancelable(false);
        mPRProgressDialog.setMessage("Loading...");
        mSessionManager = new SessionManager(this);
        apiService = RetrofitClient.getApiService();

        mBack = findViewById(R.id.img_back);
        mBankList = findViewById(R.id.insta_bank_list);
        mAddBank = findViewById(R.id.add_bank);
        mNodataFound = findViewById(R.id.not_data_found);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mBankList.setLayoutManager(linearLayoutManager);

        mAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InstantSettlementBankListActivity.this, BankRegisterActivity.class);
                // Opens the register form in add mode; no "Data" extra is sent.
                intent.putExtra("IsEdit", false);
                startActivity(intent);
            }
        });

    }

    private void mCheckAlreadyRegister() {
        mPRProgressDialog.show();
        RequestApi requestApi = new RequestApi(
                new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")))
        );
        Call<CheckP2AReg> call = apiService.checkP2AUser(requestApi);
        call.enqueue(new Callback<CheckP2AReg>() {
            @Override
            public void onResponse(Call<CheckP2AReg> call, Response<CheckP2AReg> response) {
                mPRProgressDialog.dismiss();
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                // Anything other than HTTP 200 with a body falls through to the empty-state view.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equals("1")) {

                        // A non-empty list hides both the add button and the empty view and shows
                        // the accounts; an empty list shows the empty view and re-shows the add
                        // button.
                        if (response.body().getP2AMoneyUsers() != null && response.body().getP2AMoneyUsers().size() != 0) {
                            mAddBank.setVisibility(View.GONE);
                            mNodataFound.setVisibility(View.GONE);
                            mAdapter = new InstantBankListRecycler(InstantSettlementBankListActivity.this, response.body().getP2AMoneyUsers());
                            mBankList.setAdapter(mAdapter);
                        } else {
                            mNodataFound.setVisibility(View.VISIBLE);
                            mAddBank.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A status other than "1", including null, shows the empty view but leaves
                        // the add button as it was.
                        mNodataFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    mNodataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CheckP2AReg> call, Throwable t) {
                mPRProgressDialog.dismiss();
                // Shows the failure text as a toast before falling back to the empty view.
                Toast.makeText(InstantSettlementBankListActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                mNodataFound.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so this single call covers the first load and every refresh.
        mCheckAlreadyRegister();
    }
}
