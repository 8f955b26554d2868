// Skeleton: compiles its callers; the imps issue writes it.
package com.finance.softmint.icici_imps.activity;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ICICIImpsReportActivity extends AppCompatActivity {
    ProgressBar dmrreport_progress;
    RecyclerView impsreportlist;
    RelativeLayout layoutdmrreport;
    Toolbar toolbar;
    List<TextView> textViews;
    List<EditText> editTexts;
}
