/*
 * Checks that BankListActivity, once its list has loaded, narrows to one row for the query "axis"
 * and returns that bank's code 607153 in its result when the row is tapped.
 */
package com.finance.softmint.mini_statement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.AepsKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest {
    @Test
    public void searchedBankIsAnswered() {
        AepsKit.agent("SM1001", "pass@1001");
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankListActivity.class)).setup().get();
        StandIn.settle();
        ((SearchView) list.findViewById(R.id.search_view)).setQuery("axis", false);
        RecyclerView banks = list.findViewById(R.id.banklist);
        assertEquals(1, banks.getAdapter().getItemCount());
        AepsKit.tapRow(banks, 0);
        assertEquals("607153", shadowOf(list).getResultIntent().getStringExtra("BankiINNo"));
    }
}
