/*
 * Shows a KYC report list for a chosen date range and user type, fetched from the server through
 * Retrofit and drawn with KYCListAdapter. On start, the range comes either from the launching
 * intent or from the last seven days, and the user-type spinner is filled with the roles that the
 * logged-in user's role may view. Every fetch goes through checkUserKYCReport, which runs once on
 * start and again whenever the spinner moves to a different role. Tapping a FAILED report reopens
 * it in KYCFragment for editing, and tapping any other report shows its remarks; the add button
 * opens KYCFragment for a new entry.
 */
package com.finance.softmint.kyc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.dialog.RechargeBottomSheetFragment;
import com.finance.softmint.kyc.KycReport.KYCReportResponse;
import com.finance.softmint.kyc.KycReport.Kycreport;
import com.finance.softmint.kyc.KycReport.Report;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.RecyclerTouchListener;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KYCListAcitivity extends AppCompatActivity {

    private ImageView mBack;
    private RecyclerView mKYCList;
    private LinearLayout mNoKCYList;
    private FloatingActionButton mDoKYCFloatingActionButton;
    /**
     * Rows from the latest successful, non-empty response; the tap handler indexes into this list
     * by position.
     */
    private List<Report> mReports;
    private String flag;
    private TextView mRemainingPins;
    private ProgressDialog mProgressDialog;
    private SessionManager mSessionManager;
    private EditText mStartDate, mEndDate;
    private SimpleDateFormat df;
    /**
     * Current range in yyyy-MM-dd form, set by the intent path or by getFirstDate and reused when
     * the spinner triggers a new fetch.
     */
    private String fromdate, todate;
    private FloatingActionButton mFilter;
    private Spinner mUserType;
    private ArrayList<String> mUsers;
    /**
     * Role id, as text, of the last requested user type; each spinner selection is compared with
     * it to skip a repeat fetch.
     */
    private String mUserType_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_y_c_list_acitivity);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");
        mSessionManager = new SessionManager(this);
        flag = getIntent().getStringExtra("flag");
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.backImg);
        mKYCList = findViewById(R.id.list_kyc);
        mDoKYCFloatingActionButton = findViewById(R.id.float_add_kyc);
        mNoKCYList = findViewById(R.id.id_no_kyc_list);
        mRemainingPins = findViewById(R.id.tv_remain_pin);
        mFilter = findViewById(R.id.float_filter);
        mStartDate = findViewById(R.id.startdate);
        mEndDate = findViewById(R.id.enddate);
        mUserType = findViewById(R.id.userList);

        // The stored "urole" value must be numeric or parseInt throws. This local array shadows
        // the mUsers field, and it is what both the listener and the initial preset read.
        final String[] mUsers = getUserType(Integer.parseInt(mSessionManager.getUserDetails().get("urole")));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mUsers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUserType.setAdapter(adapter);
        mUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the label back to a numeric id, so "DISTRIBUTOR" gives "5". When the
                // spinner first reports position 0, the id matches the one preset below, so no
                // duplicate request is sent.
                String type = String.valueOf(getRoleId(mUsers[position]));
                if (type.equals(mUserType_)) {
                    return;
                }
                mUserType_ = type;
                checkUserKYCReport(fromdate, todate, mUserType_);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mKYCList.addOnItemTouchListener(new RecyclerTouchListener(this, mKYCList, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Only a report whose status is FAILED, in any letter case, can be reopened; the
                // Report is passed as a Parcelable with IsEdit set to true.
                if (mReports.get(position).getStatus().equalsIgnoreCase("FAILED")) {
                    Intent mIntent = new Intent(KYCListAcitivity.this, KYCFragment.class);
                    mIntent.putExtra("Data", (Parcelable) mReports.get(position));
                    mIntent.putExtra("IsEdit", true);
                    startActivity(mIntent);
                } else {
                    Toast.makeText(KYCListAcitivity.this, "" + mReports.get(position).getRemarks(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        mDoKYCFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(KYCListAcitivity.this, KYCFragment.class);
                mIntent.putExtra("IsEdit", false);
                startActivity(mIntent);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        mFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeBottomSheetFragment fragment = RechargeBottomSheetFragment.newInstance(mStartDate, mEndDate, "001");
                fragment.setAllowEnterTransitionOverlap(true);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

        // Presets the user type to the first allowed role before any fetch; for a role outside 2
        // to 5 the array is empty and the type is null.
        mUserType_ = mUsers.length > 0 ? String.valueOf(getRoleId(mUsers[0])) : null;
        // A flag of "2" takes the range from the startdate and enddate extras; any other value
        // uses the last seven days.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");

            checkUserKYCReport(fromdate, todate, mUserType_);
        } else {

            // getFirstDate returns {today, seven days ago}, so index 1 is the start and index 0
            // the end; each call also stores both dates in fromdate and todate.
            checkUserKYCReport(getFirstDate()[1], getFirstDate()[0], mUserType_);
        }
    }

    /**
     * Sends the SessionManager credentials together with the date range and role id; the progress
     * dialog is dismissed on every callback path.
     */
    private void checkUserKYCReport(String fromDate, String toDate, String userType) {
        mProgressDialog.show();
        RequestApi request = new RequestApi(new RequestInput(new Authentication(
                mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")),
                new Kycreport(fromDate, toDate, userType)));
        // Log only the report filter, never the credentials
        Log.e("TAG", "checkUserKYCReport: " + new Gson().toJson(new Kycreport(fromDate, toDate, userType)));

        RetrofitClient.getApiService().kycReport(request).enqueue(new Callback<KYCReportResponse>() {
            @Override
            public void onResponse(Call<KYCReportResponse> call, Response<KYCReportResponse> response) {
                mProgressDialog.dismiss();
                // A non-2xx response only dismisses the dialog and leaves whatever list or empty
                // view was already showing.
                if (response.isSuccessful()) {
                    // Status "1" with at least one report replaces the list with a new layout
                    // manager and adapter; status "1" with no reports, or any other status, clears
                    // the adapter and shows the empty view.
                    if (response.body().getStatus().equals("1")) {
                        if (response.body().getReport() != null && response.body().getReport().size() != 0) {
                            mNoKCYList.setVisibility(View.GONE);
                            mReports = response.body().getReport();
                            RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(KYCListAcitivity.this, LinearLayoutManager.VERTICAL, false);
                            mKYCList.setLayoutManager(recylerViewLayoutManager);
                            KYCListAdapter mAdapter = new KYCListAdapter(KYCListAcitivity.this, mReports);
                            mKYCList.setAdapter(mAdapter);
                        } else {
                            mKYCList.setAdapter(null);
                            mNoKCYList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mKYCList.setAdapter(null);
                        mNoKCYList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<KYCReportResponse> call, Throwable t) {
                // A network failure shows the empty view but keeps any adapter already set.
                mProgressDialog.dismiss();
                mNoKCYList.setVisibility(View.VISIBLE);
                Log.e("TAG", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Both dates use yyyy-MM-dd in the default time zone. Adding 0 days leaves c1 at the current
     * moment, and the later add of -7 moves it back a week, so dates[1] falls exactly seven
     * calendar days before dates[0].
     */
    private String[] getFirstDate() {
        String[] dates = new String[2];
        Calendar c1 = Calendar.getInstance();
        df = new SimpleDateFormat("yyyy-MM-dd");
        c1.add(Calendar.DATE, 0);
        todate = df.format(c1.getTime());
        dates[0] = todate;
        c1.add(Calendar.DATE, -7);
        fromdate = df.format(c1.getTime());
        dates[1] = fromdate;
        return dates;
    }

    /**
     * Lists the user types each role may filter by, widest first: role 5 sees only RETAILER, and
     * role 2 sees four types. Any other role gets an empty array.
     */
    private String[] getUserType(int Role_Id) {
        String[] users = {};
        switch (Role_Id) {
            case 5:
                users = new String[]{"RETAILER"};
                break;
            case 4:
                users = new String[]{"DISTRIBUTOR", "RETAILER"};
                break;
            case 3:
                users = new String[]{"SUPER DISTRIBUTOR", "DISTRIBUTOR", "RETAILER"};
                break;
            case 2:
                users = new String[]{"CHANEL PARTNER", "SUPER DISTRIBUTOR", "DISTRIBUTOR", "RETAILER"};
                break;
        }
        return users;
    }

    /**
     * Labels map to ids 6 down to 2, and an unknown label gives 0. Every label that getUserType
     * offers for role r maps to an id above r; for example, role 3 offers ids 4, 5 and 6.
     */
    private int getRoleId(String i) {
        int id = 0;
        switch (i) {
            case "RETAILER":
                id = 6;
                break;
            case "DISTRIBUTOR":
                id = 5;
                break;
            case "SUPER DISTRIBUTOR":
                id = 4;
                break;
            case "CHANEL PARTNER":
                id = 3;
                break;
            case "WHITE LABLE":
                id = 2;
                break;
        }
        return id;
    }
}
