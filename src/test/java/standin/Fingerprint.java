/*
 * Registers rdservice.CaptureActivity with Robolectric's package manager under each package in
 * PACKAGES, so the app's lookup for the CAPTURE action finds it. When a test calls capture, it
 * runs CaptureActivity on the Intent the app started for result and feeds that activity's result
 * back to the app. Call install before the app resolves or starts a capture. capture then needs
 * the app to have already started one, and it takes that request off the app's queue of
 * started-for-result Intents.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import rdservice.CaptureActivity;

/** Test helper: the RD-service stand-in (rdservice.CaptureActivity) as the fingerprint readers' apps. */
public final class Fingerprint {
    /**
     * The implicit action the app must start. install registers it on every reader, and capture
     * checks for it.
     */
    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String[] PACKAGES = {"com.mantra.rdservice", "com.scl.rdservice", "com.acpl.registersdk",
            "com.precision.pb510.rdservice", "com.nextbiometrics.onetouchrdservice", "com.tatvik.bio.tmf20"};

    /**
     * Only static helpers, so there are no instances.
     */
    private Fingerprint() {
    }

    /** Installs the stand-in under every device package; the next capture succeeds. */
    public static void install() {
        // errorCode is static on CaptureActivity, so each install clears whatever an earlier test
        // left in it.
        CaptureActivity.errorCode = null;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : PACKAGES) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // Without the installed package, package-manager queries for these package names would
            // find nothing.
            pm.installPackage(info);
            ComponentName reader = new ComponentName(pkg, CaptureActivity.class.getName());
            pm.addActivityIfNotPresent(reader);
            // Implicit activity starts only match filters that carry CATEGORY_DEFAULT, so the
            // filter needs both the action and that category.
            IntentFilter filter = new IntentFilter(CAPTURE);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(reader, filter);
        }
    }

    /** Runs the stand-in with the capture Intent the app started for result and hands its answer back. */
    public static void capture(Activity app) {
        // This removes the request from the queue, so a second capture call needs a second request
        // from the app.
        ShadowActivity.IntentForResult asked = shadowOf(app).getNextStartedActivityForResult();
        if (asked == null || !CAPTURE.equals(asked.intent.getAction())) {
            throw new AssertionError("the app started no capture: " + (asked == null ? null : asked.intent));
        }
        // Keeps the action and extras but aims the Intent explicitly at CaptureActivity in the
        // app's package, so Robolectric can build it.
        Intent intent = new Intent(asked.intent).setClass(app, CaptureActivity.class);
        // Only onCreate runs, so the result code and Intent read next are whatever CaptureActivity
        // set during onCreate.
        CaptureActivity reader = Robolectric.buildActivity(CaptureActivity.class, intent).create().get();
        // Passing the app's original Intent lets Robolectric find the request code the app used,
        // and then deliver onActivityResult with the reader's answer.
        shadowOf(app).receiveResult(asked.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }
}
