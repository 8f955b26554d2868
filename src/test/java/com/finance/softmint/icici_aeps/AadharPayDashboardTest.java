/*
 * Checks an Aadhaar Pay payment through AepsKit.dashboard, using device row 0, an Aadhaar number
 * and an amount of 1000. It then reads the parcelled response that the next screen receives, the
 * customer and agent balances on the StandIn server, and the result dialog built from that
 * response.
 */
package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.finance.softmint.R;

import com.finance.softmint.icici_aeps.models.EncoreAEPSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AadharPayDashboardTest {
    @Test
    public void paymentMovesMoneyFromCustomerToAgent() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        // The Option extra is Mini_Statement, as the dashboard tile sends it, yet the response
        // still reports AADHAARPAY.
        AadharPayDashboard screen = AepsKit.dashboard(AadharPayDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), AadharPayDashboard.class).putExtra("Option", "Mini_Statement"),
                0, "123412341234", "1000");
        EncoreAEPSResponse r = shadowOf(screen).getNextStartedActivity().getParcelableExtra("Data");
        assertEquals(10000, r.getStatuscode());
        assertEquals("AADHAARPAY", r.getTransactiontype());
        // The customer account drops by 1000, from the 12000 that the balance enquiry test reads
        // to 11000. The agent's settlement balance rises by 1000, from the AEPS balance of 2500 to
        // 3500.
        assertEquals(11000.0, s.list("aepsAccounts").get(0).getAsJsonObject().get("balance").getAsDouble(), 0);
        assertEquals(3500.0, s.findUser("SM1001").get("settlementbalance").getAsDouble(), 0);

        // TransationDialog is built directly from the response. It shows the transaction id and
        // amount, and txt_close finishes it.
        TransationDialog result = Robolectric.buildActivity(TransationDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), TransationDialog.class).putExtra("Data", r)).setup().get();
        assertEquals(r.getEncoretransactionid() + " " + r.getTransactionamount(), ((TextView) result.findViewById(R.id.txt_txn_id)).getText()
                + " " + ((TextView) result.findViewById(R.id.txt_txn_amount)).getText());
        result.findViewById(R.id.txt_close).performClick();
        assertTrue(result.isFinishing());
    }
}
