/*
 * Walks the mobile and DTH recharge screens against the StandIn server for SM1001. A number lookup
 * fills operator and circle, and the plans list and the offer screen each set the amount. The
 * recharge itself runs in CustomLoaderActivity, which ends in a success dialog and a new balance.
 * Other tests check that a number the lookup does not know clears the previous operator, that an
 * amount above the wallet is refused without a request, and how the operator sheet behaves,
 * including when the activity is rebuilt. Each test builds its screen through openSignedIn.
 */
package com.finance.softmint.activity.service;

import static com.finance.softmint.activity.Screens.setText;
import static com.finance.softmint.activity.Screens.tapRow;
import static com.finance.softmint.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.activity.loader.CustomLoaderActivity;
import com.finance.softmint.activity.moffer.MofferActivity;
import com.finance.softmint.dialog.SuccessRechargeDialog;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeActivityTest {

    @Test
    public void rechargesTheNumbersOperatorWithAChosenOfferFromTheWallet() {
        StandInServer server = StandIn.start();
        MobileRechargeActivity screen = openSignedIn().get();
        View root = screen.getWindow().getDecorView();
        StandIn.settle();
        // Typing a full number starts the operator lookup; settle lets its reply fill tv_operator
        // and tv_circle.
        setText(root, R.id.edit_number, "9876543210");
        StandIn.settle();
        assertEquals("AIRTEL", text(root, R.id.tv_operator));
        assertEquals("Maharashtra", text(root, R.id.tv_circle));

        root.findViewById(R.id.btn_plans).performClick();
        StandIn.settle();
        // Row 1 of the plans list carries the 666 plan, and tapping it copies that amount into
        // edit_amount.
        tapRow(screen.findViewById(R.id.recycler_plans), 1);
        assertEquals("666", text(root, R.id.edit_amount));

        root.findViewById(R.id.btn_offers).performClick();
        // The offer screen is started for a result, so the test builds MofferActivity from that
        // intent and feeds its result back by hand.
        Intent offer = shadowOf(screen).getNextStartedActivityForResult().intent;
        MofferActivity offers = Robolectric.buildActivity(MofferActivity.class, offer).setup().get();
        StandIn.settle();
        tapRow(offers.findViewById(R.id.recycleView_operator_info), 0);
        // Returning RESULT_OK with the offer's result intent replaces the 666 plan amount with the
        // offer's 149.
        shadowOf(screen).receiveResult(offer, Activity.RESULT_OK, shadowOf(offers).getResultIntent());
        assertEquals("149", text(root, R.id.edit_amount));

        root.findViewById(R.id.btn_recharge).performClick();
        // The recharge button only starts the loader; the request runs when the loader is built
        // and settled.
        CustomLoaderActivity loader = Robolectric.buildActivity(CustomLoaderActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StandIn.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SuccessRechargeDialog);
        // 4851.0 is 5000 less the 149 recharged, 5000 being the wallet balance that UsersTest also
        // finds for SM1001 before any move.
        assertEquals("Closing balance: 4851.0", text(dialog.getWindow().getDecorView(), R.id.success_balance));
        assertEquals("4851.0", new SessionManager(screen).getUserDetails().get("balance"));
        JsonObject row = server.list("recharges").get(0).getAsJsonObject();
        // The server row holds the operator code AT, not the AIRTEL name shown on screen.
        assertEquals("9876543210 AT 149", StandInServer.str(row, "mobile") + " " + StandInServer.str(row, "operator") + " " + StandInServer.str(row, "amount"));
        dialog.findViewById(R.id.success_ok).performClick();
        // Dismissing the success dialog is expected to finish the loader.
        assertTrue(loader.isFinishing());
    }

    @Test
    public void aNumberTheLookupDoesNotKnowLeavesNoOperatorOfThePreviousNumber() {
        MobileRechargeActivity screen = openSignedIn().get();
        View root = screen.getWindow().getDecorView();
        StandIn.settle();
        setText(root, R.id.edit_number, "9876543210");
        StandIn.settle();
        // The second number is one the lookup does not know, typed over a number it did know.
        setText(root, R.id.edit_number, "9123456789");
        StandIn.settle();
        assertEquals("Operator not found", ShadowToast.getTextOfLatestToast());
        // Operator, circle and operator code must all be blank, so nothing left from 9876543210
        // can be charged.
        assertEquals("", text(root, R.id.tv_operator) + text(root, R.id.tv_circle) + text(root, R.id.tv_operator_code));
        setText(root, R.id.edit_amount, "100");
        root.findViewById(R.id.btn_recharge).performClick();
        // With the operator cleared, the recharge is refused before any request is made.
        assertEquals("Select operator", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRechargeAboveTheWalletBalanceEndsWithoutARequest() {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        // The loader is started directly with the extras the recharge screen passes: income holds
        // the operator code and servicetype is "1".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CustomLoaderActivity.class).putExtra("income", "AT")
                .putExtra("mobile", "9876543210").putExtra("amount", "6000").putExtra("servicetype", "1");
        CustomLoaderActivity loader = Robolectric.buildActivity(CustomLoaderActivity.class, start).setup().get();
        StandIn.settle();
        assertTrue(loader.isFinishing());
        // With 6000 above the 5000 wallet, the loader finishes and no recharge row reaches the
        // server.
        assertEquals(0, server.list("recharges").size());
    }

    @Test
    public void aDthOperatorPickedOnTheSheetGetsItsOffers() {
        MobileRechargeActivity screen = openSignedIn().get();
        StandIn.settle();
        screen.findViewById(R.id.radio_dth).performClick();
        setText(screen.getWindow().getDecorView(), R.id.edit_number, "3012345678");
        // For DTH the operator comes from a sheet, not from the number lookup.
        screen.findViewById(R.id.layout_operator).performClick();
        StandIn.settle();
        // The sheet is the first fragment, and its root view is itself the operator RecyclerView.
        View sheet = ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).getView();
        // Row 2 of the DTH operator list is VIDEOCON D2H.
        tapRow((RecyclerView) sheet, 2);
        assertEquals("VIDEOCON D2H", text(screen.getWindow().getDecorView(), R.id.tv_operator));

        screen.findViewById(R.id.btn_offers).performClick();
        MofferActivity offers = Robolectric.buildActivity(MofferActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        StandIn.settle();
        RecyclerView rows = offers.findViewById(R.id.recycleView_operator_info);
        tapRow(rows, 0);
        // The first offer for that operator is expected to be Hindi Basic, which shows the offer
        // screen received the operator picked on the sheet.
        assertEquals("Hindi Basic", text(rows.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void anOperatorSheetThatTheSystemRebuildsCloses() {
        ActivityController<MobileRechargeActivity> screen = openSignedIn();
        StandIn.settle();
        screen.get().findViewById(R.id.radio_dth).performClick();
        screen.get().findViewById(R.id.layout_operator).performClick();
        StandIn.settle();
        // recreate destroys the activity and builds a new one, as the system does on a
        // configuration change.
        screen.recreate();
        StandIn.settle();
        // No fragment may survive the rebuild, so the operator sheet is not restored.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The recharge screen as the dashboard opens it, for SM1001. */
    private static ActivityController<MobileRechargeActivity> openSignedIn() {
        StandIn.signIn("SM1001", "pass@1001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MobileRechargeActivity.class).putExtra("mobfrom", "normal");
        // setup runs create, start and resume; the controller is returned rather than the activity
        // so a test can call recreate.
        return Robolectric.buildActivity(MobileRechargeActivity.class, start).setup();
    }
}
