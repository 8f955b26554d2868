/*
 * Books a Micro ATM for a signed-in user. The screen opens with the charge and the user's name
 * already filled; the user enters an address, orders, confirms the dialog and dismisses the booked
 * message. The test then checks that the screen finishes, that the wallet was debited and that the
 * server stored a booking with user id, address and status.
 */
package com.finance.softmint.activity;

import static com.finance.softmint.UserScreens.open;
import static com.finance.softmint.UserScreens.tap;
import static com.finance.softmint.UserScreens.text;
import static com.finance.softmint.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.finance.softmint.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BuyMicroATMTest {

    @Test
    public void chargeShownThenBookingPaidFromTheWallet() {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        BuyMicroATMActivity screen = open(BuyMicroATMActivity.class, new Intent());
        // open settles the screen's first requests, so the charge and name are already shown here.
        assertEquals("2999.00", text(screen, R.id.edt_charge_amount));
        assertEquals("Asha Verma", text(screen, R.id.edt_name));

        type(screen, R.id.edt_address, "12 Market Road, Pune");
        tap(screen, R.id.btn_order_atm);
        // Confirming the order dialog sends the booking; the settle that follows lets the reply
        // arrive before the next dialog is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();

        AlertDialog booked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Micro ATM booked. Rs 2999.00 debited from your wallet", shadowOf(booked).getMessage().toString());
        booked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the dismiss click, after which the screen
        // is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // A 2999.00 debit leaving 2001 means SM1001 held 5000 before; the delta of 0 demands an
        // exact match.
        assertEquals(2001, num(server.findUser("SM1001"), "balance"), 0);
        JsonObject booking = server.list("matmBookings").get(0).getAsJsonObject();
        // The three fields are joined into one string so one assertion shows all of them on
        // failure.
        assertEquals("SM1001 12 Market Road, Pune Booked", str(booking, "userid") + " " + str(booking, "address") + " " + str(booking, "status"));
    }
}
