/*
 * Checks the AEPS report list for SM1001. Three rows are seeded: two undated ones with processing
 * codes 18 and 19, and one dated 40 days back with code 19. The test then filters by transaction
 * type with the spinner and moves both report dates back to the old day. The row helper records
 * report entries, and pick sets a date through the DatePickerDialog that a date field opens.
 */
package com.finance.softmint.aeps;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.aeps.Aeps.AepsReportsActivity;
import com.finance.softmint.icici_aeps.AepsKit;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AepsReportsActivityTest {
    @Test
    public void spinnerFiltersAndPickedDatesReload() {
        // AepsKit.agent returns the server with SM1001 signed in as an AEPS agent.
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        Calendar old = Calendar.getInstance();
        old.add(Calendar.DAY_OF_MONTH, -40);
        row(s, "YB1", "18", null);
        row(s, "YB2", "19", null);
        row(s, "YB3", "19", new SimpleDateFormat("yyyy-MM-dd").format(old.getTime()));
        AepsReportsActivity report = Robolectric.buildActivity(AepsReportsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AepsReportsActivity.class)).setup().get();
        StandIn.settle();
        RecyclerView rows = report.findViewById(R.id.rechargereport_recyclerview);
        // The default range leaves out the 40-day-old row, so only YB1 and YB2 are counted.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((Spinner) report.findViewById(R.id.spinner_txType)).setSelection(2);
        StandIn.settle();
        // Spinner position 2 keeps one of the two undated rows. Since the old range later shows
        // only the code 19 row YB3, the filter is the one for code 19.
        assertEquals(1, rows.getAdapter().getItemCount());
        pick(report.findViewById(R.id.rechargerepo_tvstartdate), old);
        pick(report.findViewById(R.id.rechargerepo_tvenddate), old);
        StandIn.settle();
        // With start and end both set to the old day, the type filter still applies and YB3 is the
        // only match.
        assertEquals(1, rows.getAdapter().getItemCount());
        // View holders exist only after a layout pass, so findViewHolderForAdapterPosition would
        // return null without it.
        AepsKit.layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("YB3", ((TextView) row.findViewById(R.id.list_recharge_tx_no)).getText());
        // The seeded row has no balance or remark fields, so both views are expected to be empty.
        assertEquals("", ((TextView) row.findViewById(R.id.list_item_tv_balance_amount)).getText().toString()
                + ((TextView) row.findViewById(R.id.tv_list_remark)).getText());
    }

    private static void row(StandInServer s, String orderId, String code, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", "SM1001");
        row.addProperty("orderId", orderId);
        row.addProperty("processingCode", code);
        // An undated row is for the server to date.
        if (date != null) {
            row.addProperty("date", date);
        }
        s.record("rblReport", row);
    }

    private static void pick(TextView field, Calendar day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from 0, the same as DatePicker, so the month passes straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The date is applied to the field only when the positive button is pressed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
