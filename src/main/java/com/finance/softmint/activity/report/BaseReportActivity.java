/*
 * Template for the wallet report screens: a subclass supplies a title, a kind code, the request
 * for a date range and which list of the Report to show. onCreate sets up the toolbar, fills the
 * two date fields from the launching intent or with the last seven days, and then calls load. load
 * sends the subclass's request with the session's credentials and shows rows only when the reply
 * is HTTP 200 with status "1". The refresh item repeats it with whatever dates the fields hold.
 */
package com.finance.softmint.activity.report;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.adapter.recycleradapter.ReportRecyclerViewAdapter;
import com.finance.softmint.dialog.RechargeBottomSheetFragment;
import com.finance.softmint.dialog.SearchDialog;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.Report;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the wallet reports share (the pattern of P2AReportActivity): "flag" "2" brings "startdate"
 * and "enddate", otherwise the last seven days; the range sheet and the search; the rows.
 */
public abstract class BaseReportActivity extends AppCompatActivity {

    /**
     * Fixed per subclass by the constructor; kind goes to both the range sheet and the row
     * adapter.
     */
    private final String title, kind;
    private RecyclerView rechargelist;
    private View report_progress;
    /**
     * Hold the range as text; load reads them on every call, so what they contain decides each
     * request.
     */
    private EditText startdate, enddate;

    /**
     * Package-private, so only report screens in this package can extend it.
     */
    BaseReportActivity(String title, String kind) {
        this.title = title;
        this.kind = kind;
    }

    /**
     * Builds but does not send the call for the range read from the date fields; load enqueues it.
     */
    abstract Call<Report> request(APIService apiService, Authentication authentication, String fromdate, String todate);

    /**
     * Picks this report's list from a status "1" reply; the result goes straight to the adapter.
     */
    abstract ArrayList<?> rows(Report report);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // Non-null because the toolbar was just installed as the action bar; its default title is
        // hidden and the toolbar title set below shows instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rechargelist = findViewById(R.id.rechargelist);
        rechargelist.setLayoutManager(new LinearLayoutManager(this));
        report_progress = findViewById(R.id.report_progress);
        startdate = findViewById(R.id.startdate);
        enddate = findViewById(R.id.enddate);
        // Flag "2" means the launcher supplied the range in the "startdate" and "enddate" extras;
        // any other or missing flag falls back to the last seven days. A missing extra leaves its
        // field empty.
        if ("2".equals(getIntent().getStringExtra("flag"))) {
            startdate.setText(getIntent().getStringExtra("startdate"));
            enddate.setText(getIntent().getStringExtra("enddate"));
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            enddate.setText(df.format(c.getTime()));
            // End is today and start seven calendar days earlier, so on day 10 of a month the
            // range runs from day 3 to day 10.
            c.add(Calendar.DATE, -7);
            startdate.setText(df.format(c.getTime()));
        }
        TextView textduration = findViewById(R.id.textduration);
        textduration.setText(startdate.getText() + " to " + enddate.getText());
        textduration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets the two date fields themselves and the kind, not copies of their
                // text.
                RechargeBottomSheetFragment sheet = RechargeBottomSheetFragment.newInstance(startdate, enddate, kind);
                sheet.setAllowEnterTransitionOverlap(true);
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        });
        // The shared layout's filter control is hidden on every screen built on this class.
        findViewById(R.id.textfilter).setVisibility(View.GONE);
        // The first load runs only after both dates are set, so it uses the intent range or the
        // default week.
        load();
    }

    private void load() {
        // Credentials come from the session on each load, not once at creation.
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        report_progress.setVisibility(View.VISIBLE);
        request(RetrofitClient.getApiService(), new Authentication(user.get("userid"), user.get("pass")),
                startdate.getText().toString(), enddate.getText().toString()).enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                report_progress.setVisibility(View.GONE);
                Report report = response.body();
                // All three must hold: HTTP 200, a parsed body and status "1". Otherwise the
                // server message, or a fixed text when the body is null, is shown and the previous
                // list stays.
                if (response.code() == 200 && report != null && "1".equals(report.getStatus())) {
                    // Each successful load replaces the adapter with a new one built from the
                    // subclass's rows.
                    rechargelist.setAdapter(new ReportRecyclerViewAdapter(BaseReportActivity.this, kind, rows(report)));
                } else {
                    CustomAlert.showCustomAlert(report != null ? report.getMessage() : "report does not exist", BaseReportActivity.this, getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                // Hidden in both callbacks so the indicator does not stay up after a failed call.
                report_progress.setVisibility(View.GONE);
                CustomAlert.showCustomAlert("Failed to get response", BaseReportActivity.this, getLayoutInflater());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Refresh resends with the dates the fields now hold.
            load();
        } else if (item.getItemId() == R.id.action_search) {
            SearchDialog dialog = new SearchDialog(this);
            dialog.show();
            // The transparent background lets only the dialog's own layout show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onOptionsItemSelected(item);
    }
}
