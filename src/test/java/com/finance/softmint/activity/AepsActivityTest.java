/*
 * Exercises the AEPS withdrawal screen against the StandIn server. The agent first registers
 * through the dialog the proceed button opens. Then the first bank and the first device are chosen
 * from list dialogs, the mobile, Aadhaar and amount fields are filled, proceed is clicked and a
 * fingerprint capture is supplied. StandIn.settle follows each step that sends requests, so
 * replies arrive before the next step reads the screen. The test checks the receipt dialog and the
 * processing code stored in the server's "rblReport" list.
 */
package com.finance.softmint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.AepsKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.Fingerprint;
import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AepsActivityTest {
    @Test
    public void agentRegistersWithYesBankThenWithdraws() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        AepsActivity aeps = Robolectric.buildActivity(AepsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AepsActivity.class).putExtra("agent_code", "YB-AG-1001")).setup().get();
        // Answers the requests the screen sends on start, before the first click.
        StandIn.settle();
        // This first proceed click is expected to open the registration dialog, read below as the
        // latest dialog.
        aeps.findViewById(R.id.txt_proceed_btn).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        ((EditText) register.findViewById(R.id.editname)).setText("Asha Verma");
        ((EditText) register.findViewById(R.id.editmobile)).setText("9123456780");
        register.findViewById(R.id.acbSubmit).performClick();
        StandIn.settle();

        aeps.findViewById(R.id.layout_select_bank).performClick();
        // clickOnItem(0) chooses the first entry of the bank list; the same is done for the device
        // list below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        aeps.findViewById(R.id.layout_select_device).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) aeps.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        ((EditText) aeps.findViewById(R.id.edt_aadhar_card)).setText("123412341234");
        ((EditText) aeps.findViewById(R.id.edt_amount)).setText("1000");
        aeps.findViewById(R.id.txt_proceed_btn).performClick();
        // The capture comes after proceed and before settling, so the settle that follows answers
        // whatever request it triggers.
        Fingerprint.capture(aeps);
        StandIn.settle();
        String receipt = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The whole receipt text is passed as the assertion message, so a failure shows it.
        assertTrue(receipt, receipt.startsWith("Withdrawal successful") && receipt.contains("Balance: ₹11000.0"));
        // The first entry the server recorded in "rblReport" must carry processing code "19".
        assertEquals("19", s.list("rblReport").get(0).getAsJsonObject().get("processingCode").getAsString());
    }
}
