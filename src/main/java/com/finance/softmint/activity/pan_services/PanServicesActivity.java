/*
 * Prefills the seven agency registration fields from the session, sends them as an agency request
 * and lists agencies registered in the last 30 days. FIELDS and SESSION_KEYS are parallel arrays:
 * index i ties a view to its session key and also fixes the argument position in agencyRequest. A
 * status "1" reply to a registration reloads the list; the coupon and wallet buttons only open
 * other screens.
 */
package com.finance.softmint.activity.pan_services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.pan.responses.AgencyReportRespmain;
import com.finance.softmint.model.pan.responses.AgencyResponse;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * UTI PAN agency (PSA) registration, prefilled from the session, and the agencies registered in the
 * last 30 days; its buttons open the coupon request and the wallet-to-PAN transfer.
 */
public class PanServicesActivity extends AppCompatActivity implements AgencyRequestResponseView, AgencyReportResponseView {

    /**
     * Order matters: position i pairs with SESSION_KEYS[i] and gives the i-th argument of
     * agencyRequest.
     */
    private static final int[] FIELDS = {R.id.edt_org, R.id.edt_name, R.id.edt_address, R.id.edt_mobile,
            R.id.edt_pan, R.id.edt_aadhaar, R.id.edt_email};
    /**
     * Must be at least as long as FIELDS, since the prefill loop indexes it with FIELDS.length as
     * its bound.
     */
    private static final String[] SESSION_KEYS = {"firmname", "name", "address", "mobile", "pan_number", "aadhar_number", "email"};

    private RestServiceUrlImpl mRestServiceUrl;
    private ListView mAgencies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_services);
        mRestServiceUrl = new RestServiceUrlImpl(this);
        mAgencies = findViewById(R.id.list_agency);
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        // A key absent from the session gives null, and setText(null) leaves that field empty.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) findViewById(FIELDS[i])).setText(user.get(SESSION_KEYS[i]));
        }
        findViewById(R.id.btn_agency).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAgency();
            }
        });
        // The report loads on open, independent of any registration.
        loadReport();
        findViewById(R.id.btn_pan_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PanServicesActivity.this, PanCouponRequestActivity.class));
            }
        });
        findViewById(R.id.btn_pan_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PanServicesActivity.this, WalleteToPan.class));
            }
        });
    }

    /**
     * Reads fields in FIELDS order and stops at the first one that is blank after trimming,
     * marking it and moving focus there, so nothing is sent until all seven hold text.
     */
    private void requestAgency() {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = findViewById(FIELDS[i]);
            values[i] = field.getText().toString().trim();
            if (values[i].isEmpty()) {
                field.setError("Required");
                field.requestFocus();
                return;
            }
        }
        // values follow FIELDS order, edt_org first and edt_email last, so reordering either array
        // changes which value lands in which argument.
        mRestServiceUrl.agencyRequest(values[0], values[1], values[2], values[3], values[4], values[5], values[6]);
    }

    private void loadReport() {
        // Asks for agencies from 30 days before today up to today, both formatted yyyy-MM-dd with
        // US digits.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String to = df.format(calendar.getTime());
        calendar.add(Calendar.DATE, -30);
        mRestServiceUrl.agencyreport(df.format(calendar.getTime()), to, "");
    }

    @Override
    public void showAgencyResponse(AgencyResponse response) {
        LoginActivity.showCustomAlert(response.getMessage(), this, getLayoutInflater());
        // The message shows for any status; only "1" reloads the list so the new agency appears.
        if ("1".equals(response.getStatus())) {
            loadReport();
        }
    }

    @Override
    public void showAgencyReport(AgencyReportRespmain response) {
        ArrayList<String> rows = new ArrayList<>();
        // A null report yields an empty adapter, clearing earlier rows.
        if (response.getReport() != null) {
            for (AgencyReportRespmain.Agency agency : response.getReport()) {
                // Two lines per agency: date, name and organisation, then the PSA id read by
                // getCouponId and the status.
                rows.add(agency.getDate() + "  " + agency.getName() + " (" + agency.getOrganization() + ")\nPSA ID: "
                        + agency.getCouponId() + "   " + agency.getStatus());
            }
        }
        mAgencies.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
