/*
 * Tests the move-to-bank flow under Robolectric. InstantSettlementP2A shows the settlement balance
 * and the registered account, BankRegisterActivity adds or updates that account, and
 * InstantSettlementBankListActivity lists it. After each form closes, the calling screen goes
 * through a lifecycle cycle and is settled, and that is when the new account number appears. The
 * tests also check the amount validation, the confirm text, the stored transfer and the reduced
 * settlement balance, that the tile closes when the form is left without an account, and the
 * form's back button.
 */
package com.finance.softmint.movetobank;

import static com.beltabex.ImpsScreens.confirm;
import static com.beltabex.ImpsScreens.dialogText;
import static com.beltabex.ImpsScreens.next;
import static com.beltabex.ImpsScreens.open;
import static com.beltabex.ImpsScreens.tap;
import static com.beltabex.ImpsScreens.text;
import static com.beltabex.ImpsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.ImpsScreens;
import com.finance.softmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MoveToBankTest {

    @Test
    public void registersTheBankAccountEditsItAndMovesUpToTheSettlementBalance() {
        StandInServer server = ImpsScreens.signIn();
        ActivityController<InstantSettlementP2A> tile = Robolectric.buildActivity(InstantSettlementP2A.class,
                new Intent(RuntimeEnvironment.getApplication(), InstantSettlementP2A.class)).setup();
        StandIn.settle();
        InstantSettlementP2A p2a = tile.get();
        View screen = p2a.getWindow().getDecorView();
        // 2500 is the settlement balance before the transfer, and moving 1000 later leaves 1500.
        assertEquals("Available Amount :₹2500", text(screen, R.id.tv_available_amount_label));
        // With no account registered, the tile starts BankRegisterActivity without any tap, and
        // next yields that intent.
        fill(open(BankRegisterActivity.class, next(p2a, BankRegisterActivity.class)), "30011122233");
        assertEquals("Bank account registered", ShadowToast.getTextOfLatestToast());
        // A full pause-to-resume cycle runs the tile's restart and resume callbacks again, which
        // is when it shows the stored account.
        tile.pause().stop().restart().start().resume();
        StandIn.settle();
        assertEquals("30011122233", text(screen, R.id.bankdet_accno));

        tap(screen.findViewById(R.id.btn_change_account));
        // The change button reopens the same form, now titled Update Account and prefilled with
        // the current account.
        BankRegisterActivity edit = open(BankRegisterActivity.class, next(p2a, BankRegisterActivity.class));
        assertEquals("Update Account 30011122233", text(edit.getWindow().getDecorView(), R.id.tv_label) + " "
                + text(edit.getWindow().getDecorView(), R.id.editbeneaccno));
        fill(edit, "30011199999");
        assertEquals("Bank account updated", ShadowToast.getTextOfLatestToast());
        tile.pause().stop().restart().start().resume();
        StandIn.settle();
        assertEquals("30011199999", text(screen, R.id.bankdet_accno));

        // 3000 is more than the 2500 available, so the field gets the wallet error. Next, a lone
        // "." gets the valid-amount error.
        type(screen, R.id.editamount, "3000");
        tap(screen.findViewById(R.id.sendP2ABtn));
        assertEquals("Amount Is Greater Then Wallet Balance", ((EditText) screen.findViewById(R.id.editamount)).getError().toString());
        type(screen, R.id.editamount, ".");
        tap(screen.findViewById(R.id.sendP2ABtn));
        assertEquals("Please enter a valid amount", ((EditText) screen.findViewById(R.id.editamount)).getError().toString());
        type(screen, R.id.editamount, "1000");
        tap(screen.findViewById(R.id.sendP2ABtn));
        // The confirm text shows the amount as typed, 1000, while the toast and the stored
        // transfer show 1000.00.
        assertEquals("Money Transfer Of 1000 to Asha Verma of Account Number 30011199999", dialogText());
        confirm();
        assertEquals("Rs 1000.00 moved to account 30011199999", ShadowToast.getTextOfLatestToast());
        assertTrue(p2a.isFinishing());
        // 2500 - 1000 = 1500 is left in the server's settlement balance.
        assertEquals(1500, num(server.findUser("SM1001"), "settlementbalance"), 0);
        assertEquals("30011199999 1000.00", str(server.list("p2aTransfers").get(0).getAsJsonObject(), "accountNo") + " "
                + str(server.list("p2aTransfers").get(0).getAsJsonObject(), "amount"));
    }

    @Test
    public void leavesWhenComingBackFromTheBankFormWithoutAnAccount() {
        ImpsScreens.signIn();
        ActivityController<InstantSettlementP2A> tile = Robolectric.buildActivity(InstantSettlementP2A.class,
                new Intent(RuntimeEnvironment.getApplication(), InstantSettlementP2A.class)).setup();
        StandIn.settle();
        // The form is started but never filled or finished, so returning to the tile with still no
        // account must close the tile.
        next(tile.get(), BankRegisterActivity.class);
        tile.pause().stop().restart().start().resume();
        StandIn.settle();
        assertTrue(tile.get().isFinishing());
    }

    @Test
    public void theBankListShowsTheAccountRegisteredFromIt() {
        ImpsScreens.signIn();
        ActivityController<InstantSettlementBankListActivity> list = Robolectric.buildActivity(InstantSettlementBankListActivity.class).setup();
        StandIn.settle();
        View screen = list.get().getWindow().getDecorView();
        // With no account yet, the empty-state view is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.not_data_found).getVisibility());
        tap(screen.findViewById(R.id.add_bank));
        BankRegisterActivity form = open(BankRegisterActivity.class, next(list.get(), BankRegisterActivity.class));
        // Back closes the form without registering, so only the second, filled form adds the
        // account.
        tap(form.findViewById(R.id.backImg));
        assertTrue(form.isFinishing());
        tap(screen.findViewById(R.id.add_bank));
        fill(open(BankRegisterActivity.class, next(list.get(), BankRegisterActivity.class)), "30011122233");
        // Here a pause and resume is enough for the list to show the new account, unlike the full
        // cycle the tile goes through.
        list.pause().resume();
        StandIn.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.not_data_found).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.insta_bank_list)).getAdapter().getItemCount());
    }

    private static void fill(BankRegisterActivity form, String account) {
        View screen = form.getWindow().getDecorView();
        type(screen, R.id.editusername, "Asha Verma");
        type(screen, R.id.editbanknumber, "9000000001");
        type(screen, R.id.editbeneaccno, account);
        type(screen, R.id.editbeneIFSC, "SBIN0000300");
        tap(screen.findViewById(R.id.registerP2ABtn));
        // Every successful register closes the form, and the callers then check the toast or the
        // reloaded screen.
        assertTrue(form.isFinishing());
    }
}
