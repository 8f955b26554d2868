/*
 * Signs in SM1002, a user who gets an OTP step, and walks the OTP screen: first an empty pin, then
 * a wrong pin, then the OTP the screen holds in mOTP. Only the last attempt starts MainActivity,
 * with the user's details and role saved in the session.
 */
package com.finance.softmint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chaos.view.PinView;
import com.finance.softmint.R;
import com.finance.softmint.StartScreens;
import com.finance.softmint.model.User;
import com.finance.softmint.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {

    @Test
    public void signsInWithTheOtpTheServerSent() {
        // StandIn.signIn returns the login screen; StartScreens.next builds the OTP screen it
        // started.
        Activity screen = StartScreens.next(StandIn.signIn("SM1002", "pass@1002"));
        OTPActivity otp = (OTPActivity) screen;
        assertEquals("SM1002", otp.getIntent().getStringExtra("UserId"));
        assertEquals("pass@1002", otp.getIntent().getStringExtra("Password"));
        PinView pin = otp.findViewById(R.id.pinView);

        otp.findViewById(R.id.button).performClick();
        assertEquals("Enter OTP", StartScreens.toast());
        // The wrong pin differs from mOTP whatever its value: "222222" when mOTP is "111111",
        // otherwise "111111".
        pin.setText(otp.mOTP.equals("111111") ? "222222" : "111111");
        otp.findViewById(R.id.button).performClick();
        assertEquals("OTP not match", StartScreens.toast());
        // Neither failed attempt started a screen.
        assertNull(shadowOf(otp).getNextStartedActivity());

        pin.setText(otp.mOTP);
        otp.findViewById(R.id.button).performClick();
        // Settled so that any request the correct OTP triggers is answered before the started
        // Intent is read.
        StandIn.settle();
        Intent main = shadowOf(otp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Ravi Kumar", ((User) main.getSerializableExtra("parceluser")).getUserDetails().getName());
        assertEquals("6", new SessionManager(otp).getUserDetails().get("urole"));
    }
}
