/*
 * Settles 1000 from the AEPS settlement balance into the main wallet for SM1001. The amount is
 * typed, a confirmation dialog is accepted, and the test checks the toast, the closing of the
 * screen and both server balances.
 */
package com.finance.softmint.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.finance.softmint.R;
import com.finance.softmint.aeps.Aeps.AepsSettlementActivity;
import com.finance.softmint.icici_aeps.AepsKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AepsSettlementActivityTest {
    @Test
    public void settlementToWalletMovesTheAmount() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        AepsSettlementActivity screen = Robolectric.buildActivity(AepsSettlementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AepsSettlementActivity.class)).setup().get();
        StandIn.settle();
        ((EditText) screen.findViewById(R.id.et_settle_amt)).setText("1000");
        screen.findViewById(R.id.ivToWallet).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is sent until this confirmation is accepted.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        assertEquals("Successfully Transferred Your amount", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The settlement balance ends at 1500, 1000 less than before the transfer.
        assertEquals(1500.0, s.findUser("SM1001").get("settlementbalance").getAsDouble(), 0);
        // The main balance goes from 5000 to 6000, the 1000 settled.
        assertEquals(6000.0, s.findUser("SM1001").get("balance").getAsDouble(), 0);
    }
}
