/*
 * Covers the NewLogin screen: a successful sign-in with its toast, the MainActivity Intent it
 * starts and the session values it saves; logout from the menu followed by a new sign-in; and
 * refusals for a wrong password and for a user shown a not-authorized alert. StandIn.signIn hands
 * back the login screen it used, so each check reads results off that screen.
 */
package com.finance.softmint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.model.User;
import com.finance.softmint.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NewLoginTest {

    @Test
    public void signsInAnAdminUserAndOpensTheMainScreen() {
        AppCompatActivity login = StandIn.signIn("SM1001", "pass@1001");
        assertEquals("Login Successfully!", StartScreens.toast());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Asha Verma", ((User) main.getSerializableExtra("parceluser")).getUserDetails().getName());
        // The flag is tested as a single bit, since other flags may be set alongside it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(login.isFinishing());
        HashMap<String, String> session = new SessionManager(login).getUserDetails();
        assertEquals("SM1001", session.get("userid"));
        assertEquals("pass@1001", session.get("pass"));
        assertEquals("5", session.get("urole"));
        assertEquals("SM-AG-1001", session.get("AEPS_AGENT_CODE"));
        // The session also holds the user's bank details, one entry for SM1001.
        assertEquals(1, new SessionManager(login).getUserBankDeteails().size());
    }

    @Test
    public void logoutFromTheMenuBringsTheLoginBack() {
        MainActivity main = StartScreens.dashboard("SM1001", "pass@1001");
        // clickMenuItem goes through the activity's options-item handling, as a tap on the logout
        // item would.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        assertTrue(!new SessionManager(main).isLoggedIn());
        // Peeking leaves the Intent queued, so StartScreens.next can still take it below.
        Intent login = shadowOf(main).peekNextStartedActivity();
        assertEquals(NewLogin.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Signing in again through the restarted login screen must leave a SessionManager built on
        // main reporting logged in.
        StartScreens.signIn(StartScreens.next(main), "SM1001", "pass@1001");
        assertTrue(new SessionManager(main).isLoggedIn());
    }

    @Test
    public void refusesAWrongPasswordAndUsersOfAnotherWhiteLabel() {
        AppCompatActivity login = StandIn.signIn("SM1001", "wrong");
        assertEquals("Invalid user id or password", StartScreens.toast());
        // A null result means no screen was started.
        assertNull(shadowOf(login).getNextStartedActivity());

        login = StandIn.signIn("SM1003", "pass@1003");
        // SM1003 uses its own password yet is refused with an alert dialog rather than a toast.
        assertEquals("Your not authorized user", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!new SessionManager(login).isLoggedIn());
    }
}
