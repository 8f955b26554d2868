/*
 * Shows a report screen that loads records for a date range through DMROperations and lets the
 * user open a bottom sheet to pick new dates. onCreate binds the views, reads the session's user
 * details and the intent's flag, and works out fromdate and todate. It then shows the progress bar
 * over the hidden report layout and hands the progress bar, list and layout to DMROperations,
 * which fetches with the session's userid and pass values. onDestroy strips drawable callbacks and
 * removes child views from the view tree.
 */
package com.beltabex.activity;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.RequestApi;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.utils.ImpsSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ImpsReportActivity extends AppCompatActivity {

    @BindView(R.id.dmrreport_progress)
    ProgressBar dmrreport_progress;
    @BindView(R.id.impsreportlist)
    RecyclerView impsreportlist;
    @BindView(R.id.layoutreport)
    RelativeLayout layoutdmrreport;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindViews({R.id.textduration,R.id.textfilter})
    List<TextView> textViews;
    @BindViews({R.id.startdate,R.id.enddate})
    List<EditText> editTexts;
    private HashMap<String,String> hashMap;
    private SimpleDateFormat df;
    /**
     * When computed here, fromdate and todate are yyyy-MM-dd strings; with flag "2" they hold
     * whatever the intent supplied.
     */
    private String fromdate,todate,name,startdate,flag;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.layoutdmrreport));
        // System.gc only asks the runtime to collect, and the runtime may do nothing.
        System.gc();
    }

    /**
     * Clearing each background's callback stops the drawable from keeping a reference to its view.
     * The walk is depth-first, so children are cleared before their parent's removeAllViews runs.
     */
    private void unbindDrawables(View view)
    {
        if (view.getBackground() != null)
        {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException,
        // so its children are left untouched.
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_report);
        // Must follow setContentView, because ButterKnife looks up the bound views in the content
        // set just above; every BindView field is null before this call.
        ButterKnife.bind(this);
        setupToolbar("DMR Report");
        ImpsSession impsSession=new ImpsSession(getApplicationContext());
        hashMap=impsSession.getUserDetails();
        // The launching intent must carry flag, since equals is called on it directly; only "2"
        // selects caller-supplied dates.
        flag=getIntent().getStringExtra("flag");
        if (flag.equals("2"))
        {
            fromdate=getIntent().getStringExtra("startdate");
            todate=getIntent().getStringExtra("enddate");
        } else {
            // Otherwise the range ends today and starts seven days earlier. Adding zero days
            // leaves c at now, so if today is the 10th of a month, todate is the 10th and fromdate
            // is the 3rd.
            Calendar c = Calendar.getInstance();
            df = new SimpleDateFormat("yyyy-MM-dd");
            c.add(Calendar.DATE, 0);
            todate = df.format(c.getTime());
            c.add(Calendar.DATE, -7);
            fromdate = df.format(c.getTime());
        }
        // The progress bar is shown and the report layout hidden before the request starts.
        dmrreport_progress.setVisibility(View.VISIBLE);
        layoutdmrreport.setVisibility(View.INVISIBLE);
        DMROperations dmrOperations=new DMROperations(ImpsReportActivity.this,dmrreport_progress,impsreportlist,layoutdmrreport);
        dmrOperations.getDmrRemport(fromdate,todate,hashMap.get("userid"),hashMap.get("pass"));
        // Tapping the duration label opens the bottom sheet with both date fields and the mode
        // string "1".
        textViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DMRBottomSheetFragment dMRBottomSheetFragment
                        = DMRBottomSheetFragment.newInstance(editTexts.get(0),editTexts.get(1),"1");
                dMRBottomSheetFragment.setAllowEnterTransitionOverlap(true);
                dMRBottomSheetFragment.show(getSupportFragmentManager(), dMRBottomSheetFragment.getTag());
            }
        });
    }

    /**
     * Hides the action bar's built-in title and sets the title on the toolbar instead; the back
     * arrow finishes the activity.
     */
    protected void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Cross-fades the report layout and the progress bar over the system short animation time.
     * Visibility is set before each fade and again when the fade ends, so the final state holds
     * after the alpha animation.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        layoutdmrreport.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutdmrreport.animate().setDuration(shortAnimTime).alpha(show ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                layoutdmrreport.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        dmrreport_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        dmrreport_progress.animate().setDuration(shortAnimTime).alpha(show ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                dmrreport_progress.setVisibility(show ? View.VISIBLE : View.GONE);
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
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    private void getRechargeReport(RequestApi requestApi){

    }
}
