/*
 * Pays electricity bills through UtilityListActivity for SM1001. The helper fetchBill starts a
 * fresh server, opens the biller list with count "7", picks a biller and asks for a consumer's
 * bill, leaving server and screen set for the test. One test pays a bill that was fetched, through
 * the confirmation dialog. The other pays a biller that has no bill fetch, through a typed amount.
 * Both are expected to draw on the utility wallet and not the main balance.
 */
package com.finance.softmint.activity.service;

import static com.finance.softmint.activity.Screens.setText;
import static com.finance.softmint.activity.Screens.tapRow;
import static com.finance.softmint.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.finance.softmint.R;
import com.finance.softmint.dialog.AmountEnterDialog;
import com.finance.softmint.dialog.SuccessRechargeDialog;
import com.finance.softmint.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UtilityListActivityTest {

    /**
     * Set only by fetchBill, so every test must call it before reading either field.
     */
    private StandInServer server;
    private UtilityListActivity screen;

    /** Signs in, opens the electricity billers ("count" "7") and asks for the bill of a consumer. */
    private void fetchBill(int biller, String consumer) {
        server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UtilityListActivity.class).putExtra("count", "7");
        screen = Robolectric.buildActivity(UtilityListActivity.class, start).setup().get();
        // The biller list comes from the server, so the row tap waits until settle has filled it.
        StandIn.settle();
        tapRow(screen.findViewById(R.id.operator_list), biller);
        setText(screen.getWindow().getDecorView(), R.id.edit_consumer, consumer);
        screen.findViewById(R.id.btn_fetch_bill).performClick();
        // The fetch reply decides which dialog opens next: a bill AlertDialog when the biller
        // supports fetch, and AmountEnterDialog when it does not.
        StandIn.settle();
    }

    @Test
    public void paysTheFetchedBillFromTheUtilityWallet() {
        fetchBill(0, "170012345678");
        AlertDialog bill = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the fetched bill and sends the payment.
        bill.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof SuccessRechargeDialog);
        assertEquals("Closing balance: 860.0", text(done.getWindow().getDecorView(), R.id.success_balance));
        // The server's dmrbalance must match the closing balance shown, so the payment came out of
        // the utility wallet.
        assertEquals(860.0, StandInServer.num(server.findUser("SM1001"), "dmrbalance"), 0);
        assertEquals("170012345678", StandInServer.str(server.list("billPayments").get(0).getAsJsonObject(), "consumerNumber"));
    }

    @Test
    public void aBillerWithoutFetchTakesTheTypedAmountAndKeepsTheMainBalance() {
        // Biller 1 has no bill fetch, so the fetch click opens an amount dialog in place of a
        // bill.
        fetchBill(1, "400123");
        Dialog amount = ShadowDialog.getLatestDialog();
        assertTrue(amount instanceof AmountEnterDialog);
        setText(amount.getWindow().getDecorView(), R.id.edit_pay_amount, "300");
        amount.findViewById(R.id.btn_pay_amount).performClick();
        StandIn.settle();
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Amount: 300", text(done, R.id.success_amount));
        HashMap<String, String> session = new SessionManager(screen).getUserDetails();
        // 1200.0 is 1500 less the 300 typed, and the main balance stays at 5000.0. UsersTest
        // leaves SM1001 with 1400 after moving 100 out of its utility wallet, which puts that
        // wallet at 1500.
        assertEquals("1200.0 5000.0", session.get("dmrutilbal") + " " + session.get("balance"));
    }
}
