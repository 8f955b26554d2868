/*
 * Files two complaints through ComplainActivity and then opens the complaint report. The first is
 * sent with the spinner's initial type after a date is picked. The second picks the first entry of
 * the MaterialSpinner popup, which is reached through reflection. Each submission is checked in
 * turn against the server's "complaints" list. The report is built from the second Intent the form
 * started, and its rows are laid out and read.
 */
package com.finance.softmint.activity;

import static com.finance.softmint.activity.Screens.alert;
import static com.finance.softmint.activity.Screens.setText;
import static com.finance.softmint.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.report.ComplainReportActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {

    @Test
    public void filesAComplaintThenListsItInTheComplaintReport() throws Exception {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        // "flag" goes in as the int 2, while the report Intent below carries "flag" as the String
        // "1".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class).putExtra("flag", 2);
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class, start).setup().get();
        // Views are looked up from the decor view, the root of the whole window.
        View root = form.getWindow().getDecorView();
        setText(root, R.id.editsubtid, "GEN-1");
        setText(root, R.id.editdescribe, "Where is my commission statement");
        root.findViewById(R.id.editdate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.btnsendcomplain).performClick();
        StandIn.settle();
        // Before any pick, the first complaint is stored with the type "General enquiry".
        assertEquals("General enquiry", StandInServer.str(server.list("complaints").get(0).getAsJsonObject(), "type"));

        // MaterialSpinner keeps its popup ListView in the private field "listView"; reflection
        // reaches it so an item click can be fired directly.
        Field popupList = MaterialSpinner.class.getDeclaredField("listView");
        popupList.setAccessible(true);
        ListView types = (ListView) popupList.get(root.findViewById(R.id.complaintype));
        // Picking position 0 is what makes the second complaint go in as "RECHARGE".
        types.getOnItemClickListener().onItemClick(types, null, 0, 0);
        setText(root, R.id.editsubtid, "RC1001");
        setText(root, R.id.editdescribe, "Recharge not received");
        root.findViewById(R.id.btnsendcomplain).performClick();
        StandIn.settle();
        assertEquals("Complaint registered: we will get back to you soon", alert());
        assertEquals("RECHARGE", StandInServer.str(server.list("complaints").get(1).getAsJsonObject(), "type"));

        // The first started Intent is taken and dropped, so the next call returns the one that
        // opens the report.
        shadowOf(form).getNextStartedActivity();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("flag"));
        ComplainReportActivity report = Robolectric.buildActivity(ComplainReportActivity.class, next).setup().get();
        StandIn.settle();
        RecyclerView rows = report.findViewById(R.id.rechargelist);
        // tapRow measures and lays the list out at 480 by 1600 first, so its rows exist as
        // children when getChildAt reads them below.
        Screens.tapRow(rows, 0);
        assertEquals("General enquiry: GEN-1, RECHARGE: RC1001", text(rows.getChildAt(0), R.id.report_title) + ", "
                + text(rows.getChildAt(1), R.id.report_title));
    }
}
