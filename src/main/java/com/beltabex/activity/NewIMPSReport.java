/*
 * Opens a report screen that uses the same date-range logic as ImpsReportActivity but finds its
 * views by id instead of binding them. onCreate sets the layout and creates the session, then
 * initView looks up the views, reads the user details and computes the dates before calling
 * DMROperations.
 */
package com.beltabex.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.R;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class NewIMPSReport extends AppCompatActivity {

    ImageView mBack;
    RecyclerView mList;
    LinearLayout mNoData;
    ProgressBar mProgressBar;
    ImpsSession mImpsSession;
    private HashMap<String, String> hashMap;
    private SimpleDateFormat df;
    private String fromdate, todate, flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_i_m_p_s_report);
        // The session must exist before initView runs, because initView reads the user details
        // from it.
        mImpsSession = new ImpsSession(this);
        initView();

    }

    private void initView() {
        mBack = findViewById(R.id.img_back);
        mList = findViewById(R.id.item_list);
        mNoData = findViewById(R.id.no_data_found);
        mProgressBar = findViewById(R.id.progress_bar);
        hashMap = mImpsSession.getUserDetails();
        flag = getIntent().getStringExtra("flag");
        // The intent must carry flag, since equals is called on it; "2" takes both dates from the
        // intent.
        if (flag.equals("2")) {
            fromdate = getIntent().getStringExtra("startdate");
            todate = getIntent().getStringExtra("enddate");
        } else {
            // Otherwise the range runs from seven days ago to today, formatted as yyyy-MM-dd.
            Calendar c = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            c.add(Calendar.DATE, 0);
            todate = df.format(c.getTime());
            c.add(Calendar.DATE, -7);
            fromdate = df.format(c.getTime());
        }

        // null goes in the slot where ImpsReportActivity passes its report layout.
        DMROperations dmrOperations = new DMROperations(NewIMPSReport.this, mProgressBar, mList, null);
        dmrOperations.getDmrRemport(fromdate, todate, hashMap.get("userid"), hashMap.get("pass"));
    }
}
