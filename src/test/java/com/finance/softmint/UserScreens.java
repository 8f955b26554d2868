package com.finance.softmint;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Test helpers: screens of a signed-in user against the stand-in server. */
public final class UserScreens {

    private UserScreens() {
    }

    /** The screen started with the Intent its caller builds, once its first requests are answered. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        StandIn.settle();
        return activity;
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        StandIn.settle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the latest utils.CustomAlert (a toast with its own view). */
    public static String alert() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_alert_text)).getText().toString();
    }
}
