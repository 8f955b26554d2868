/*
 * Drives the Aadhaar Pay wizard in Robolectric. An agent is set up through AepsKit, then the
 * basic-info screen is filled and submitted. The scanner screen is built from the Intent that
 * submission started, and a scan there yields the Intent of the next screen. The test reads the
 * EncoreAEPSResponse parcelled in that Intent's "Data" extra and checks its status code and
 * balance.
 */
package com.finance.softmint.aadharMapy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.AepsKit;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AadharPayWizardTest {
    @Test
    public void wizardPaysAndShowsTheReceipt() {
        // The result Intent is never launched; its "Data" extra alone carries the response.
        EncoreAEPSResponse r = payThroughWizard().getParcelableExtra("Data");
        assertEquals(10000, r.getStatuscode());
        assertEquals("11500.0", r.getBalanceamount());
    }

    /** Nothing in the app starts AadharPayBasicInfoActivity; it is started here as a screen would. */
    private static Intent payThroughWizard() {
        // The server AepsKit.agent returns is not needed here; the call only has to run before the
        // first screen is built.
        AepsKit.agent("SM1001", "pass@1001");
        AadharPayBasicInfoActivity info = Robolectric.buildActivity(AadharPayBasicInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AadharPayBasicInfoActivity.class)).setup().get();
        ((EditText) info.findViewById(R.id.iciciBasicInfo_mobileNumber)).setText("9876543210");
        // AepsKit.pickBank makes the bank choice on the bank field, between the mobile number and
        // Aadhaar entries, as a user would.
        AepsKit.pickBank(info, info.findViewById(R.id.iciciBasicInfo_bank));
        ((EditText) info.findViewById(R.id.iciciBasicInfo_aadhaar)).setText("123412341234");
        ((EditText) info.findViewById(R.id.iciciBasicInfo_amount)).setText("500");
        // The checkbox is ticked before proceed is clicked, in the order a user follows.
        info.findViewById(R.id.iciciBasicInfo_checked).performClick();
        info.findViewById(R.id.iciciBasicInfo_proceedBtn).performClick();
        // Building the scanner screen from the captured Intent passes on whatever extras the info
        // screen set.
        AadharPayChooseScanner scanner = Robolectric.buildActivity(AadharPayChooseScanner.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AepsKit.scan(scanner, "Morpho");
        // The scanner screen's next started Intent is the one the test reads the payment result
        // from.
        return shadowOf(scanner).getNextStartedActivity();
    }
}
