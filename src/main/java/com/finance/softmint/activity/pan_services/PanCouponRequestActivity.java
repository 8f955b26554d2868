/*
 * Lets the user pick one of their agencies, buy coupons for it and see its coupon history for the
 * last 30 days. onCreate asks for the agency list, and showCouponUserList fills mAgencies and the
 * spinner in the same order. Each spinner selection calls loadReport for that agency, and its rows
 * arrive in the PanReportController overload of showCouponReport. A purchase sends the count with
 * the selected agency's name, mobile and email; a status "1" reply clears the count and reloads
 * the report.
 */
package com.finance.softmint.activity.pan_services;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.pan.responses.AgencyReportRespmain;
import com.finance.softmint.model.pan.responses.CouponReportRespMain;
import com.finance.softmint.model.pan.responses.CouponResponse;
import com.finance.softmint.model.pan.responses.CouponUserListMain;
import com.finance.softmint.retrofit.RestServiceUrlImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Buys UTI PAN coupons for one of the caller's agencies (PSA ids) with the PAN wallet, and shows
 * that agency's coupons of the last 30 days.
 */
public class PanCouponRequestActivity extends AppCompatActivity implements CouponUserListView, CouponRequestReponseView, PanReportController {

    private RestServiceUrlImpl mRestServiceUrl;
    private Spinner mAgency;
    private EditText mCoupons;
    private ListView mReport;
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes the matching
     * agency; stays empty until showCouponUserList gets a non-empty list.
     */
    private List<AgencyReportRespmain.Agency> mAgencies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_coupon_request);
        mRestServiceUrl = new RestServiceUrlImpl(this);
        mAgency = findViewById(R.id.spinner_psa);
        mCoupons = findViewById(R.id.edt_coupons);
        mReport = findViewById(R.id.list_coupons);
        // Selections can only happen once showCouponUserList has set an adapter; each one reloads
        // the report for the chosen agency.
        mAgency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btn_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coupons = mCoupons.getText().toString().trim();
                // Checked first because with no agencies the spinner position is invalid and
                // mAgencies.get would throw.
                if (mAgencies.isEmpty()) {
                    LoginActivity.showCustomAlert("Register a PAN agency first", PanCouponRequestActivity.this, getLayoutInflater());
                } else if (coupons.isEmpty()) {
                    mCoupons.setError("Enter the number of coupons");
                } else {
                    AgencyReportRespmain.Agency agency = mAgencies.get(mAgency.getSelectedItemPosition());
                    // The count is sent as typed; only emptiness is checked, not whether it is a
                    // number.
                    mRestServiceUrl.couponRequest(coupons, agency.getName(), agency.getMobile(), agency.getEmail());
                }
            }
        });
        // Requested on open; until showCouponUserList runs, mAgencies and the spinner stay empty
        // and no report is loaded.
        mRestServiceUrl.fetchCouponId();
    }

    private void loadReport() {
        // Locale.US keeps the digits ASCII whatever the device language, so the server gets
        // yyyy-MM-dd as written.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String to = df.format(calendar.getTime());
        // Calendar.add rolls back across month and year ends, so the start is exactly 30 calendar
        // days before the end date.
        calendar.add(Calendar.DATE, -30);
        // Reached only with a selection present: from the spinner listener or after a successful
        // purchase, and both need a non-empty mAgencies.
        mRestServiceUrl.couponreport(df.format(calendar.getTime()), to, mAgencies.get(mAgency.getSelectedItemPosition()).getCouponId());
    }

    @Override
    public void showCouponUserList(CouponUserListMain response) {
        // A null or empty list only shows the server message; the previous agencies and spinner
        // entries stay as they were.
        if (response.getUsers() == null || response.getUsers().isEmpty()) {
            LoginActivity.showCustomAlert(response.getMessage(), this, getLayoutInflater());
            return;
        }
        mAgencies = response.getUsers();
        ArrayList<String> names = new ArrayList<>();
        for (AgencyReportRespmain.Agency agency : mAgencies) {
            // Each entry reads "<PSA id> - <name>" and is added in mAgencies order, so positions
            // line up.
            names.add(agency.getCouponId() + " - " + agency.getName());
        }
        mAgency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void showCouponReport(CouponResponse response) {
        LoginActivity.showCustomAlert(response.getMessage(), this, getLayoutInflater());
        // The message shows for any status, but only "1" clears the count and refreshes the
        // report.
        if ("1".equals(response.getStatus())) {
            mCoupons.setText("");
            loadReport();
        }
    }

    @Override
    public void showCouponReport(CouponReportRespMain response, int size) {
        ArrayList<String> rows = new ArrayList<>();
        // A null report leaves rows empty, so the list is cleared rather than keeping old entries.
        if (response.getReport() != null) {
            for (CouponReportRespMain.Coupon coupon : response.getReport()) {
                // One line per coupon: date, coupon count, amount in rupees and status.
                rows.add(coupon.getDate() + "  " + coupon.getCoupon() + " coupons  Rs " + coupon.getAmount() + "  " + coupon.getStatus());
            }
        }
        mReport.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
