/*
 * Opens the transfer report for the remitter stored in ICICIImpsSession and lets the user pick
 * another range. onCreate takes the range from the Intent when "flag" is "2" and otherwise
 * computes the last seven days. It then asks ICICIDMROperations for the report, with the progress
 * bar showing and the report layout hidden. Tapping the duration text opens
 * ICICIDMRBottomSheetFragment with the two date fields. Completing a range there starts a new
 * instance of this screen and finishes this one.
 */
package com.finance.softmint.icici_imps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.dialog.ICICIDMRBottomSheetFragment;
import com.finance.softmint.icici_imps.retrofit.ICICIDMROperations;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * ICICI transfer report: the last seven days, or with "flag" "2" the "startdate".."enddate" picked
 * in the range sheet.
 */
public class ICICIImpsReportActivity extends AppCompatActivity {

    @BindView(R.id.dmrreport_progress)
    ProgressBar dmrreport_progress;
    @BindView(R.id.impsreportlist)
    RecyclerView impsreportlist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutdmrreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * Index 0 is the duration text, the only one of the two given a listener here.
     */
    @BindViews({R.id.textduration, R.id.textfilter})
    List<TextView> textViews;
    /**
     * Index 0 is the start field and index 1 the end field; the sheet receives them in that order.
     */
    @BindViews({R.id.startdate, R.id.enddate})
    List<EditText> editTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_report);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("ICICI IMPS Report");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String flag = getIntent().getStringExtra("flag");
        String fromdate = getIntent().getStringExtra("startdate");
        String todate = getIntent().getStringExtra("enddate");
        // Any other flag, including none, discards the extras and uses the range from seven days
        // ago to today: if today is the 10th, the range runs from the 3rd to the 10th.
        if (!"2".equals(flag)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            todate = df.format(c.getTime());
            c.add(Calendar.DATE, -7);
            fromdate = df.format(c.getTime());
        }
        // The progress bar is shown and the report layout hidden before the request; both views
        // are handed to ICICIDMROperations along with the list.
        dmrreport_progress.setVisibility(View.VISIBLE);
        layoutdmrreport.setVisibility(View.INVISIBLE);
        // The flag is passed on unchanged and may be null.
        new ICICIDMROperations(this, dmrreport_progress, impsreportlist, layoutdmrreport)
                .getDmrRemport(new ICICIImpsSession(this).getUserDetails().get("rem_id"), fromdate, todate, flag);
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ICICIDMRBottomSheetFragment sheet = ICICIDMRBottomSheetFragment.newInstance(editTexts.get(0), editTexts.get(1), "1");
                sheet.setAllowEnterTransitionOverlap(true);
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        });
    }
}
