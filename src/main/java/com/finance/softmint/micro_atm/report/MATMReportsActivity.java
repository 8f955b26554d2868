/*
 * Shows a list of report entries for a date range and lets the user narrow that range with two
 * date pickers. onCreate wires the views, asks for storage permissions when write access is
 * missing, starts a load for the default range of one month back to today, then builds the
 * RecyclerView and its adapter. Picking a start date clears the end label, and picking an end date
 * is what calls loadData with both chosen dates. Entries come back through report(), the
 * IReportData method, which reverses them and swaps in a new adapter.
 */
package com.finance.softmint.micro_atm.report;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.mplan.fragmentitemadapter.OnLoadMoreListener;
import com.finance.softmint.micro_atm.IReportData;
import com.finance.softmint.micro_atm.models.matm_report.MicroReportResponse;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.beltabex.bean.Response;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MATMReportsActivity extends AppCompatActivity implements IReportData {

    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter; report() replaces it with the list it receives, and the
     * load-more listener appends and removes a null placeholder on whichever list this field holds
     * when it fires.
     */
    private ArrayList<MicroReportResponse.MicroreportEntity> rblReports;
    private SimpleDateFormat df;

    private LinearLayoutManager mLayoutManager;
    private MATMReportAdapter mAdapter;

    private ImageView back_image;
    /**
     * Set by getFirstDate to the default to and from dates; loadData's parameters share these
     * names and shadow them.
     */
    private String fromdate;
    private String todate;


    /**
     * Created in onCreate on the main thread, so the delayed runnable in the load-more listener
     * also runs on that thread and can touch the adapter.
     */
    private Handler handler;


    private RestServiceUrlImpl restServiceUrl;
    private int totalResultgot =0;


    private int pos;

    /**
     * Today's date as Calendar reports it, with a zero-based month; both picker handlers overwrite
     * these before opening a dialog so it starts on the current day.
     */
    private int mYear, mMonth, mDay;
    TextView tv_startDate, tv_endDate;
    /**
     * Picked dates as yyyy-MM-dd strings; the end picker passes both to loadData, and
     * startStringDate stays null until a start date is chosen.
     */
    private String startStringDate,endStringDate;

        private Spinner txType;
    private ArrayList<Response> tempRBLReports;

    private LinearLayout mNoReportFound;

    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm_reports);
        tv_startDate = findViewById(R.id.rechargerepo_tvstartdate);

        tv_endDate = findViewById(R.id.rechargerepo_tvenddate);


        back_image = (ImageView) findViewById(R.id.rechargerepo_backimage);
        txType = (Spinner) findViewById(R.id.spinner_txType);

        mNoReportFound = (LinearLayout) findViewById(R.id.no_report_found_layout);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading Data...");


        tempRBLReports = new ArrayList<>();

        restServiceUrl = new RestServiceUrlImpl(this);

        // Permissions are requested only when write access is not already granted; the result is
        // not waited on, so loading continues either way.
        if (!checkWriteExternalPermission()) {
            checkPermission();
        }



            Log.d("AEPS REPORT", "onCreate() returned:");


        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(MATMReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // DatePicker months run from 0, so one is added; month and day are
                                // then padded to two digits, e.g. month index 2 and day 7 give a
                                // string ending in -03-07.
                                monthOfYear = monthOfYear + 1;
                                String month, day;
                                if (String.valueOf(monthOfYear).length() == 1) {
                                    month = "0" + monthOfYear;
                                } else {
                                    month = String.valueOf(monthOfYear);
                                }
                                if (String.valueOf(dayOfMonth).length() == 1) {
                                    day = "0" + dayOfMonth;
                                } else {
                                    day = String.valueOf(dayOfMonth);
                                }

                                startStringDate = year + "-"
                                        + (month) + "-"
                                        + (day);

                                tv_startDate.setText(startStringDate);
                                // Resetting the end label means a new start date must be followed
                                // by a new end pick, since only the end picker triggers a load.
                                tv_endDate.setText("End Date");
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(MATMReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // Same zero-based month fix and two-digit padding as the start
                                // picker, so both strings share the yyyy-MM-dd shape.
                                monthOfYear = monthOfYear + 1;
                                String month, day;
                                if (String.valueOf(monthOfYear).length() == 1) {
                                    month = "0" + monthOfYear;
                                } else {
                                    month = String.valueOf(monthOfYear);
                                }
                                if (String.valueOf(dayOfMonth).length() == 1) {
                                    day = "0" + dayOfMonth;
                                } else {
                                    day = String.valueOf(dayOfMonth);
                                }

                                endStringDate =  year + "-"
                                        + (month) + "-"
                                        + (day);

                                tv_endDate.setText(endStringDate);

                                // Picking an end date is the only user action that reloads; if no
                                // start date was picked yet, the null start goes through
                                // loadData's explicit-range branch as is.
                                loadData(startStringDate,endStringDate);

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();

            }
        });

        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.rechargereport_recyclerview);
        rblReports = new ArrayList<MicroReportResponse.MicroreportEntity>();
        handler = new Handler();


        // The first load uses the default one-month range; it runs before the adapter below
        // exists, and report() handles a null adapter by showing the no-report view.
        loadData(null,null);


        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MATMReportAdapter(rblReports, mRecyclerView,MATMReportsActivity.this);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                final ArrayList<MicroReportResponse.MicroreportEntity> list = rblReports;
                final MATMReportAdapter adapter = mAdapter;
                // A null entry is appended as a temporary last row while loading, then removed two
                // seconds later.
                list.add(null);
                adapter.notifyItemInserted(list.size() - 1);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //remove progress item
                        list.remove(list.size() - 1);
                        // After the removal the list size equals the index the placeholder had,
                        // e.g. with 10 real rows the placeholder sat at 10 and the size is back to
                        // 10. No new entries are fetched here; the runnable only removes the
                        // placeholder and calls setLoaded.
                        adapter.notifyItemRemoved(list.size());
                        adapter.setLoaded();
                    }
                }, 2000);
            }
        });

    }



    /**
     * Requests entries for a range through getReports, start date first. Only when both arguments
     * are null does it use getFirstDate's default range; any other pair, including one with a
     * single null, is passed through unchanged.
     */
    public void loadData(String fromdate,String todate){
        // For getting Current Date
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        String year = String.valueOf(mYear);
        int month = mMonth + 1;
        String mon;
        String prevMon;
        if (String.valueOf(month).length() == 1) {
            mon = "" + month;
            prevMon = "" + (Integer.valueOf(mon) - 1);
        } else {
            mon = "" + month;
            prevMon = "" + (Integer.valueOf(mon) - 1);
        }

        String day;
        String prevDay;
        if (String.valueOf(mDay).length() == 1) {
            day = "0" + mDay;
            prevDay = "" + (Integer.valueOf(day) - 1);
        } else {
            day = "" + mDay;
            prevDay = "" + (Integer.valueOf(day) - 1);
        }
        String s_today = year + "-" + mon + "-" + day;
        String s_oneMonthBack = year + "-0" + prevMon + "-0" + prevDay;

        if(fromdate==null&&todate==null) {
            // getFirstDate returns the to-date at index 0 and the from-date at index 1, so index 1
            // goes first; each call builds the range from a fresh Calendar.
            restServiceUrl.getReports(getFirstDate()[1], getFirstDate()[0]);
        }else {
                restServiceUrl.getReports(fromdate,todate);

        }

    }

    /**
     * Asks for read and write external storage through Dexter; both listener callbacks are empty,
     * so neither a grant nor a denial changes what this screen does.
     */
    private void checkPermission() {


        Dexter.withActivity(MATMReportsActivity.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            }
        }).check();

    }


    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted; the read permission is not checked
     * here, so a missing read grant alone does not lead to a request.
     */
    private boolean checkWriteExternalPermission()
    {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int res = this.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void report(ArrayList<MicroReportResponse.MicroreportEntity> rblReports) {
        // A null result leaves the current list and views untouched; an empty one clears the rows
        // and shows the no-report view. The list is reversed
        // in place, so rows show in the opposite order from the response.
        if (rblReports != null) {
            // The received list becomes the backing list itself, so the reversal below also
            // changes the caller's list object.
            this.rblReports=rblReports;
            Collections.reverse(this.rblReports);
            if (mAdapter != null) {
                mNoReportFound.setVisibility(rblReports.isEmpty() ? View.VISIBLE : View.GONE);
                // A fresh adapter is built for each result rather than notifying the old one of
                // changes.
                mAdapter = new MATMReportAdapter(this.rblReports, mRecyclerView,MATMReportsActivity.this);
                mRecyclerView.setAdapter(mAdapter);
            }
            else {
                // Here the no-report view is shown even if the list has entries.
                mNoReportFound.setVisibility(View.VISIBLE);
            }
        }

         }

         /**
          * Builds the default range as yyyy-MM-dd strings, index 0 today and index 1 one calendar
          * month earlier, and also stores them in todate and fromdate. Calendar.add clamps the
          * day, so from the 31st of a month whose previous month has 30 days the from-date is the
          * 30th.
          */
         private String[] getFirstDate(){
        String[] dates = new String[2];
        Calendar c = Calendar.getInstance();

        df = new SimpleDateFormat("yyyy-MM-dd");
        //set calendar date to current date
        c.add(Calendar.DATE, 0);
        todate = df.format(c.getTime());
        dates[0] = todate;

        //move calendar to previous month
        c.add(Calendar.MONTH, -1);

        fromdate = df.format(c.getTime());
        dates[1] = fromdate;
        return dates;
    }
}
