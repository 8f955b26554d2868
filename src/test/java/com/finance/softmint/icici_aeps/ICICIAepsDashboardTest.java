/*
 * Covers the ICICI AEPS dashboard through AepsKit.dashboard. One test makes a 2500 withdrawal on
 * device row 1, checks the balances, and saves and prints the receipt. The other has the
 * fingerprint capture fail on a balance enquiry, and no transaction reaches the server.
 */
package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.finance.softmint.R;
import com.finance.softmint.aadharMapy.NewTransactionDialog;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;
import com.finance.softmint.print.PrintSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import rdservice.CaptureActivity;
import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ICICIAepsDashboardTest {
    /**
     * A single Intent built once for the class. Both tests pass this same object with the
     * agent_code extra.
     */
    private static final Intent FROM_DASHBOARD = new Intent(RuntimeEnvironment.getApplication(), ICICIAepsDashboard.class)
            .putExtra("agent_code", "SM-AG-1001");

    /**
     * The qualifier on this test sets the screen size and density only for this test.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void withdrawalDebitsTheCustomerAndShowsTheReceipt() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        ICICIAepsDashboard screen = AepsKit.dashboard(ICICIAepsDashboard.class, FROM_DASHBOARD, 1, "123412341234", "2500");
        Intent receipt = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewTransactionDialog.class.getName(), receipt.getComponent().getClassName());
        EncoreAEPSResponse r = receipt.getParcelableExtra("Data");
        assertEquals(10000, r.getStatuscode());
        // The customer's 12000 less 2500 gives "9500.0", returned as a string. The agent's
        // settlement balance goes from 2500 to 5000.
        assertEquals("9500.0", r.getBalanceamount());
        assertEquals(5000.0, s.findUser("SM1001").get("settlementbalance").getAsDouble(), 0);

        NewTransactionDialog shown = Robolectric.buildActivity(NewTransactionDialog.class, receipt).setup().get();
        StandIn.settle();
        shown.findViewById(R.id.txt_download).performClick();
        // The receipt image is named after the transaction id, for example
        // Softmint/Recipe_<id>.png under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Softmint/Recipe_" + r.getEncoretransactionid() + ".png").isFile());
        shown.findViewById(R.id.txt_print).performClick();
        assertEquals(PrintSelectActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCaptureShowsItsErrInfoAndSendsNothing() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        // The static error code is set before the dashboard runs, so the capture inside it fails.
        // The empty fingpayaeps list then shows that no request was sent.
        CaptureActivity.errorCode = "720";
        // A null amount selects balance enquiry, and 0 picks the first device row.
        AepsKit.dashboard(ICICIAepsDashboard.class, FROM_DASHBOARD, 0, "123412341234", null);
        assertEquals("Capture failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, s.list("fingpayaeps").size());
    }
}
