/*
 * Seeds three successful bank transfers for SM1001 and checks the report list in three states. The
 * first is the default listing opened with flag "1". The second is the listing for a range picked
 * on the calendar sheet, which opens the report again with flag "2". The third is that same range
 * after a refresh from the menu. The helpers day and moved date every seeded row relative to
 * today, so the expected counts hold on whatever day the test runs.
 */
package com.finance.softmint.activity.report;

import static com.beltabex.ImpsScreens.next;
import static com.beltabex.ImpsScreens.open;
import static com.beltabex.ImpsScreens.row;
import static com.beltabex.ImpsScreens.sheet;
import static com.beltabex.ImpsScreens.tap;
import static com.beltabex.ImpsScreens.tapDay;
import static com.beltabex.ImpsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.ImpsScreens;
import com.finance.softmint.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class P2AReportActivityTest {

    @Test
    public void listsTheWeeksMovesToBankThenThoseOfThePickedRange() throws Exception {
        StandInServer server = ImpsScreens.signIn();
        // Offsets are added to today, so -20 and -12 lie more than a week back and 0 is today; the
        // default listing is expected to hold only the 900.00 row.
        moved(server, "500.00", -20);
        moved(server, "700.00", -12);
        moved(server, "900.00", 0);

        P2AReportActivity report = open(P2AReportActivity.class, new Intent().putExtra("flag", "1"));
        RecyclerView rows = report.findViewById(R.id.rechargelist);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("A/c 30011122233 Rs 900.00  SUCCESS", text(row(rows, 0), R.id.report_title) + " " + text(row(rows, 0), R.id.report_amount));

        tap(report.findViewById(R.id.textduration));
        View picker = sheet(report);
        // The range from 15 days back to today takes in the -12 and 0 rows but not the -20 one,
        // which is why the reopened report shows 2 rows.
        tapDay(picker.findViewById(R.id.calendarView1), day(-15));
        tapDay(picker.findViewById(R.id.calendarView2), day(0));
        Intent picked = next(report, P2AReportActivity.class);
        assertEquals("2", picked.getStringExtra("flag"));
        P2AReportActivity range = open(P2AReportActivity.class, picked);
        assertEquals(2, range.<RecyclerView>findViewById(R.id.rechargelist).getAdapter().getItemCount());

        // A row from yesterday falls inside the picked range, so after the refresh and settle the
        // count goes from 2 to 3.
        moved(server, "300.00", -1);
        shadowOf(range).clickMenuItem(R.id.action_refresh);
        StandIn.settle();
        assertEquals(3, range.<RecyclerView>findViewById(R.id.rechargelist).getAdapter().getItemCount());
    }

    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return day;
    }

    private static void moved(StandInServer server, String amount, int daysAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", "SM1001");
        row.addProperty("accountNo", "30011122233");
        row.addProperty("amount", amount);
        row.addProperty("status", "SUCCESS");
        // A negative offset dates the row in the past; the date is written as yyyy-MM-dd in the
        // JVM's default time zone.
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(day(daysAgo).getTime()));
        server.record("p2aTransfers", row);
    }
}
