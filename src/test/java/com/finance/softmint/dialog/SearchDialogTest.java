/*
 * Records three recharges for SM1001, two of them on the same number, then opens the purchase
 * report with flag "1" and uses its menu search. The search dialog is expected to list only the
 * two recharges of the number searched for.
 */
package com.finance.softmint.dialog;

import static com.finance.softmint.activity.Screens.setText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.report.PurchaseReportActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchDialogTest {

    @Test
    public void findsTheRechargesOfANumberFromAReportsSearch() {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        for (String mobile : new String[]{"9876543210", "9912345678", "9876543210"}) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", "SM1001");
            row.addProperty("mobile", mobile);
            // The rows carry only userid and mobile, which is enough for the search by number.
            server.record("recharges", row);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PurchaseReportActivity.class).putExtra("flag", "1");
        PurchaseReportActivity report = Robolectric.buildActivity(PurchaseReportActivity.class, start).setup().get();
        StandIn.settle();
        // The search item opens a dialog; it does not filter the report list in place.
        shadowOf(report).clickMenuItem(R.id.action_search);
        Dialog search = ShadowDialog.getLatestDialog();
        setText(search.getWindow().getDecorView(), R.id.edit_search_number, "9876543210");
        search.findViewById(R.id.btn_search).performClick();
        StandIn.settle();
        // The results appear in the dialog's own list, and both 9876543210 rows match while
        // 9912345678 does not.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.search_list)).getAdapter().getItemCount());
    }
}
