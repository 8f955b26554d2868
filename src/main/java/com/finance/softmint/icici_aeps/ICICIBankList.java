/*
 * Shows a searchable list of AEPS banks from which the user picks one. On open, a non-empty list
 * cached in SessionManager is shown at once; otherwise loadBankDetails fetches it with the stored
 * user id and password. A successful, non-empty reply is cached and replaces the adapter. The
 * refresh text always refetches behind a blocking dialog, and the search box forwards each change
 * to the adapter's filter. The pick itself is handled by ICICIBankListRecycler, which sets this
 * activity's result and finishes it.
 */
package com.finance.softmint.icici_aeps;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.model.RequestApi;
import com.finance.softmint.aeps.model.RequestInput;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICICIBankList extends AppCompatActivity {
    RecyclerView mBankList;
    EditText mSearchBank;
    ICICIBankListRecycler mAdapter;
    private LinearLayoutManager mLayoutManager;
    ProgressBar mIndicatorView;
    private TextView mRefresh;
    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_bank_list);
        mSessionManager = new SessionManager(this);

        // The dialog is used only for manual refreshes, while the first load shows the inline
        // ProgressBar instead.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Refreshing");
        mProgressDialog.setMessage("Please Wait....");
        initView();

    }

    private void initView() {
        mBankList = findViewById(R.id.icici_bankList);
        mSearchBank = findViewById(R.id.icici_bank_search);
        mIndicatorView = findViewById(R.id.icici_bankListLoader);
        mRefresh = findViewById(R.id.txt_refresh);
        // The cached list is read twice, so it must be non-null and non-empty for the network call
        // to be skipped.
        if (mSessionManager.getStoreICICIAepsBankList() != null
                && mSessionManager.getStoreICICIAepsBankList().size() != 0) {
            mIndicatorView.setVisibility(View.GONE);
            mAdapter = new ICICIBankListRecycler(this,
                    mSessionManager.getStoreICICIAepsBankList());
            mLayoutManager = new LinearLayoutManager(this);
            mBankList.setLayoutManager(mLayoutManager);
            mBankList.setItemAnimator(new DefaultItemAnimator());
            mBankList.setAdapter(mAdapter);
        } else {
            loadBankDetails();
        }
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();
                loadBankDetails();
            }
        });

        mSearchBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mAdapter is null until a list has been shown, so typing before that is ignored.
                if (mAdapter != null) {
                    mAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void loadBankDetails() {
        // The request nests the session's "userid" and "pass" values inside RequestInput and
        // RequestApi.
        RequestApi requestApi = new RequestApi(
                new RequestInput(
                        new Authentication(mSessionManager.getUserDetails().get("userid"),
                                mSessionManager.getUserDetails().get("pass"))));
        // The call is asynchronous, and Retrofit on Android delivers both callbacks on the main
        // thread, so views are updated directly.
        RetrofitClientMain.getApiService().getAEPSBankDetail(requestApi).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                // The dialog is showing only when the user pressed refresh, so it is dismissed
                // only in that case.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mIndicatorView.setVisibility(View.GONE);
                Log.e("TAG", "onResponse: " + new Gson().toJson(response.body()));
                // A null body, null list or empty list leaves the current adapter, and the stale
                // cache, unchanged. A new adapter also drops any search filter that was applied.
                if (response.body() != null && response.body().getAepsBankLists() != null && response.body().getAepsBankLists().size() != 0) {
                    // The list is cached before display, so the next open of this screen skips the
                    // network call.
                    mSessionManager.storeICICIAepsBankList(response.body().getAepsBankLists());
                    mAdapter = new ICICIBankListRecycler(ICICIBankList.this, response.body().getAepsBankLists());
                    mLayoutManager = new LinearLayoutManager(ICICIBankList.this);
                    mBankList.setLayoutManager(mLayoutManager);
                    mBankList.setItemAnimator(new DefaultItemAnimator());
                    mBankList.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                mIndicatorView.setVisibility(View.GONE);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });

    }
}
