/*
 * Checks the recharge report for SM1001 in two passes. The first is the default listing started
 * with flag "1". The second comes from picking two days on the duration sheet, which finishes the
 * report and starts a fresh one with flag "2" for that range. In the ranged report, tapping a row
 * opens a complaint screen. The recharge helper records rows on the server, with a date only when
 * one is given.
 */
package com.finance.softmint.activity.report;

import static com.finance.softmint.activity.Screens.tapDay;
import static com.finance.softmint.activity.Screens.tapRow;
import static com.finance.softmint.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.ComplainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeReportActivityTest {

    @Test
    public void listsTheRechargesOfTheLastWeekThenOfThePickedRange() throws Exception {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DATE, -3);
        // This row is dated three days back and is expected in the default listing but not in the
        // yesterday-to-today range.
        recharge(server, "9876543210", new SimpleDateFormat("yyyy-MM-dd").format(threeDaysAgo.getTime()));
        // This row carries no date field, yet the assertions expect it in both the default listing
        // and the yesterday-to-today range.
        recharge(server, "9912345678", null);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), RechargeReportActivity.class).putExtra("flag", "1");
        RechargeReportActivity report = Robolectric.buildActivity(RechargeReportActivity.class, start).setup().get();
        // The list is filled from a server reply, so the count is read only after settle lets that
        // reply land.
        StandIn.settle();
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.rechargelist)).getAdapter().getItemCount());

        report.findViewById(R.id.textduration).performClick();
        // The sheet is a DialogFragment that only exists once the main looper runs the pending
        // fragment transaction; without idle, getFragments would be empty.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) report.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        tapDay(sheet.findViewById(R.id.calendarView1), yesterday);
        tapDay(sheet.findViewById(R.id.calendarView2), Calendar.getInstance());
        // Picking the end day is expected to close this report, which is then replaced by the
        // activity started next.
        assertTrue(report.isFinishing());

        Intent picked = shadowOf(report).getNextStartedActivity();
        assertEquals("2", picked.getStringExtra("flag"));
        RechargeReportActivity again = Robolectric.buildActivity(RechargeReportActivity.class, picked).setup().get();
        StandIn.settle();
        RecyclerView rows = again.findViewById(R.id.rechargelist);
        // Only the undated 9912345678 row falls in the picked range; the three-day-old one drops
        // out.
        assertEquals(1, rows.getAdapter().getItemCount());
        tapRow(rows, 0);
        assertEquals("9912345678  JIO", text(rows.getChildAt(0), R.id.report_title));
        Intent complaint = shadowOf(again).getNextStartedActivity();
        // Tapping a row is expected to start ComplainActivity with the extra count set to "1".
        assertEquals(ComplainActivity.class.getName() + " 1", complaint.getComponent().getClassName() + " " + complaint.getStringExtra("count"));
    }

    private static void recharge(StandInServer server, String mobile, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", "SM1001");
        row.addProperty("tid", "RC" + mobile);
        row.addProperty("mobile", mobile);
        row.addProperty("operator", "JIO");
        row.addProperty("amount", "149");
        row.addProperty("status", "SUCCESS");
        // The date is optional so a test can record a row the server must date by itself.
        if (date != null) {
            row.addProperty("date", date);
        }
        server.record("recharges", row);
    }
}
