/*
 * Follows the first-password change that the splash sends a signed-in user to. New and confirm
 * passwords are entered and submitted. The test then checks the toast, the password stored on the
 * server, the password and flag in the session, and the main screen the change screen starts. It
 * ends by checking that the splash now opens MainActivity and that signing in with the new
 * password works.
 */
package com.finance.softmint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.model.ResponceChangePassword;
import com.finance.softmint.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordAcitivtyTest {

    @Test
    public void changesTheFirstPasswordFromTheSplash() {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        // Once SM1001 is signed in the splash starts the password change screen, which next
        // builds.
        Activity change = StartScreens.next(SplashActivityTest.launch());
        ((EditText) change.findViewById(R.id.new_password)).setText("pass@2001 ");
        ((EditText) change.findViewById(R.id.confirm_password)).setText("pass@2001");
        change.findViewById(R.id.btn_changePassword).performClick();
        StandIn.settle();

        assertEquals("Password changed successfully", StartScreens.toast());
        assertEquals("pass@2001", server.findUser("SM1001").get("password").getAsString());
        SessionManager session = new SessionManager(change);
        assertEquals("pass@2001", session.getUserDetails().get("pass"));
        // After the change the session's first-time flag must read true.
        assertTrue(session.isFirstTimePasswordChange());
        MainActivity main = (MainActivity) StartScreens.next(change);
        assertTrue(main.getIntent().getSerializableExtra("parceluser") instanceof ResponceChangePassword);
        assertEquals("Welcome Asha Verma", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(MainActivity.class.getName(), SplashActivityTest.splashOpens());
        // StartScreens.signIn casts its final screen to MainActivity, so this fails unless the new
        // password reaches the main screen.
        StartScreens.signIn(Robolectric.buildActivity(NewLogin.class).setup().get(), "SM1001", "pass@2001");
    }
}
