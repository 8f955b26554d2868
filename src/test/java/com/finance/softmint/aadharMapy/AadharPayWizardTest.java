package com.finance.softmint.aadharMapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.AepsKit;
import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;
import com.finance.softmint.print.PrintSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AadharPayWizardTest {
    @Test
    public void wizardPaysAndShowsTheReceipt() {
        EncoreAEPSResponse r = payThroughWizard().getParcelableExtra("Data");
        assertEquals(10000, r.getStatuscode());
        assertEquals("11500.0", r.getBalanceamount());
    }

    @Test
    public void receiptDownloadsAndPrintsItsImage() {
        NewTransactionDialog receipt = Robolectric.buildActivity(NewTransactionDialog.class, payThroughWizard()).setup().get();
        receipt.findViewById(R.id.txt_download).performClick();
        assertEquals("Recipe Downloaded", ShadowToast.getTextOfLatestToast());
        receipt.findViewById(R.id.txt_print).performClick();
        Intent print = shadowOf(receipt).getNextStartedActivity();
        assertEquals(PrintSelectActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(new File(print.getStringExtra("Data")).length() > 0);
    }

    /** Nothing in the app starts AadharPayBasicInfoActivity; it is started here as a screen would. */
    private static Intent payThroughWizard() {
        AepsKit.agent("SM1001", "pass@1001");
        AadharPayBasicInfoActivity info = Robolectric.buildActivity(AadharPayBasicInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AadharPayBasicInfoActivity.class)).setup().get();
        ((EditText) info.findViewById(R.id.iciciBasicInfo_mobileNumber)).setText("9876543210");
        AepsKit.pickBank(info, info.findViewById(R.id.iciciBasicInfo_bank));
        ((EditText) info.findViewById(R.id.iciciBasicInfo_aadhaar)).setText("123412341234");
        ((EditText) info.findViewById(R.id.iciciBasicInfo_amount)).setText("500");
        info.findViewById(R.id.iciciBasicInfo_checked).performClick();
        info.findViewById(R.id.iciciBasicInfo_proceedBtn).performClick();
        AadharPayChooseScanner scanner = Robolectric.buildActivity(AadharPayChooseScanner.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AepsKit.scan(scanner, "Morpho");
        return shadowOf(scanner).getNextStartedActivity();
    }
}
