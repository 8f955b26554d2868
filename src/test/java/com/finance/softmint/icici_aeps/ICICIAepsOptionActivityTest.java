/*
 * Follows the balance enquiry wizard across three screens, each built from the intent the previous
 * one started. The options screen asks for a mobile number in a dialog. The basic info screen
 * takes a bank, an Aadhaar number and a tick. The scanner screen captures with the Mantra device,
 * and the response it passes on carries the customer's balance.
 */
package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ICICIAepsOptionActivityTest {
    @Test
    public void enquiryWizardShowsTheCustomersBalance() {
        AepsKit.agent("SM1001", "pass@1001");
        ICICIAepsOptionActivity options = Robolectric.buildActivity(ICICIAepsOptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ICICIAepsOptionActivity.class).putExtra("agent_code", "SM-AG-1001")).setup().get();
        options.findViewById(R.id.balanceEnqCard).performClick();
        Dialog mobile = ShadowDialog.getLatestDialog();
        ((EditText) mobile.findViewById(R.id.editmobile)).setText("9876543210");
        mobile.findViewById(R.id.acbSubmit).performClick();
        // Submitting the mobile dialog starts the next screen with Option set to "Enquiry".
        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals("Enquiry", next.getStringExtra("Option"));

        ICICIBasicInfoActivity info = Robolectric.buildActivity(ICICIBasicInfoActivity.class, next).setup().get();
        // pickBank returns State Bank of India as the chosen bank, as the bank list would.
        AepsKit.pickBank(info, info.findViewById(R.id.iciciBasicInfo_bank));
        ((EditText) info.findViewById(R.id.iciciBasicInfo_aadhaar)).setText("123412341234");
        // The tick is set before proceeding, as a user does, and proceeding starts
        // ICICIChooseScanner.
        info.findViewById(R.id.iciciBasicInfo_checked).performClick();
        info.findViewById(R.id.iciciBasicInfo_proceedBtn).performClick();

        ICICIChooseScanner scanner = Robolectric.buildActivity(ICICIChooseScanner.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // scan selects the spinner item equal to "Mantra", then scans and captures.
        AepsKit.scan(scanner, "Mantra");
        EncoreAEPSResponse r = shadowOf(scanner).getNextStartedActivity().getParcelableExtra("Data");
        assertEquals("BALANCEINFO", r.getTransactiontype());
        // No amount was entered, and the response is BALANCEINFO with "12000.0" as a string.
        assertEquals("12000.0", r.getBalanceamount());
    }
}
