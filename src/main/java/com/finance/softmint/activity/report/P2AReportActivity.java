/*
 * Lists the user's bank transfer records for a date range, shown in the reverse of the order the
 * server returns them. onCreate takes the range from intent extras or from the last seven days and
 * calls getRechargeReport. That method posts the session credentials with the range and fills the
 * RecyclerView through ReportRecyclerViewAdapter. The toolbar menu can resend the same request
 * with the stored dates or open a search dialog, and the duration label opens a bottom sheet for
 * choosing dates. showProgress swaps the list for a progress bar during each call, and onDestroy
 * releases drawable callbacks across the view tree.
 */
package com.finance.softmint.activity.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.finance.softmint.dialog.RechargeBottomSheetFragment;
import com.finance.softmint.dialog.SearchDialog;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.p2a.P2AReport;
import com.finance.softmint.model.p2a.P2ATranferReport;
import com.finance.softmint.model.p2a.ReportResponse;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2AReportActivity extends AppCompatActivity {

    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    private ReportRecyclerViewAdapter mAdapter;
    private APIService apiService;
    private SimpleDateFormat df;
    /**
     * flag picks where the dates come from; fromdate and todate are yyyy-MM-dd strings, kept so
     * the refresh action can resend the same range.
     */
    private String flag, fromdate;
    /**
     * Session details; only "userid" and "pass" are read, to build each request's Authentication.
     */
    private HashMap<String, String> hashMap;
    private String todate;
    private String startdate;
    private String name;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts at the root of activity_recharge_report, the layout this screen inflates in
        // onCreate.
        unbindDrawables(findViewById(R.id.recreportlayout));
        System.gc();
    }

    /**
     * Clears drawable callbacks depth-first and empties each container after its children are
     * done; AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the recharge report layout, so the binding expects that layout's ids.
        setContentView(R.layout.activity_recharge_report);
        ButterKnife.bind(this);
        setupToolbar("Move To Bank Report");
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // The "flag" extra must be present, since equals is called on it; "2" means the caller
        // passed both dates.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
            // P2AReport receives todate first and fromdate second; the else branch and the refresh
            // action use the same argument order.
            getRechargeReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new P2AReport(todate, fromdate))));
        } else {
            Calendar c = Calendar.getInstance();

            df = new SimpleDateFormat("yyyy-MM-dd");
            // The calendar starts at now, so todate is today; the second add moves the same
            // instance back seven days, so the 10th gives the 3rd.
            c.add(Calendar.DATE, 0);
            todate = df.format(c.getTime());

            c.add(Calendar.DATE, -7);
            fromdate = df.format(c.getTime());
            getRechargeReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new P2AReport(todate, fromdate))));
        }

        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the start and end fields to the bottom sheet along with "9", the same
                // value getRechargeReport gives the adapter.
                RechargeBottomSheetFragment bottomSheetDialogFragment = RechargeBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "9");
                bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

            }
        });
        // Hides the filter label, leaving only the duration control.
        textViews.get(1).setVisibility(View.GONE);
    }

    /**
     * Sends the same request with the same response handling as getRechargeReport, except that the
     * adapter receives "1".
     */
    private void getOneRechargeReport(RequestApi requestApi) {
        showProgress(true);
        apiService.getP2AReport(requestApi).enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                showProgress(false);
                if (response.code() == 200) {
                    if (response.body().getP2ATranferReport() == null || response.body().getP2ATranferReport().size() == 0) {
                        LoginActivity.showCustomAlert("report does not exist", getApplicationContext(), getLayoutInflater());
                    } else {
                        ArrayList<P2ATranferReport> ordersList = response.body().getP2ATranferReport();
                        Collections.reverse(ordersList);
                        mAdapter = new ReportRecyclerViewAdapter(P2AReportActivity.this, "1", ordersList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        rechargelist.setLayoutManager(mLayoutManager);
                        rechargelist.setItemAnimator(new DefaultItemAnimator());
                        rechargelist.setAdapter(mAdapter);
                    }
                } else {
                    LoginActivity.showCustomAlert("report does not exist", getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                showProgress(false);
                LoginActivity.showCustomAlert("unable to load report", getApplicationContext(), getLayoutInflater());
            }
        });
    }

    protected void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Hides the list, sends the request asynchronously, and rebuilds the list on the main thread
     * when the response arrives.
     */
    private void getRechargeReport(RequestApi requestApi) {
        showProgress(true);
        Call<ReportResponse> call = apiService.getP2AReport(requestApi);
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                showProgress(false);
                if (response.code() == 200) {
                    // A missing list and an empty list both count as no report. Any non-200 status
                    // gets the same message, and the error body is not read.
                    if (response.body().getP2ATranferReport() == null || response.body().getP2ATranferReport().size() == 0) {
                        LoginActivity.showCustomAlert("report does not exist", getApplicationContext(), getLayoutInflater());
                    } else {
                        ArrayList<P2ATranferReport> ordersList = response.body().getP2ATranferReport();
                        // Reverses the returned list in place before binding, so [A, B, C] from
                        // the server is shown as C, B, A.
                        Collections.reverse(ordersList);
                        // A fresh adapter and layout manager are set on each load, so a refresh
                        // replaces the old rows entirely.
                        mAdapter = new ReportRecyclerViewAdapter(P2AReportActivity.this, "9", ordersList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        rechargelist.setLayoutManager(mLayoutManager);
                        rechargelist.setItemAnimator(new DefaultItemAnimator());
                        rechargelist.setAdapter(mAdapter);
                    }
                } else {
                    LoginActivity.showCustomAlert("report does not exist", getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // Failures only show an alert. The stored dates are kept, so refresh retries the
                // same range.
                showProgress(false);
                LoginActivity.showCustomAlert("unable to load report", getApplicationContext(), getLayoutInflater());
            }
        });
    }

    /**
     * Shows the progress bar when show is true and the list otherwise. Visibility is set at once
     * and set again when each fade, lasting the platform's short animation time, ends.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutreport.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main; the refresh and search ids are handled below.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            // Refresh fetches the service again and resends the stored fromdate and todate; it
            // does not read the bottom sheet's date fields.
            apiService = RetrofitClient.getApiService();
            getRechargeReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new P2AReport(todate, fromdate))));
        } else if (id == R.id.action_search) {
            final SearchDialog dialog = new SearchDialog(this);
            dialog.show();
            // A transparent window background leaves only the dialog's own layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Both handled actions still fall through to the default handler rather than returning
        // true.
        return super.onOptionsItemSelected(item);
    }
}
