package com.beltabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

import standin.StandIn;
import standin.StandInServer;

/** Test helpers of the money transfer tests. */
public final class ImpsScreens {
    private ImpsScreens() {
    }

    /** The stand-in server with SM1001 signed in. */
    public static StandInServer signIn() {
        StandInServer server = StandIn.start();
        StandIn.signIn("SM1001", "pass@1001");
        return server;
    }

    /** The screen started with this Intent, once its first requests are answered. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** The next screen of that class the activity started (screens started before it are passed over). */
    public static Intent next(Activity from, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getName() + " was not started");
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        StandIn.settle();
    }

    public static void tap(View view) {
        view.performClick();
        StandIn.settle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    /** The view of the bottom sheet or dialog fragment shown last. */
    public static View sheet(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return ((DialogFragment) shown.get(shown.size() - 1)).getDialog().getWindow().getDecorView();
    }

    /** Taps a day of the calendar (what a tap on its day view does). */
    public static void tapDay(View calendar, Calendar day) throws Exception {
        Method onDateClicked = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        onDateClicked.setAccessible(true);
        onDateClicked.invoke(calendar, CalendarDay.from(day), true);
        StandIn.settle();
    }

    /** The message of the dialog shown last. */
    public static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Taps the positive button of the alert dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The first view of that class in the tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The remitter of that API with that mobile, as the server keeps it (its pending OTP included). */
    public static JsonObject remitter(StandInServer server, String api, String mobile) {
        for (JsonElement e : server.list("remitters")) {
            JsonObject remitter = e.getAsJsonObject();
            if (StandInServer.str(remitter, "api").equals(api) && StandInServer.str(remitter, "remmobile").equals(mobile)) {
                return remitter;
            }
        }
        throw new AssertionError("no remitter " + mobile);
    }
}
