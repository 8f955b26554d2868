package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.finance.softmint.aadharMapy.NewTransactionDialog;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import rdservice.CaptureActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ICICIAepsDashboardTest {
    private static final Intent FROM_DASHBOARD = new Intent(RuntimeEnvironment.getApplication(), ICICIAepsDashboard.class)
            .putExtra("agent_code", "SM-AG-1001");

    @Test
    public void withdrawalDebitsTheCustomerAndShowsTheReceipt() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        ICICIAepsDashboard screen = AepsKit.dashboard(ICICIAepsDashboard.class, FROM_DASHBOARD, 1, "123412341234", "2500");
        Intent receipt = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewTransactionDialog.class.getName(), receipt.getComponent().getClassName());
        EncoreAEPSResponse r = receipt.getParcelableExtra("Data");
        assertEquals(10000, r.getStatuscode());
        assertEquals("9500.0", r.getBalanceamount());
        assertEquals(5000.0, s.findUser("SM1001").get("settlementbalance").getAsDouble(), 0);
    }

    @Test
    public void failedCaptureShowsItsErrInfoAndSendsNothing() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        CaptureActivity.errorCode = "720";
        AepsKit.dashboard(ICICIAepsDashboard.class, FROM_DASHBOARD, 0, "123412341234", null);
        assertEquals("Capture failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, s.list("fingpayaeps").size());
    }
}
