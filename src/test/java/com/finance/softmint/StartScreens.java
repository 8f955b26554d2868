package com.finance.softmint;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.finance.softmint.activity.MainActivity;
import com.finance.softmint.activity.NewLogin;
import com.finance.softmint.activity.OTPActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Test helpers: following started screens, signing in, tapping tiles. */
public final class StartScreens {
    private StartScreens() {
    }

    /** Creates the screen that from just started, with the Intent it was given. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in on a login screen as a user does, entering the OTP the server sends; returns the main screen. */
    public static MainActivity signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        StandIn.settle();
        Activity screen = next(login);
        if (screen instanceof OTPActivity) {
            ((PinView) screen.findViewById(R.id.pinView)).setText(((OTPActivity) screen).mOTP);
            screen.findViewById(R.id.button).performClick();
            StandIn.settle();
            screen = next(screen);
        }
        StandIn.settle();
        return (MainActivity) screen;
    }

    /** The dashboard of a user of the seed data, signed in through NewLogin. */
    public static MainActivity dashboard(String user, String password) {
        StandIn.start();
        return signIn(Robolectric.buildActivity(NewLogin.class).setup().get(), user, password);
    }

    /** Taps a row of a RecyclerView with a finger (down and up), as RecyclerTouchListener sees it. */
    public static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not laid out", row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text of the latest toast, the custom alert's included. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.custom_alert_text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
