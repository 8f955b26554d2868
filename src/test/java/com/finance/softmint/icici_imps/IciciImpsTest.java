/*
 * Drives the ICICI IMPS screens under Robolectric against the StandInServer that
 * ImpsScreens.signIn returns. The first test registers a remitter using the OTP read back from the
 * server's record, adds a beneficiary, pays it 700, then checks the agent's balance, the report
 * row and the report's date-range filter. The second test checks that the range sheet comes back
 * after the report activity is recreated. The third checks that the bank field stays empty when
 * the server has no banks.
 */
package com.finance.softmint.icici_imps;

import static com.beltabex.ImpsScreens.confirm;
import static com.beltabex.ImpsScreens.next;
import static com.beltabex.ImpsScreens.open;
import static com.beltabex.ImpsScreens.remitter;
import static com.beltabex.ImpsScreens.row;
import static com.beltabex.ImpsScreens.sheet;
import static com.beltabex.ImpsScreens.tap;
import static com.beltabex.ImpsScreens.tapDay;
import static com.beltabex.ImpsScreens.text;
import static com.beltabex.ImpsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.ImpsScreens;
import com.finance.softmint.R;
import com.finance.softmint.icici_imps.activity.ICICIImpsConsumerAuthActivity;
import com.finance.softmint.icici_imps.activity.ICICIImpsReportActivity;
import com.finance.softmint.icici_imps.activity.ImpsTransferBalance;
import com.finance.softmint.icici_imps.dialog.ICICIDMRBottomSheetFragment;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IciciImpsTest {

    @Test
    public void registersARemitterAddsABeneficiaryPaysItAndReportsTheTransfer() throws Exception {
        StandInServer server = ImpsScreens.signIn();
        // The intent is built as the grid would build it, with the session's user details under
        // the "parcelmap" extra.
        Intent fromGrid = new Intent().putExtra("parcelmap", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails());
        ICICIImpsConsumerAuthActivity auth = open(ICICIImpsConsumerAuthActivity.class, fromGrid);
        View form = auth.getWindow().getDecorView();
        type(form, R.id.edit_remitter_mobile, "9855555555");
        ((TextInputLayout) form.findViewById(R.id.input_first_name)).getEditText().setText("Rahul");
        ((TextInputLayout) form.findViewById(R.id.input_last_name)).getEditText().setText("Sen");
        tap(form.findViewById(R.id.btn_register_remitter));
        Dialog otp = ShadowDialog.getLatestDialog();
        // The OTP is taken from the server's stored remitter record, so the test does not need to
        // know its value in advance.
        type(otp.getWindow().getDecorView(), R.id.otp_view, str(remitter(server, "ICICI", "9855555555"), "otp"));
        tap(otp.findViewById(R.id.submitotp));

        ImpsTransferBalance transfer = open(ImpsTransferBalance.class, next(auth, ImpsTransferBalance.class));
        View page = transfer.findViewById(R.id.framebeneficiary);
        assertEquals("State Bank of India", text(page, R.id.ben_bankname));
        tap(page.findViewById(R.id.ben_bankname));
        // Row 2 of the bank list is ICICI Bank, as the next assertion confirms, replacing the
        // preselected State Bank of India.
        tap(row(page.findViewById(R.id.banklist), 2));
        assertEquals("ICICI Bank", text(page, R.id.ben_bankname));
        type(page, R.id.ben_ifsc, "ICIC0000789");
        type(page, R.id.ben_mobileno, "9866666666");
        type(page, R.id.ben_name, "Vikram Das");
        type(page, R.id.acc_no, "00990011223344");
        tap(page.findViewById(R.id.btnregister));
        // After registration the flow returns to the consumer auth screen. The check below reads
        // the beneficiary from the server's BeneficiaryList, not from the screen.
        next(transfer, ICICIImpsConsumerAuthActivity.class);
        JsonObject added = remitter(server, "ICICI", "9855555555").getAsJsonArray("BeneficiaryList").get(0).getAsJsonObject();
        assertEquals("Vikram Das 00990011223344 ICIC0000789", str(added, "name") + " " + str(added, "account") + " " + str(added, "ifsc"));

        // Typing the same mobile again leads back to the transfer screen, and this time its sheet
        // holds the saved beneficiary.
        type(form, R.id.edit_remitter_mobile, "9855555555");
        ImpsTransferBalance payScreen = open(ImpsTransferBalance.class, next(auth, ImpsTransferBalance.class));
        // Row 0 of the beneficiary sheet is the one just added, which is the first entry in the
        // server's BeneficiaryList.
        tap(row(sheet(payScreen).findViewById(R.id.my_recycler_view_ben), 0));
        View pay = payScreen.findViewById(R.id.framemoney);
        type(pay, R.id.amount, "700");
        tap(pay.findViewById(R.id.btnpay));
        confirm();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(payScreen).getResultCode());
        // The balance is read from the server's record for SM1001, and the zero delta makes the
        // double comparison exact.
        assertEquals(4290, num(server.findUser("SM1001"), "balance"), 0);

        ICICIImpsReportActivity report = open(ICICIImpsReportActivity.class, new Intent().putExtra("flag", "1"));
        assertEquals("ICICI IMPS Report", ((Toolbar) report.findViewById(R.id.app_bar)).getTitle().toString());
        RecyclerView rows = report.findViewById(R.id.impsreportlist);
        // The amount is rendered as a double, 700.0, even though 700 was typed.
        assertEquals("Vikram Das Amount : 700.0", text(row(rows, 0), R.id.ben_name) + " " + text(row(rows, 0), R.id.textamt));
        tap(report.findViewById(R.id.textduration));
        View picker = sheet(report);
        // The range runs from one month back to today, so it covers the transfer made above, and
        // the reopened report must list exactly that one row.
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        tapDay(picker.findViewById(R.id.calendarView1), monthAgo);
        tapDay(picker.findViewById(R.id.calendarView2), Calendar.getInstance());
        ICICIImpsReportActivity picked = open(ICICIImpsReportActivity.class, next(report, ICICIImpsReportActivity.class));
        assertEquals(1, picked.<RecyclerView>findViewById(R.id.impsreportlist).getAdapter().getItemCount());
    }

    @Test
    public void theReportsRangeSheetSurvivesARestart() {
        ImpsScreens.signIn();
        ActivityController<ICICIImpsReportActivity> report = Robolectric.buildActivity(ICICIImpsReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ICICIImpsReportActivity.class).putExtra("flag", "1")).setup();
        StandIn.settle();
        tap(report.get().findViewById(R.id.textduration));
        // recreate() tears down and rebuilds the activity. The sheet opened by the tap must be
        // back as the first fragment of the new instance.
        report.recreate();
        StandIn.settle();
        assertTrue(report.get().getSupportFragmentManager().getFragments().get(0) instanceof ICICIDMRBottomSheetFragment);
    }

    @Test
    public void withNoBanksFromTheServerTheBankIsLeftToPick() {
        StandInServer server = ImpsScreens.signIn();
        // Removes every bank from the server's list before the transfer screen loads, so there is
        // nothing to preselect.
        while (server.list("banks").size() > 0) {
            server.list("banks").remove(0);
        }
        // The screen is opened directly with only the mobile and remitterid extras, bypassing the
        // auth screen.
        ImpsTransferBalance transfer = open(ImpsTransferBalance.class, new Intent().putExtra("mobile", "9855555555").putExtra("remitterid", "1"));
        assertEquals("", text(transfer.findViewById(R.id.framebeneficiary), R.id.ben_bankname));
    }
}
