/*
 * Checks where the splash sends the user: to NewLogin when nobody is signed in, and to the
 * password change screen after SM1001 signs in. launch and splashOpens are shared with
 * ChangePasswordAcitivtyTest.
 */
package com.finance.softmint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.finance.softmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The splash as the launcher starts it, after its time is up. */
    static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The exposed longShadowsTextView must be the very view with id title.
        assertEquals("Softmint", splash.longShadowsTextView.getText().toString());
        assertEquals(splash.longShadowsTextView, splash.findViewById(R.id.title));
        // The splash's next step waits on the main looper; idling it for two seconds runs that
        // delayed start, after which the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return splash;
    }

    static String splashOpens() {
        // Each call builds a new splash, so the answer reflects the session at the time of the
        // call.
        return shadowOf(launch()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginThenTheFirstPasswordChange() {
        StandIn.start();
        assertEquals(NewLogin.class.getName(), splashOpens());
        StandIn.signIn("SM1001", "pass@1001");
        assertEquals(ChangePasswordAcitivty.class.getName(), splashOpens());
    }
}
