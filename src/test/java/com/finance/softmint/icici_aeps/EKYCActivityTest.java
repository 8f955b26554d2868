/*
 * Runs the e-KYC screen for an agent code whose ekyc flag the test first clears on the StandIn
 * server. It requests the OTP twice, types the OTP that the server recorded, and picks the first
 * device. One capture is made to fail, and a second one succeeds. Confirming the success dialog
 * opens ICICIAepsDashboard, and the agent-code record ends with ekyc true.
 */
package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.finance.softmint.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rdservice.CaptureActivity;
import standin.Fingerprint;
import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EKYCActivityTest {
    @Test
    public void otpAndFingerprintCompleteEkycAndOpenTheService() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        // This is SM1001's first agent code. It is set to ekyc false so the screen has an
        // unverified code to complete, and the same object is read again at the end.
        JsonObject agent = s.findUser("SM1001").getAsJsonArray("agentcodes").get(0).getAsJsonObject();
        agent.addProperty("ekyc", false);
        EKYCActivity ekyc = Robolectric.buildActivity(EKYCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EKYCActivity.class).putExtra("ServiceType", "Aeps")).setup().get();
        TextView otpButton = ekyc.findViewById(R.id.btn_otp);
        otpButton.performClick();
        StandIn.settle();
        // After the first request the button reads Resend OTP, and the second click resends.
        assertEquals("Resend OTP", otpButton.getText().toString());
        otpButton.performClick();
        StandIn.settle();
        ((EditText) ekyc.findViewById(R.id.edt_otp)).setText(s.list("ekyc").get(0).getAsJsonObject().get("otp").getAsString());
        ekyc.findViewById(R.id.layout_select_device).performClick();
        AepsKit.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.deviceList), 0);
        // CaptureActivity.errorCode is static, so it affects every capture until it is reset.
        // Setting "700" makes the next capture fail, and resetting it to null lets the retry
        // succeed.
        CaptureActivity.errorCode = "700";
        ekyc.findViewById(R.id.txt_proceed_btn).performClick();
        Fingerprint.capture(ekyc);
        StandIn.settle();
        assertEquals("Capture failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        CaptureActivity.errorCode = null;
        ekyc.findViewById(R.id.txt_proceed_btn).performClick();
        Fingerprint.capture(ekyc);
        StandIn.settle();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("e-KYC completed successfully", shadowOf(done).getMessage().toString());
        // Confirming the success dialog with the Aeps service type is what starts
        // ICICIAepsDashboard.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        assertEquals(ICICIAepsDashboard.class.getName(), shadowOf(ekyc).getNextStartedActivity().getComponent().getClassName());
        assertTrue(agent.get("ekyc").getAsBoolean());
    }
}
