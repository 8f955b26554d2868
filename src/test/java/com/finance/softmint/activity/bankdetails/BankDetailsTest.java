/*
 * Opens BankDetailsActivity for SM1001 and checks its list. With the seeded data, one account row
 * shows number, holder, IFSC, bank and branch. With "rblBanks" removed from the server state, the
 * loading dialog must no longer be showing once requests settle.
 */
package com.finance.softmint.activity.bankdetails;

import static com.finance.softmint.UserScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest {
    /**
     * Kept from setUp so a test can change server state before it opens the screen.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
    }

    @Test
    public void ownBankAccountsAreListed() {
        BankDetailsActivity screen = open(BankDetailsActivity.class, new Intent());
        RecyclerView rows = screen.findViewById(R.id.recycler_for_account);
        // open settles first, so the adapter already holds the server's one account.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("50100123456789 Asha Verma HDFC0000001 HDFC Bank Pune Camp", text(row, R.id.bankdet_accno) + " "
                + text(row, R.id.bankdet_accname) + " " + text(row, R.id.bankdet_ifsc) + " " + text(row, R.id.bankdet_bank_name)
                + " " + text(row, R.id.bankdet_branch));
    }

    @Test
    public void noAccountLeavesNoLoadingDialog() {
        // Removing the key before open leaves the screen's request with no accounts to list.
        server.state.remove("rblBanks");
        open(BankDetailsActivity.class, new Intent());
        // The latest dialog is the loading one, and it must be dismissed rather than left on
        // screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
