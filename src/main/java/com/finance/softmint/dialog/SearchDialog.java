/*
 * Reads the number, builds a RequestApi that wraps the saved credentials and the number, and posts
 * it with Retrofit. A 200 reply with status "1" fills the list through ReportRecyclerViewAdapter;
 * any other reply, or a failure, shows an alert. Each tap sends a new request and replaces the
 * list's adapter.
 */
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.finance.softmint.model.AdvancedCustomerNo;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.ResponceOutput;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transaction search: the recharges made to a mobile or customer number (rest/advancedCustomerNo).
 */
public class SearchDialog extends Dialog {

    private final Activity activity;

    public SearchDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search);
        final EditText number = findViewById(R.id.edit_search_number);
        final RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number.getText().toString().trim().isEmpty()) {
                    number.setError("Enter a number");
                    return;
                }
                // Credentials are read from SessionManager on each tap, so a newer login is picked
                // up; the keys "userid" and "pass" must match the ones SessionManager stores.
                HashMap<String, String> user = new SessionManager(activity).getUserDetails();
                RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(user.get("userid"), user.get("pass")),
                        new AdvancedCustomerNo(number.getText().toString().trim())));
                // enqueue runs the call off the main thread, and on Android Retrofit delivers the
                // callbacks on the main thread, so the list can be updated inside them.
                RetrofitClient.getApiService().getAdvancedCustomerNo(LoginActivity.contentype, requestApi).enqueue(new Callback<ResponceOutput>() {
                    @Override
                    public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                        // Checks run in order: HTTP 200, then a non-null body, then status "1"; a
                        // 200 reply with any other status counts as no result.
                        if (response.code() == 200 && response.body() != null && "1".equals(response.body().getStatus())) {
                            // The "1" is passed to the adapter unchanged, and its use is decided
                            // in that class.
                            list.setAdapter(new ReportRecyclerViewAdapter(activity, "1", response.body().getRechargeReport()));
                        } else {
                            // An empty result and a server-side error both end here, so both show
                            // the same message.
                            CustomAlert.showCustomAlert("No transaction found", activity, getLayoutInflater());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponceOutput> call, Throwable t) {
                        // Called on network failure, and also when Retrofit can't convert the
                        // body.
                        CustomAlert.showCustomAlert("Failed to get response", activity, getLayoutInflater());
                    }
                });
            }
        });
    }
}
