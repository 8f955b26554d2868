package com.finance.softmint.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.finance.softmint.utils.SessionManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void thePushTokenGoesWithTheLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationTest);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ApplicationTest").stream().anyMatch(l -> l.msg.startsWith("onSuccess")));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, new SessionManager(RuntimeEnvironment.getApplication()).getToken());

        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        assertEquals(token, server.findUser("SM1001").getAsJsonObject("token").get("token").getAsString());
    }
}
