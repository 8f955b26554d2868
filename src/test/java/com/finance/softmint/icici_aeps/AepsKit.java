package com.finance.softmint.icici_aeps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Fingerprint;
import standin.StandIn;
import standin.StandInServer;

/** What the AEPS tests share: a signed-in agent with a fingerprint reader, a device id and a location fix. */
public final class AepsKit {
    private AepsKit() {
    }

    public static StandInServer agent(String userid, String password) {
        StandInServer s = StandIn.start();
        StandIn.signIn(userid, password);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Fingerprint.install();
        return s;
    }

    /**
     * Runs a one-screen dashboard (ICICIAepsDashboard or AadharPayDashboard: same ids) as the agent does:
     * bank, device (row of the device dialog), customer, amount (null: balance enquiry), capture; returns the screen.
     */
    public static <T extends Activity> T dashboard(Class<T> screen, Intent intent, int device, String aadhar, String amount) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.settle();
        pickBank(a, a.findViewById(R.id.layout_select_bank));
        a.findViewById(R.id.layout_select_device).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.deviceList), device);
        ((EditText) a.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        ((EditText) a.findViewById(R.id.edt_aadhar_card)).setText(aadhar);
        if (amount == null) {
            a.findViewById(R.id.rb_balance_enq).performClick();
        } else {
            ((EditText) a.findViewById(R.id.edt_amount)).setText(amount);
        }
        a.findViewById(R.id.txt_proceed_btn).performClick();
        Fingerprint.capture(a);
        StandIn.settle();
        return a;
    }

    /** On a choose-scanner screen (ICICI, Aadhaar Pay): picks the device by name, scans, captures. */
    public static void scan(Activity a, String device) {
        Spinner devices = a.findViewById(R.id.icici_scanner_device_device_list);
        for (int i = 0; i < devices.getCount(); i++) {
            if (devices.getItemAtPosition(i).equals(device)) {
                devices.setSelection(i);
            }
        }
        StandIn.settle();
        a.findViewById(R.id.icici_scanner_device_scanDeviceBtn).performClick();
        Fingerprint.capture(a);
        StandIn.settle();
    }

    /** Taps the bank button and answers the bank list's request as ICICIBankList does for State Bank of India. */
    public static void pickBank(Activity a, View button) {
        button.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("BankName", "State Bank of India").putExtra("BankiINNo", "607094"));
    }

    /** Lays the list out so that its rows exist as views. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    /** Taps the row at position as a finger does (the screens listen with RecyclerTouchListener). */
    public static void tapRow(RecyclerView list, int position) {
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
