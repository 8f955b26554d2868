/*
 * Checks the account screen that the dashboard's menu item opens, and the language flow started
 * from it. The profile fields must show the signed-in user. Picking the second row of the language
 * list must finish that list and store both the language code and name in the session. Returning
 * to the dashboard must then show the news line in the chosen language.
 */
package com.finance.softmint.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.activity.LanguageListActivity;
import com.finance.softmint.activity.MainActivity;
import com.finance.softmint.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * absent from the current layout.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void accountShowsTheUserAndTheChosenLanguageTranslatesTheNews() {
        MainActivity main = StartScreens.dashboard("SM1001", "pass@1001");
        shadowOf(main).clickMenuItem(R.id.action_account);
        // Idling the main looper runs the fragment transaction queued by the menu click before the
        // content container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyAccountFragment);
        assertEquals("9000000001", text(main, R.id.number));
        assertEquals("Asha Verma", text(main, R.id.textname_));
        assertEquals("asha@example.com", text(main, R.id.testmail));
        assertEquals("Asha Telecom", text(main, R.id.textfirmname));
        assertEquals("12 Market Road,Pune,Maharashtra,411001", text(main, R.id.textaddress));

        main.findViewById(R.id.layout2).performClick();
        LanguageListActivity languages = (LanguageListActivity) StartScreens.next(main);
        // layout2 passes the id of the email field as the textid extra. A default of 0 would show
        // that the extra is missing.
        assertEquals(R.id.testmail, languages.getIntent().getIntExtra("textid", 0));
        // The language rows are read only after StandIn.settle(), so the assertions rely on
        // whatever that call completes.
        StandIn.settle();
        ListView list = languages.findViewById(R.id.language_list);
        assertEquals("[English, Hindi, Marathi]", java.util.Arrays.toString(new Object[] {
                list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)}));
        // Clicking row 1 picks Hindi. The list screen finishes itself and stores lang_code and
        // lang_name, which two fresh SessionManager reads then confirm.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(languages.isFinishing());
        assertEquals("hi", new SessionManager(main).getUserDetails().get("lang_code"));
        assertEquals("Hindi", new SessionManager(main).getUserDetails().get("lang_name"));

        // Back returns to the dashboard, and after settling the news line is expected in the
        // language just saved.
        main.onBackPressed();
        StandIn.settle();
        assertEquals("स्वागत to Softmint: AEPS, IMPS और रिचार्ज सेवाएं हैं खुली पूरे दिन", text(main, R.id.tv_news));
    }
}
