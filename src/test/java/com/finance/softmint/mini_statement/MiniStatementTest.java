/*
 * Covers two routes to an ICICI mini statement. On the dashboard route, AepsKit.dashboard leads to
 * ICICIMinistatmentReport. On the scanner route, an unregistered agent gets a registration dialog
 * on the first scan and MiniStatementsDetailsActivity on the second. Registration is checked both
 * by its toast and by the mobile saved on the server's user record.
 */
package com.finance.softmint.mini_statement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.finance.softmint.R;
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
public class MiniStatementTest {
    @Test
    public void dashboardShowsTheStatement() {
        AepsKit.agent("SM1001", "pass@1001");
        ICICIMiniStatementDashboard screen = AepsKit.dashboard(ICICIMiniStatementDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), ICICIMiniStatementDashboard.class), 1, "123412341234", null);
        ICICIMinistatmentReport report = Robolectric.buildActivity(ICICIMinistatmentReport.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The same balance shows as 12000.0 here but as 12000.00 followed by a space on the
        // details screen below.
        assertEquals("12000.0", ((TextView) report.findViewById(R.id.txt_txn_amount)).getText().toString());
        assertEquals("Last 2 Transaction", ((TextView) report.findViewById(R.id.txt_last_txn)).getText().toString());
    }

    @Test
    public void unregisteredAgentRegistersThenGetsTheStatement() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        Intent scan = basicInfo();
        // The same scan intent is used for both ChooseScanner launches, so the second launch
        // differs only in the agent now being registered and in the scanner picked.
        ChooseScanner first = Robolectric.buildActivity(ChooseScanner.class, scan).setup().get();
        AepsKit.scan(first, "Morpho");
        Dialog register = ShadowDialog.getLatestDialog();
        ((EditText) register.findViewById(R.id.editname)).setText("Asha Verma");
        ((EditText) register.findViewById(R.id.editmobile)).setText("9123456780");
        register.findViewById(R.id.acbSubmit).performClick();
        // Settled before the toast and the stored mobile are read.
        StandIn.settle();
        assertEquals("Registered with Yes Bank AEPS", ShadowToast.getTextOfLatestToast());
        assertEquals("9123456780", s.findUser("SM1001").get("yesBankMobile").getAsString());

        ChooseScanner again = Robolectric.buildActivity(ChooseScanner.class, scan).setup().get();
        AepsKit.scan(again, "Mantra");
        MiniStatementsDetailsActivity details = Robolectric.buildActivity(MiniStatementsDetailsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("12000.00 ", ((TextView) details.findViewById(R.id.tv_mini_balance)).getText().toString());
    }

    /** The agent fills BasicInfoActivity (started with no extras, as CustomAdapterRecharge does); returns its ChooseScanner Intent. */
    private static Intent basicInfo() {
        BasicInfoActivity info = Robolectric.buildActivity(BasicInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity.class)).setup().get();
        ((EditText) info.findViewById(R.id.iciciBasicInfo_mobileNumber)).setText("9876543210");
        AepsKit.pickBank(info, info.findViewById(R.id.iciciBasicInfo_bank));
        ((EditText) info.findViewById(R.id.iciciBasicInfo_aadhaar)).setText("123412341234");
        info.findViewById(R.id.iciciBasicInfo_checked).performClick();
        info.findViewById(R.id.iciciBasicInfo_proceedBtn).performClick();
        // This is the intent ChooseScanner is started with, and the second test reuses it for both
        // of its scans.
        return shadowOf(info).getNextStartedActivity();
    }
}
