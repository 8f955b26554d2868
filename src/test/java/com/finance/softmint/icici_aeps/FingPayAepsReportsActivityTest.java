/*
 * Makes one ICICI AEPS withdrawal of 700 through AepsKit, then opens the report list and taps its
 * first row. It follows the detail screen's need-help link to ComplainActivity and its download
 * link to PrintSelectActivity, which receives a file path that must exist.
 */
package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.ComplainActivity;
import com.finance.softmint.print.PrintSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FingPayAepsReportsActivityTest {
    @Test
    public void reportRowOpensDetailWithHelpAndPrint() {
        AepsKit.agent("SM1001", "pass@1001");
        // Device row 1 and amount 700 produce the transaction that fills report position 0.
        AepsKit.dashboard(ICICIAepsDashboard.class, new Intent(RuntimeEnvironment.getApplication(), ICICIAepsDashboard.class),
                1, "123412341234", "700");
        FingPayAepsReportsActivity report = Robolectric.buildActivity(FingPayAepsReportsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FingPayAepsReportsActivity.class)).setup().get();
        StandIn.settle();
        RecyclerView rows = report.findViewById(R.id.rechargereport_recyclerview);
        // AepsKit.layout measures the list at 480 wide and at most 4000 high. Without it,
        // findViewHolderForAdapterPosition(0) is null because no rows exist yet.
        AepsKit.layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(report).getNextStartedActivity();
        // The row sends its adapter position as pos. The default of -1 keeps a missing extra
        // distinct from row 0.
        assertEquals(0, detail.getIntExtra("pos", -1));

        // Built from the same intent, so the detail screen shows the transaction at pos 0.
        ICICIAepsFullReportActivity full = Robolectric.buildActivity(ICICIAepsFullReportActivity.class, detail).setup().get();
        assertEquals("SUCCESSFUL", ((TextView) full.findViewById(R.id.tv_aeps_report_trasaction_status)).getText().toString());
        full.findViewById(R.id.tv_aeps_report_needHelp).performClick();
        Intent help = shadowOf(full).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), help.getComponent().getClassName());
        // count arrives as the string "3", not as an int extra.
        assertEquals("3", help.getStringExtra("count"));
        full.findViewById(R.id.tv_aeps_report_download).performClick();
        Intent print = shadowOf(full).getNextStartedActivity();
        assertEquals(PrintSelectActivity.class.getName(), print.getComponent().getClassName());
        // Download writes a file and passes its path as Data, so the check is on disk rather than
        // on the intent alone.
        assertTrue(new File(print.getStringExtra("Data")).exists());
    }
}
