/*
 * Shows report records for a date range and filters them with a transaction-type spinner. On
 * creation it asks RestServiceUrlImpl for the month up to today. The response comes back through
 * showAepsReport, which refills rblReports and reapplies the spinner's current filter. The filter
 * copies matching records into tempRBLReports, hands that list to the adapter and points
 * shownReports at it, so load-more placeholder rows go into whichever list is on screen. Picking a
 * start date clears the end label, and picking an end date reloads only when a start date exists.
 */
package com.finance.softmint.aeps.Aeps;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.model.AepsReport.RBLReport;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.OnLoadMoreListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AepsReportsActivity extends AppCompatActivity implements AepsReportController {

    private RecyclerView mRecyclerView;
    private AepsReportAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Full result set from the last response. showAepsReport clears and refills it in place, so
     * the spinner listener and aepsReportFilterByType always read the same instance.
     */
    private ArrayList<RBLReport> rblReports;
    /**
     * Filtered copy given to the adapter. Every filter clears and refills this same list instead
     * of making a new one.
     */
    private ArrayList<RBLReport> tempRBLReports;
    /**
     * List the adapter currently displays. It starts as rblReports and becomes tempRBLReports once
     * any filter runs, and onLoadMore adds its placeholder row here.
     */
    private ArrayList<RBLReport> shownReports;
    private Handler handler;
    /**
     * Number of records in the last response, set by showAepsReport.
     */
    private int totalResultgot = 0;
    private ImageView back_image;

    /**
     * yyyy-MM-dd text from the start picker. It stays null until the user picks a date, and while
     * it is null the end picker does not reload.
     */
    private String startStringDate;
    private String endStringDate;
    private int mYear, mMonth, mDay;
    private RestServiceUrlImpl restServiceUrl;
    private String todate, fromdate;
    private SimpleDateFormat df;
    TextView tv_startDate, tv_endDate;
    private Spinner txType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_reports);

        tv_startDate = findViewById(R.id.rechargerepo_tvstartdate);
        tv_endDate = findViewById(R.id.rechargerepo_tvenddate);
        back_image = findViewById(R.id.rechargerepo_backimage);
        txType = findViewById(R.id.spinner_txType);
        // Must exist before any filter runs, because every filter branch clears and fills it.
        tempRBLReports = new ArrayList<>();

        restServiceUrl = new RestServiceUrlImpl(AepsReportsActivity.this);

        txType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows every record, but only when something has loaded. Positions 1
                // to 3 choose processing-code groups in aepsReportFilterByType.
                if (position == 0) {
                    if (rblReports.size() != 0)
                        aepsReportFilterByType(rblReports, 0);
                } else if(position==1){
                    aepsReportFilterByType(rblReports, 1);
                }
                else if(position==2){
                    aepsReportFilterByType(rblReports, 2);
                }
                else if(position==3){
                    aepsReportFilterByType(rblReports, 3);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Both pickers open on today's date and share these three fields.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String month="", day="";
                                // monthOfYear is zero-based, so one is added and single digits get
                                // a leading zero: 2 becomes "03" and 11 becomes "12".
                                if (String.valueOf(monthOfYear+1).length() == 1) {
                                    month = "0" + (monthOfYear + 1);
                                } else {
                                    month = "" + (monthOfYear + 1);
                                }

                                // Pads the day the same way: 7 becomes "07" and 15 stays "15".
                                if (String.valueOf(dayOfMonth).length() == 1) {
                                    day = "0" + (dayOfMonth);
                                } else {
                                    day = "" + (dayOfMonth);
                                }
                                startStringDate = year + "-" + month  + "-" + day;
                                tv_startDate.setText(startStringDate);
                                // The end label is reset because only the end picker triggers a
                                // load, so a new start needs a new end before anything reloads.
                                tv_endDate.setText("End Date");

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });


        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String month="", day="";
                                if (String.valueOf(monthOfYear + 1).length() == 1) {
                                    month = "0" + (monthOfYear + 1);
                                } else {
                                    month = "" + (monthOfYear + 1);
                                }

                                if (String.valueOf(dayOfMonth).length() == 1) {
                                    day = "0" + (dayOfMonth);
                                } else {
                                    day = "" + (dayOfMonth);
                                }
                                endStringDate = year + "-" + month  + "-" + day;
                                tv_endDate.setText(endStringDate);
                                // Loads only when both ends are set. Picking an end date before
                                // any start date only updates the label.
                                if (startStringDate != null) {
                                    loadData(startStringDate,endStringDate);
                                }

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mRecyclerView = (RecyclerView) findViewById(R.id.rechargereport_recyclerview);
        rblReports = new ArrayList<>();
        handler = new Handler();
        // rblReports must already exist here, because showAepsReport clears it when the response
        // arrives.
        loadData(null, null);


        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AepsReportAdapter(rblReports, mRecyclerView, this);
        // Until a filter runs, the adapter displays rblReports itself.
        shownReports = rblReports;
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // null item shows the loading row
                final ArrayList<RBLReport> shown = shownReports;
                shown.add(null);
                mAdapter.notifyItemInserted(shown.size() - 1);
                // After two seconds the placeholder row is removed and the adapter is told loading
                // is done. No further records are requested.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shown.remove(shown.size() - 1);
                        // After the removal, the size equals the placeholder's old index, so that
                        // position is reported as removed.
                        mAdapter.notifyItemRemoved(shown.size());
                        mAdapter.setLoaded();
                    }
                }, 2000);
            }
        });
    }

    private void loadData(String startdate, String enddate) {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String selectedDate = String.valueOf(year); // Date string
        String previousDate;
        String monthString, previousMonthString;
        String dayString, previousDayString;

        if (String.valueOf(month).length() == 1) {
            monthString = "" + (month + 1);
            previousMonthString = "" + ((Integer.valueOf(monthString)) - 1);
        } else {
            monthString = "" + (month + 1);
            previousMonthString = "" + ((Integer.valueOf(monthString)) - 1);
        }

        if (String.valueOf(day).length() == 1) {
            dayString = "0" + (day);
            previousDayString = "" + ((Integer.valueOf(dayString)) - 1);
        } else {
            dayString = "" + (day);
            previousDayString = "" + ((Integer.valueOf(dayString)) - 1);
        }
        selectedDate += "-" + monthString + "-" + dayString;
        previousDate = (year) + "-0" + (previousMonthString) + "-0" + (previousDayString);

        // With no dates given, getFirstDate supplies the range: index 1 (one month back) is the
        // start and index 0 (today) is the end. Otherwise the picked strings pass through
        // unchanged.
        if (startdate == null && enddate == null) {
            restServiceUrl.getAepsReport(getFirstDate()[1], getFirstDate()[0]);
        } else {
            restServiceUrl.getAepsReport(startdate, enddate);
        }
    }

    /**
     * Rebuilds tempRBLReports from the given list. Type 0 copies every entry, and types 1 to 3
     * keep non-null records whose processing code is in a fixed set. A null list or an unknown
     * type leaves the display as it is. After a filter, the adapter shows tempRBLReports.
     */
    private void aepsReportFilterByType(ArrayList<RBLReport> rblReports, int filterType) {
        if (filterType == 0) {
            if (rblReports != null) {
                tempRBLReports.clear();
                tempRBLReports.addAll(rblReports);
                mAdapter.updateList(tempRBLReports);
                shownReports = tempRBLReports;
                mAdapter.notifyDataSetChanged();
            }
        } else if(filterType == 1){
            if (rblReports != null) {
                tempRBLReports.clear();
                for (RBLReport rblReport : rblReports) {
                    // Codes are compared as exact strings, so "10" does not match "010".
                    if (rblReport != null && (rblReport.getProcessingCode().equals("010")
                            || rblReport.getProcessingCode().equals("004")
                            || rblReport.getProcessingCode().equals("002")
                            || rblReport.getProcessingCode().equals("15")
                            || rblReport.getProcessingCode().equals("18"))) {
                        tempRBLReports.add(rblReport);
                    }
                }
                mAdapter.updateList(tempRBLReports);
                shownReports = tempRBLReports;
                mAdapter.notifyDataSetChanged();
            }
        }else if(filterType == 3){
            if (rblReports != null) {
                tempRBLReports.clear();
                for (RBLReport rblReport : rblReports) {
                    if (rblReport != null && rblReport.getProcessingCode().equals("210000")) {
                        tempRBLReports.add(rblReport);
                    }
                }
                mAdapter.updateList(tempRBLReports);
                shownReports = tempRBLReports;
                mAdapter.notifyDataSetChanged();
            }
        }else if(filterType == 2) {
            if (rblReports != null) {
                tempRBLReports.clear();
                for (RBLReport rblReport : rblReports) {
                    if (rblReport != null && (rblReport.getProcessingCode().equals("011")
                            || rblReport.getProcessingCode().equals("16")
                            || rblReport.getProcessingCode().equals("001")
                            || rblReport.getProcessingCode().equals("003")
                            || rblReport.getProcessingCode().equals("19"))) {
                        tempRBLReports.add(rblReport);
                    }
                }
                mAdapter.updateList(tempRBLReports);
                shownReports = tempRBLReports;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the contents of rblReports with the response and then reapplies the spinner's
     * current selection, so the display always reflects the active filter. A null response leaves
     * an empty list.
     */
    @Override
    public void showAepsReport(ArrayList<RBLReport> rblReports, int size) {
        int totalResult = 0;
        this.rblReports.clear();
        if (rblReports != null) {

            for (RBLReport rbl : rblReports) {
                this.rblReports.add(rbl);
                Log.d("AepsReport List:: ", " " + rbl.getOrderId());
                if (mAdapter != null)
                    mAdapter.notifyItemInserted(rblReports.size());
                totalResult = totalResult + 1;
            }
            Log.d("AepsActivity ::", new Gson().toJson(this.rblReports));
        }
        aepsReportFilterByType(this.rblReports, txType.getSelectedItemPosition());
        totalResultgot = totalResult;
    }

    /**
     * Returns today at index 0 and the date one month earlier at index 1, both as yyyy-MM-dd.
     * Calendar clamps the day, so the 31st of March goes back to the last day of February. Both
     * values are also stored in todate and fromdate.
     */
    private String[] getFirstDate() {
        String[] dates = new String[2];

        Calendar start_date = Calendar.getInstance();
        df = new SimpleDateFormat("yyyy-MM-dd");
        start_date.add(Calendar.DAY_OF_MONTH, 0);
        todate = df.format(start_date.getTime());
        dates[0] = todate;
        start_date.add(Calendar.MONTH, -1);
        fromdate = df.format(start_date.getTime());
        dates[1] = fromdate;

        return dates;
    }
}
