/*
 * Lists AEPS transactions for a date range and narrows them by transaction type. onCreate fills
 * both date fields with today and a month back, then calls load(), which empties the list and asks
 * RestServiceUrlImpl for the report. The reply comes back through showfingPayReport, which keeps
 * every row in mReports and calls show() to copy the rows matching the spinner into mShown.
 * ReportAdapter draws only mShown, so each change to it is followed by notifyDataSetChanged. A
 * spinner change refilters the rows already held and sends no request; only load() goes to the
 * server.
 */
package com.finance.softmint.icici_aeps;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;
import com.finance.softmint.icici_aeps.models.reportResponse.FingeraepsReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The ICICI (FingPay) AEPS transactions between two dates (the last month at first), filtered by
 * the type spinner; a row opens ICICIAepsFullReportActivity.
 */
public class FingPayAepsReportsActivity extends AppCompatActivity implements IFingPayReport {

    /**
     * Indexed by spinner position: a position other than TYPE_ALL picks the type string a row must
     * equal, so position 2 keeps only rows whose type is "WITHDRAWAL".
     */
    private static final String[] TYPES = {null, "BALANCEINFO", "WITHDRAWAL", "DEPOSIT"};
    /**
     * Locale.US keeps the digits ASCII whatever the device locale, because these strings are sent
     * to the server as dates.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Every row of the last reply, kept so that changing the type filter needs no new request.
     */
    private final ArrayList<FingeraepsReport> mReports = new ArrayList<>();
    /**
     * The filtered rows the adapter reads; show() rebuilds this list from mReports.
     */
    private final ArrayList<FingeraepsReport> mShown = new ArrayList<>();
    private RestServiceUrlImpl mRestServiceUrl;
    private TextView mStartDate, mEndDate;
    private Spinner mType;
    private RecyclerView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_reports);
        mStartDate = findViewById(R.id.rechargerepo_tvstartdate);
        mEndDate = findViewById(R.id.rechargerepo_tvenddate);
        mType = findViewById(R.id.spinner_txType);
        mList = findViewById(R.id.rechargereport_recyclerview);
        mList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any load, so load() and show() can call getAdapter()
        // without a null check.
        mList.setAdapter(new ReportAdapter());
        mRestServiceUrl = new RestServiceUrlImpl(this);

        findViewById(R.id.rechargerepo_backimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(mStartDate);
            }
        });
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(mEndDate);
            }
        });
        mType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The end date is formatted before the month is subtracted, because the same Calendar
        // supplies both dates. Adding -1 MONTH keeps the day of the month where it exists and
        // clamps it otherwise, so an end on the 31st after a 30-day month gives a start on the
        // 30th.
        Calendar day = Calendar.getInstance();
        mEndDate.setText(mFormat.format(day.getTime()));
        day.add(Calendar.MONTH, -1);
        mStartDate.setText(mFormat.format(day.getTime()));
        // First request, for the default range just written into the fields.
        load();
    }

    /** Picking the end date reloads the report. */
    private void pickDate(TextView field) {
        // The dialog opens on today, not on the date already in the field, and this same Calendar
        // then takes the picked day.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                field.setText(mFormat.format(c.getTime()));
                // A pick on the start field alone leaves the list on the old range until an end
                // date is picked as well.
                if (field == mEndDate) {
                    load();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void load() {
        // Both lists are emptied and the adapter is told at once, so rows of the old range vanish
        // while the new request is pending.
        mReports.clear();
        mShown.clear();
        mList.getAdapter().notifyDataSetChanged();
        // The dates go as the fields' text in yyyy-MM-dd form; the reply arrives later through
        // showfingPayReport.
        mRestServiceUrl.getFIngPayAepsReport(mStartDate.getText().toString(), mEndDate.getText().toString());
    }

    /** The report for the dates (RestServiceUrlImpl passes TYPE_ALL: every type). */
    @Override
    public void showfingPayReport(ArrayList<FingeraepsReport> reportArrayList, int type) {
        // The type argument is not used; show() applies the spinner's current choice to the new
        // rows instead.
        mReports.clear();
        mReports.addAll(reportArrayList);
        show();
    }

    /** Shows the rows of the type the spinner names (position = IFingPayReport type). */
    private void show() {
        // When mReports is empty, mShown stays empty and the list is blank.
        int type = mType.getSelectedItemPosition();
        mShown.clear();
        for (FingeraepsReport report : mReports) {
            // A position equal to TYPE_ALL skips the comparison and keeps each row.
            if (type == TYPE_ALL || TYPES[type].equals(report.getTransactiontype())) {
                mShown.add(report);
            }
        }
        mList.getAdapter().notifyDataSetChanged();
    }

    private class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {
        @NonNull
        @Override
        public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_report, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
            FingeraepsReport report = mShown.get(position);
            holder.text(R.id.list_recharge_tx_no, report.getEncoretransactionid());
            holder.text(R.id.list_item_tx, report.getTransactiontype());
            holder.text(R.id.list_recharge_date, report.getDate());
            holder.text(R.id.list_recharge_time, report.getTime());
            holder.text(R.id.list_item_tv_amount_value, "₹ " + report.getTransactionamount());
            holder.text(R.id.list_item_tv_balance_amount, "Balance: " + report.getBalanceamount());
            holder.text(R.id.tv_list_bankres, report.getBankname());
            holder.text(R.id.tv_list_aadhar, report.getAadhar());
            holder.text(R.id.tv_list_rrn_no, "RRN: " + report.getBankrrn());
            holder.text(R.id.tv_list_remark, report.getBankremarks());
            holder.text(R.id.list_recharge_status_message, report.getStatus());
            // The listener is set again on every bind because holders are reused. It captures this
            // row's report and its position in the filtered list, not in mReports.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report travels as an Intent extra, so FingeraepsReport has to be
                    // Parcelable or Serializable for this call to compile.
                    startActivity(new Intent(FingPayAepsReportsActivity.this,
                            ICICIAepsFullReportActivity.class).putExtra("AEPS_Report", report).putExtra("pos", position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }
    }

    private static class ReportViewHolder extends RecyclerView.ViewHolder {
        ReportViewHolder(View itemView) {
            super(itemView);
            // Done once per holder, at creation, because every row of this report hides the
            // download control.
            itemView.findViewById(R.id.textview_download_recipe).setVisibility(View.GONE);
        }

        /**
         * Looks the view up by id on each call; the id must name a TextView in list_row_report or
         * the cast throws.
         */
        void text(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
