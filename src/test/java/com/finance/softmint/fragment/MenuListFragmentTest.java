/*
 * Drives the dashboard's drawer menu under Robolectric. It signs in, checks that the menu list has
 * eight entries, taps one entry to open its sub-panel, then taps the back arrow to return to the
 * main menu.
 */
package com.finance.softmint.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuListFragmentTest {

    @Test
    public void aMenuItemOpensItsPanelAndTheArrowComesBack() {
        MainActivity main = StartScreens.dashboard("SM1001", "pass@1001");
        // The drawer is the fragment hosted in R.id.menu_container. Every later lookup goes
        // through its view, so the ids are resolved inside the drawer rather than in the whole
        // activity.
        View drawer = main.getSupportFragmentManager().findFragmentById(R.id.menu_container).getView();
        RecyclerView menu = drawer.findViewById(R.id.userlist);
        assertEquals(8, menu.getAdapter().getItemCount());
        // Position 3 must already have a bound view holder, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        View bus = menu.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Bus", ((TextView) bus.findViewById(android.R.id.text1)).getText().toString());
        bus.performClick();
        // Opening an entry swaps navmenu for subnav_menu and shows the entry's label in textView2.
        assertEquals(View.GONE, drawer.findViewById(R.id.navmenu).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.subnav_menu).getVisibility());
        assertEquals("Bus", ((TextView) drawer.findViewById(R.id.textView2)).getText().toString());
        // imageView acts as the back arrow, and clicking it reverses both visibilities.
        drawer.findViewById(R.id.imageView).performClick();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.navmenu).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.subnav_menu).getVisibility());
    }
}
