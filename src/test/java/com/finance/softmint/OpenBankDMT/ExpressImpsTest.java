/*
 * Drives the express (OPEN) IMPS flow end to end against the StandIn server, using the ImpsScreens
 * helpers. It registers a remitter with an OTP read from the server, then adds a beneficiary with
 * a bank picked from the bank list. The beneficiary is searched, verified, paid and finally
 * deleted. Screens are built by hand from the Intents their openers started, and results are
 * delivered back by hand where a screen finishes. The same list screen and RecyclerView are reused
 * after returning from the add and payment screens.
 */
package com.finance.softmint.OpenBankDMT;

import static com.beltabex.ImpsScreens.confirm;
import static com.beltabex.ImpsScreens.dialogText;
import static com.beltabex.ImpsScreens.find;
import static com.beltabex.ImpsScreens.next;
import static com.beltabex.ImpsScreens.open;
import static com.beltabex.ImpsScreens.remitter;
import static com.beltabex.ImpsScreens.row;
import static com.beltabex.ImpsScreens.tap;
import static com.beltabex.ImpsScreens.text;
import static com.beltabex.ImpsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.ImpsScreens;
import com.beltabex.activity.DetailsReportActivity;
import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.ICICIBankList;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressImpsTest {

    @Test
    public void registersARemitterThenAddsVerifiesPaysAndDeletesABeneficiary() {
        StandInServer server = ImpsScreens.signIn();
        Intent fromTile = new Intent().putExtra("parcelmap", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails());
        OpenBankIMPSDashboard dashboard = open(OpenBankIMPSDashboard.class, fromTile);
        // Typing the mobile is enough to start verification; no button press is needed.
        type(dashboard.getWindow().getDecorView(), R.id.edit_number, "9811111111");

        Intent toRegister = next(dashboard, OpenBankOTPVerificationActivity.class);
        // VerificationType "0" is the value this flow passes when the remitter is new and must
        // register.
        assertEquals("9811111111 0", toRegister.getStringExtra("Number") + " " + toRegister.getStringExtra("VerificationType"));
        OpenBankOTPVerificationActivity register = open(OpenBankOTPVerificationActivity.class, toRegister);
        View form = register.getWindow().getDecorView();
        type(form, R.id.edit_first_name, "Meera");
        type(form, R.id.edit_last_name, "Iyer");
        tap(form.findViewById(R.id.letsgo_button));
        // The first tap submits the names and turns the same button into the OTP "Verify" step.
        assertEquals("Verify", text(form, R.id.letsgo_button));
        // The OTP is read from the server's remitter record for api "OPEN" and this mobile.
        type(form, R.id.pinView, str(remitter(server, "OPEN", "9811111111"), "otp"));
        tap(form.findViewById(R.id.letsgo_button));

        OpenBankIMPSBeneficiaryList list = open(OpenBankIMPSBeneficiaryList.class, next(register, OpenBankIMPSBeneficiaryList.class));
        View screen = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.recentNoList);
        assertEquals("Available Limit: 25000.0", text(screen, R.id.txt_available_limit));
        tap(screen.findViewById(R.id.add_ben));
        Intent toAdd = next(list, OpenBankAddBeneficiaryActivity.class);
        OpenBankAddBeneficiaryActivity add = open(OpenBankAddBeneficiaryActivity.class, toAdd);
        View addForm = add.getWindow().getDecorView();
        tap(addForm.findViewById(R.id.layout_choose_bank));
        // The bank picker's answer is delivered by hand, with only a "BankName" extra set to HDFC
        // Bank.
        shadowOf(add).receiveResult(next(add, ICICIBankList.class), Activity.RESULT_OK, new Intent().putExtra("BankName", "HDFC Bank"));
        type(addForm, R.id.edit_name, "Karan Mehta");
        type(addForm, R.id.edit_mobile_no, "9822222222");
        type(addForm, R.id.edit_account_no, "50100012345678");
        type(addForm, R.id.edit_ifsc, "HDFC0000123");
        tap(addForm.findViewById(R.id.btn_add_ben));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss));
        // The add screen finishes with code 1010. The list screen refreshes on that code, even
        // with no result data.
        assertEquals(1010, shadowOf(add).getResultCode());
        shadowOf(list).receiveResult(toAdd, 1010, null);
        // Settling lets the list's reload request finish before the search below.
        StandIn.settle();

        type(screen, R.id.searchView, "zzz");
        assertEquals(0, rows.getAdapter().getItemCount());
        // The lowercase query "karan" matches "Karan Mehta", so the search ignores case.
        type(screen, R.id.searchView, "karan");
        // row() lays the list out again on each call, so each row read reflects the current
        // filter.
        assertEquals("Karan Mehta 50100012345678", text(row(rows, 0), R.id.rem_name) + " " + text(row(rows, 0), R.id.rem_account));
        tap(row(rows, 0).findViewById(R.id.txt_verify));
        assertEquals("Account verified: Karan Mehta", dialogText());
        confirm();
        // Once an account is verified, its row hides the verify link.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.txt_verify).getVisibility());

        tap(row(rows, 0).findViewById(R.id.layout_parent));
        OpenBankIMPSPaymentaActivity pay = open(OpenBankIMPSPaymentaActivity.class, next(list, OpenBankIMPSPaymentaActivity.class));
        View payForm = pay.getWindow().getDecorView();
        type(payForm, R.id.edt_imps_amount, "500");
        type(payForm, R.id.edt_imps_remark, "rent");
        tap(payForm.findViewById(R.id.edt_imps_transType));
        // Item 0 of the transfer type dialog is picked, which the receipt shows as "IMPS".
        shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)).performItemClick(0);
        tap(payForm.findViewById(R.id.imps_pay));
        confirm();

        Intent receipt = next(pay, DetailsReportActivity.class);
        JsonObject transfer = server.list("impsTransfers").get(0).getAsJsonObject();
        ArrayList<String> data = receipt.getStringArrayListExtra("Data");
        // The receipt data is ordered: remitter mobile, name, beneficiary mobile, account, mode,
        // amount, bank transaction id, IFSC. The id is taken from the server's record.
        assertEquals(Arrays.asList("9811111111", "Karan Mehta", "9822222222", "50100012345678", "IMPS", "500",
                str(transfer, "banktransactionId"), "HDFC0000123"), data);
        DetailsReportActivity details = open(DetailsReportActivity.class, receipt);
        assertEquals("Transfer successful", text(details.getWindow().getDecorView(), R.id.details_title));
        // A 500 payment is stored with a 10.00 charge.
        assertEquals("OPEN 500.00 10.00", str(transfer, "api") + " " + str(transfer, "amount") + " " + str(transfer, "charge"));
        assertEquals(4490, num(server.findUser("SM1001"), "balance"), 0);

        tap(row(rows, 0).findViewById(R.id.txt_delete));
        assertEquals("Beneficiary deleted", dialogText());
        confirm();
        // Deleting the only beneficiary leaves the list with no adapter at all, and the
        // empty-search layout shows instead.
        assertNull(rows.getAdapter());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search_layout).getVisibility());
    }
}
