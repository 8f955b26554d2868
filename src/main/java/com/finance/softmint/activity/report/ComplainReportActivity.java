/*
 * Shows a user's complaint history for a date range fetched from the server. onCreate takes the
 * range from intent extras or from the last ten days, then getComplainReport posts it with the
 * session credentials and, on success, fills the RecyclerView through ReportRecyclerViewAdapter.
 * While the call runs, showProgress swaps the report layout for a progress bar. The duration label
 * opens a bottom sheet holding the start and end date fields. When the screen is destroyed,
 * drawable callbacks are detached across the whole view tree.
 */
package com.finance.softmint.activity.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.Complain;
import com.finance.softmint.model.ComplainReport;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainReportActivity extends AppCompatActivity {
    @BindView(R.id.report_progress)
    ProgressBar report_progress;
    @BindView(R.id.rechargelist)
    RecyclerView rechargelist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;
    private ReportRecyclerViewAdapter mAdapter;
    private APIService apiService;
    private SimpleDateFormat df;
    /**
     * flag selects where onCreate gets its dates; fromdate and todate hold yyyy-MM-dd strings that
     * go into the request.
     */
    private String flag, fromdate, todate;
    private String startdate;
    /**
     * Session user details; only the "userid" and "pass" entries are read, to build the
     * Authentication part of the request.
     */
    private HashMap<String, String> hashMap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts from the activity's root layout so the whole tree is released before collection
        // is requested.
        unbindDrawables(findViewById(R.id.layoutcomplainreport));
        System.gc();
    }

    /**
     * Recursively clears each background drawable's callback, which holds a reference back to its
     * view, then empties each container after its children are done.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException,
        // so its children are left in place.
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
        setContentView(R.layout.activity_complain_report);
        ButterKnife.bind(this);
        setupToolbar("Complain Report");
        apiService = RetrofitClient.getApiService();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        hashMap = sessionManager.getUserDetails();
        // The "flag" extra must be present, since equals is called on it directly; "2" means the
        // caller supplied both dates.
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            Calendar c = Calendar.getInstance();

            df = new SimpleDateFormat("yyyy-MM-dd");
            // Adding zero days leaves the calendar at now, so todate is today. The next add
            // mutates the same instance, so fromdate is ten days earlier; for example, the 15th
            // gives the 5th, with Calendar rolling back across month and year ends.
            c.add(Calendar.DATE, 0);
            todate = df.format(c.getTime());

            c.add(Calendar.DATE, -10);
            fromdate = df.format(c.getTime());
        }
        // Sends the credentials and the range in one nested body, so the first load starts as soon
        // as the screen is created.
        getComplainReport(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")), new ComplainReport(fromdate, todate))));
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the start and end date fields (list order fixed by the binding) to the
                // bottom sheet, with "3" as its third argument.
                RechargeBottomSheetFragment bottomSheetDialogFragment = RechargeBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "3");
                bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
            }
        });
    }


    /**
     * The title is set on the toolbar itself with the action bar's own title turned off, and the
     * back arrow simply finishes the activity.
     */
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
     * Hides the report behind the progress bar, then runs the call asynchronously; Retrofit
     * delivers both callbacks on the main thread, so views are touched directly.
     */
    private void getComplainReport(RequestApi requestApi) {
        showProgress(true);
        apiService.getComplainReport(LoginActivity.contentype, requestApi).enqueue(new Callback<ComplainReport>() {
            @Override
            public void onResponse(Call<ComplainReport> call, Response<ComplainReport> response) {
                showProgress(false);
                // Only HTTP 200 is parsed; within it, a status of "1" leads to the list, and
                // anything else shows the server's message text.
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Snackbar.make(layoutreport, "Recharge Report does not exists", Snackbar.LENGTH_SHORT).show();
                        } else {
                            // A new adapter and layout manager are set on every successful load,
                            // replacing whatever rows were shown before.
                            ArrayList<Complain> complainList = response.body().getComplain();
                            mAdapter = new ReportRecyclerViewAdapter(ComplainReportActivity.this, "3", complainList);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rechargelist.setLayoutManager(mLayoutManager);
                            rechargelist.setItemAnimator(new DefaultItemAnimator());
                            rechargelist.setAdapter(mAdapter);
                        }
                    } else {
                        LoginActivity.showCustomAlert(response.body().getMessage(), ComplainReportActivity.this.getApplicationContext(), ComplainReportActivity.this.getLayoutInflater());
                    }
                } else {
                    String errorText;
                    try {
                        // string() reads the error body; if reading fails, the HTTP status message
                        // is shown instead.
                        errorText = response.errorBody().string();
                    } catch (IOException e) {
                        errorText = response.message();
                    }
                    LoginActivity.showCustomAlert(errorText, ComplainReportActivity.this.getApplicationContext(), ComplainReportActivity.this.getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<ComplainReport> call, Throwable t) {
                // Network and conversion failures end here with a short snackbar; every branch
                // hides the progress bar first.
                showProgress(false);
                Snackbar.make(layoutreport, "Unable to load complain report", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the progress bar when show is true and the report layout otherwise. Visibility is set
     * at once and set again when each fade, lasting the platform's short animation time, ends.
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
        // Returns true without inflating anything, so this screen adds no menu items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The notifications action is consumed with no effect; all other ids fall through to the
        // default handling.
        if (id == R.id.action_notifications) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
