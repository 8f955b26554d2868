/*
 * Checks under Robolectric that ICICIBankList shows the bank list kept from an earlier launch,
 * reloads it when refresh is tapped, filters it by the typed text, and returns the tapped bank's
 * code to its caller as a RESULT_OK result.
 */
package com.finance.softmint.icici_aeps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ICICIBankListTest {
    /**
     * This is one shared launch intent, and each buildActivity call below starts a new
     * ICICIBankList from it.
     */
    private static final Intent FROM_DASHBOARD = new Intent(RuntimeEnvironment.getApplication(), ICICIBankList.class);

    @Test
    public void cachedListIsSearchedAndRefreshedAndTheTapAnswers() {
        StandInServer s = AepsKit.agent("SM1001", "pass@1001");
        Robolectric.buildActivity(ICICIBankList.class, FROM_DASHBOARD).setup();
        StandIn.settle();
        // The first launch fills the list with five banks. Removing one from the server here tells
        // the kept copy apart from a reload: the second launch still shows 5, and the refresh
        // shows 4.
        s.list("banks").remove(0);
        ICICIBankList list = Robolectric.buildActivity(ICICIBankList.class, FROM_DASHBOARD).setup().get();
        RecyclerView banks = list.findViewById(R.id.icici_bankList);
        assertEquals(5, banks.getAdapter().getItemCount());
        list.findViewById(R.id.txt_refresh).performClick();
        StandIn.settle();
        assertEquals(4, banks.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.icici_bank_search)).setText("hdfc");
        assertEquals(1, banks.getAdapter().getItemCount());
        // Rows are laid out first because findViewHolderForAdapterPosition returns null for a
        // position that has no bound view.
        AepsKit.layout(banks);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("607152", shadowOf(list).getResultIntent().getStringExtra("BankiINNo"));
    }
}
