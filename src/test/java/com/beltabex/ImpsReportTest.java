/*
 * Robolectric test of the IMPS report flow. It signs in through ImpsScreens and records two
 * transfers on the returned server, one dated twenty days back and one with no date field. It then
 * checks that the default list shows only the undated one, that tapping it opens a details screen,
 * and that its download button saves a receipt image. Finally it checks that a range starting a
 * day before the older transfer lists both. The static ImpsScreens helpers open activities, find
 * rows, tap views and read texts.
 */
package com.beltabex;

import static com.beltabex.ImpsScreens.next;
import static com.beltabex.ImpsScreens.open;
import static com.beltabex.ImpsScreens.row;
import static com.beltabex.ImpsScreens.sheet;
import static com.beltabex.ImpsScreens.tap;
import static com.beltabex.ImpsScreens.tapDay;
import static com.beltabex.ImpsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.activity.DetailsReportActivity;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.activity.NewIMPSReport;
import com.finance.softmint.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImpsReportTest {

    @Test
    public void listsTheWeeksTransfersOpensOneSavesItsReceiptThenListsAPickedRange() throws Exception {
        // Transfers are recorded on this server before any report opens, because each screen's row
        // count is asserted right after it opens.
        StandInServer server = ImpsScreens.signIn();
        Calendar twentyDaysAgo = Calendar.getInstance();
        // Twenty days back keeps this transfer out of the default list but inside the range picked
        // later.
        twentyDaysAgo.add(Calendar.DATE, -20);
        // Receipt 201 gets an explicit yyyy-MM-dd date, while receipt 202 passes null so its row
        // has no date key.
        transfer(server, "201", new SimpleDateFormat("yyyy-MM-dd").format(twentyDaysAgo.getTime()));
        transfer(server, "202", null);

        // flag "1" opens the default listing, where only receipt 202 is expected.
        NewIMPSReport report = open(NewIMPSReport.class, new Intent().putExtra("flag", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        RecyclerView rows = report.findViewById(R.id.item_list);
        // One row: the twenty-day-old receipt 201 is not in the default listing.
        assertEquals(1, rows.getAdapter().getItemCount());
        View card = row(rows, 0);
        // The card shows recieptId, beneName, amount and status from the recorded JSON, joined
        // here by spaces so one assertion covers all four.
        assertEquals("202 Sunita Rao 1200.00 SUCCESS", text(card, R.id.txt_txn) + " " + text(card, R.id.txt_ben_name) + " "
                + text(card, R.id.txt_ben_amount) + " " + text(card, R.id.txt_ben_status));
        // Bank name, UTR and remark views must all be empty; joining them makes the check fail if
        // any one has text.
        assertEquals("", text(card, R.id.txt_ben_bank_name) + text(card, R.id.txt_ben_utr) + text(card, R.id.txt_ben_remark));
        tap(card);
        // next returns the intent that the tap started, and open launches that details activity so
        // its views can be read.
        DetailsReportActivity details = open(DetailsReportActivity.class, next(report, DetailsReportActivity.class));
        assertEquals("Transfer SUCCESS", text(details.getWindow().getDecorView(), R.id.details_title));
        // The details text must show banktransactionId, which is "UTR" plus the receipt id, so
        // UTR202.
        assertTrue(text(details.getWindow().getDecorView(), R.id.details_text).contains("Bank reference: UTR202"));

        // Storage permission is granted before the download tap, after which the receipt file is
        // expected on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(card.findViewById(R.id.download));
        assertEquals("Recipe Downloaded", ShadowToast.getTextOfLatestToast());
        // The file name is "Recipe " plus the UTR, inside an ImpsReceipts folder.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ImpsReceipts/Recipe UTR202.png").isFile());

        // A second report screen, also with flag "1", must show the same single row before any
        // range is chosen.
        ImpsReportActivity range = open(ImpsReportActivity.class, new Intent().putExtra("flag", "1"));
        assertEquals(1, range.<RecyclerView>findViewById(R.id.impsreportlist).getAdapter().getItemCount());
        tap(range.findViewById(R.id.textduration));
        View picker = sheet(range);
        // Moves the start to 21 days back, so the 20-day-old transfer lies strictly inside the
        // range whether or not the start bound is inclusive.
        twentyDaysAgo.add(Calendar.DATE, -1);
        tapDay(picker.findViewById(R.id.calendarView1), twentyDaysAgo);
        // The end of the range is today.
        tapDay(picker.findViewById(R.id.calendarView2), Calendar.getInstance());
        // Choosing both dates starts ImpsReportActivity again, and next picks up that intent,
        // whose flag must be "2".
        Intent picked = next(range, ImpsReportActivity.class);
        assertEquals("2", picked.getStringExtra("flag"));
        ImpsReportActivity wider = open(ImpsReportActivity.class, picked);
        // With the range from 21 days back to today, both receipts, 201 and 202, are listed.
        assertEquals(2, wider.<RecyclerView>findViewById(R.id.impsreportlist).getAdapter().getItemCount());
    }

    /**
     * Records one IMPS transfer row in the server's "impsTransfers" collection; only recieptId,
     * banktransactionId and the optional date change between calls.
     */
    private static void transfer(StandInServer server, String receipt, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", "SM1001");
        row.addProperty("api", "IMPS");
        // The key is spelt "recieptId", and the 202 shown on the card comes from it.
        row.addProperty("recieptId", receipt);
        row.addProperty("remmobile", "9833333333");
        row.addProperty("beneName", "Sunita Rao");
        row.addProperty("accountNo", "40200011112222");
        row.addProperty("ifsc", "HDFC0000456");
        row.addProperty("amount", "1200.00");
        row.addProperty("charge", "10.00");
        row.addProperty("clBal", "3790.00");
        row.addProperty("status", "SUCCESS");
        row.addProperty("banktransactionId", "UTR" + receipt);
        // Skipping addProperty for a null date leaves the key out, instead of storing a JSON null.
        if (date != null) {
            row.addProperty("date", date);
        }
        server.record("impsTransfers", row);
    }
}
