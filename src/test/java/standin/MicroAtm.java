package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fingpay.microatmsdk.MicroAtmLoginScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Test helper: runs the micro-ATM SDK stand-in with the Intent the app started for result and hands its answer back. */
public final class MicroAtm {
    private MicroAtm() {
    }

    public static void run(Activity app) {
        ShadowActivity.IntentForResult asked = shadowOf(app).getNextStartedActivityForResult();
        if (asked == null || !MicroAtmLoginScreen.class.getName().equals(asked.intent.getComponent().getClassName())) {
            throw new AssertionError("the app started no micro-ATM SDK: " + (asked == null ? null : asked.intent));
        }
        MicroAtmLoginScreen sdk = Robolectric.buildActivity(MicroAtmLoginScreen.class, new Intent(asked.intent)).create().get();
        shadowOf(app).callOnActivityResult(asked.requestCode, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
    }
}
