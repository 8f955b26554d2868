/*
 * Runs the Micro ATM screens under Robolectric against the StandInServer, following the path
 * dashboard card, input form, MicroAtm.run, then a receipt, mini statement or failure dialog.
 * setUp gives each test a fresh server and signed-in agent, a fixed ANDROID_ID, phone and storage
 * permissions, and a reset MicroAtmLoginScreen. Most tests go through transact, which returns the
 * intent the input screen started last, and open then launches it. The tests check receipts, the
 * stored matm rows, the download and print handoffs, the failure remarks, the statement lines, and
 * the report's date filter and details screen.
 */
package com.finance.softmint.micro_atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.ComplainActivity;
import com.finance.softmint.micro_atm.models.MATMResult;
import com.finance.softmint.micro_atm.report.MATMReportsActivity;
import com.finance.softmint.print.PrintSelectActivity;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.MicroAtm;
import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MicroAtmTest {
    /**
     * setUp assigns a fresh server for each test, and the tests read its matm list to see what was
     * recorded.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        // A fixed device id is written to secure settings so every run sees the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // This is called before each test so every test starts from the same MicroAtmLoginScreen
        // state.
        MicroAtmLoginScreen.reset();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void withdrawalDepositAndEnquiryGiveReceipts() {
        // The three transactions run in order on the same card: withdrawing 500 leaves 9500, and
        // depositing 200 makes the later enquiry show 9700.
        MATM_Reslults_ withdrawal = open(MATM_Reslults_.class, transact("matm@1001", R.id.card_bal_withdrawal, "500"));
        transact("matm@1001", R.id.card_bal_deposit, "200");
        MATM_Reslults_ enquiry = open(MATM_Reslults_.class, transact("matm@1001", R.id.card_bal_eng, ""));

        assertEquals("Transaction Successful", text(withdrawal, R.id.txt_txn_status));
        assertEquals("Withdrawal Amount : \u20B9500.0", text(withdrawal, R.id.txt_txn_amount));
        assertEquals("Balance: 9500.0", text(withdrawal, R.id.txt_txn_balance));
        assertEquals("Customer No: 9876543210", text(withdrawal, R.id.txt_txn_customer_np));
        assertEquals("Balance Enquiry", text(enquiry, R.id.txt_txn_amount));
        assertEquals("Balance: 9700.0", text(enquiry, R.id.txt_txn_balance));
        withdrawal.findViewById(R.id.txt_download).performClick();
        assertEquals("Recipe Downloaded", ShadowToast.getTextOfLatestToast());
        // The receipt PNG is named after the transaction id in the "Data" parcel and sits under
        // SampleFinance in external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SampleFinance/Recipe "
                + ((MATMResult) withdrawal.getIntent().getParcelableExtra("Data")).getmTransactionId() + ".png").isFile());
        withdrawal.findViewById(R.id.txt_share).performClick();
        assertPrinted(withdrawal);

        JsonArray rows = server.list("matm");
        // There is one matm row per transaction in the order made: withdrawal at 0, deposit at 1
        // and enquiry at 2.
        assertEquals(3, rows.size());
        JsonObject first = rows.get(0).getAsJsonObject();
        // num returns a double, so the amounts join as 500.0 and 9500.0.
        assertEquals("Cash Withdrawal SUCCESS 500.0 9500.0 2", str(first, "type") + " " + str(first, "status") + " "
                + num(first, "amount") + " " + num(first, "balanceAmount") + " " + str(first, "manufacturer"));
        assertEquals("Balance Enquiry", str(rows.get(2).getAsJsonObject(), "type"));
    }

    @Test
    public void withdrawalBeyondTheCardBalanceFails() {
        // 20000 is more than the 10000 the card holds before the first withdrawal (500 out left
        // 9500), so the transaction fails and is still recorded as FAILED.
        MATM_Reslults_ receipt = open(MATM_Reslults_.class, transact("matm@1001", R.id.card_bal_withdrawal, "20000"));

        assertEquals("Transaction Failed", text(receipt, R.id.txt_txn_status));
        assertEquals("Remarks: Insufficient funds", text(receipt, R.id.txt_txn_bank_remark));
        assertEquals("FAILED", str(server.list("matm").get(0).getAsJsonObject(), "status"));
    }

    @Test
    public void miniStatementListsTheCardLines() {
        transact("matm@1001", R.id.card_bal_withdrawal, "500");
        // After one 500 withdrawal, the statement shows 9500.0 as its balance and that withdrawal
        // as its first line.
        MATMMinistatmentReport statement = open(MATMMinistatmentReport.class, transact("matm@1001", R.id.card_miniStatement, ""));

        assertEquals("9500.0", text(statement, R.id.txt_txn_amount));
        assertEquals("Last 2 Transaction", text(statement, R.id.txt_last_txn));
        View line = ((RecyclerView) statement.findViewById(R.id.list_ministatement)).getChildAt(0);
        assertEquals("D 500.00 MATM CASH WITHDRAWAL", text(line, R.id.txt_type) + " " + text(line, R.id.txt_amount) + " " + text(line, R.id.txt_remark));
    }

    @Test
    public void failedMiniStatementShowsItsMessage() {
        // With the wrong merchant password the mini statement fails, and its message shows in an
        // AlertDialog instead of a new screen.
        transact("wrong", R.id.card_miniStatement, "");
        assertEquals("Invalid merchant id or password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void reportListsTheRangeAndOpensDetails() {
        transact("matm@1001", R.id.card_bal_withdrawal, "500");
        // A copy of the withdrawal dated 2020-01-01 is added. It keeps the same reference number,
        // and the default range must leave it out: one row shown, not two.
        JsonObject old = server.list("matm").get(0).getAsJsonObject().deepCopy();
        old.addProperty("date", "2020-01-01");
        server.list("matm").add(old);
        String txnId = str(old, "referenceno");

        MATMReportsActivity reports = Robolectric.buildActivity(MATMReportsActivity.class).setup().get();
        StandIn.settle();
        RecyclerView list = reports.findViewById(R.id.rechargereport_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(txnId + " Cash Withdrawal 500", text(row, R.id.list_recharge_tx_no) + " "
                + text(row, R.id.list_recharge_status_message) + " " + text(row, R.id.list_item_tv_amount_value));
        // Balance and bank response are both expected to be blank, and joining them checks both in
        // one assertion.
        assertEquals("", text(row, R.id.list_item_tv_balance_amount) + text(row, R.id.tv_list_bankres));
        // Setting both dates to 1 January 2019 gives a range that holds neither row, so the list
        // empties and the no-report layout shows.
        pick(reports, R.id.rechargerepo_tvstartdate, 2019);
        pick(reports, R.id.rechargerepo_tvenddate, 2019);
        StandIn.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.no_report_found_layout).getVisibility());
        // The range from 1 January 2026 to 1 January 2027 leaves out the 2020 copy, so the row
        // opened next is the real withdrawal.
        pick(reports, R.id.rechargerepo_tvstartdate, 2026);
        pick(reports, R.id.rechargerepo_tvenddate, 2027);
        StandIn.settle();
        row = list.getChildAt(0);
        row.performClick();
        MATMFullDetails details = open(MATMFullDetails.class, shadowOf(reports).getNextStartedActivity());

        assertEquals("SUCCESS", text(details, R.id.tv_aeps_report_trasaction_status));
        assertEquals("9500 ", text(details, R.id.tv_aeps_report_amount));
        details.findViewById(R.id.tv_aeps_report_needHelp).performClick();
        Intent help = shadowOf(details).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("9 1 " + txnId, help.getStringExtra("count") + " " + help.getIntExtra("flag", 0) + " " + help.getStringExtra("Tid"));
        details.findViewById(R.id.tv_aeps_report_download).performClick();
        // Download on the details screen hands off to a chooser, whereas download on the receipt
        // screen writes a file and shows a toast.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(details).getNextStartedActivity().getAction());
        details.findViewById(R.id.tv_aeps_report_print).performClick();
        assertPrinted(details);
    }

    /** MATMDashboard as the "Micro ATM" tile starts it, a card tapped, the customer's mobile and amount typed,
     * Proceed, the card reader's answer; returns the Intent of the screen started last. */
    private Intent transact(String merchantPassword, int card, String amount) {
        // The tile's extras carry the merchant id and password, and passing "wrong" is what makes
        // the failure test fail.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), MATMDashboard.class)
                .putExtra("Merchant_ID", "MATM1001").putExtra("Merchant_PASSWORD", merchantPassword);
        MATMDashboard dashboard = Robolectric.buildActivity(MATMDashboard.class, tile).setup().get();
        dashboard.findViewById(card).performClick();
        MATM_Input_Activity input = open(MATM_Input_Activity.class, shadowOf(dashboard).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        ((EditText) input.findViewById(R.id.edt_amount)).setText(amount);
        input.findViewById(R.id.txt_proceed).performClick();
        // settle runs both after Proceed and after MicroAtm.run, so the started intent is read
        // only once both steps have been settled.
        StandIn.settle();
        MicroAtm.run(input);
        StandIn.settle();
        return shadowOf(input).getNextStartedActivity();
    }

    /** Taps a date field of the report and sets 1 January of the year in its picker. */
    private static void pick(Activity screen, int field, int year) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is January.
        picker.updateDate(year, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Each call builds a new activity instance and takes it through setup, and nothing is kept
     * between calls.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertPrinted(Activity screen) {
        // This consumes the next started activity, so the check must come right after the print or
        // share tap.
        Intent print = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrintSelectActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(new File(print.getStringExtra("Data")).isFile());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
