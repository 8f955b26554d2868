/*
 * An Application subclass whose onCreate runs once at process start: it initialises an external
 * library, installs a StrictMode VM policy, starts Firebase and Crashlytics, stores the messaging
 * token in SessionManager and subscribes to a notification topic. These steps run in this order on
 * the main thread.
 */
package com.finance.softmint.retrofit;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;

import com.datatheorem.android.trustkit.reporting.PinningFailureReport;
import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.finance.softmint.utils.SessionManager;

public class ApplicationTest extends Application {

    private static final String TAG = "ApplicationTest";

    class PinningFailureReportBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PinningFailureReport report = (PinningFailureReport) intent.getSerializableExtra("Report");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();


        PaisaNikalApp.init(this);


        // A builder with nothing enabled gives a policy with no checks, and it replaces any VM
        // policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Firebase is initialised before the Crashlytics, instance-id and messaging lookups that
        // follow.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        // The token can be null if none has been issued yet; it is saved either way.
        String token = FirebaseInstanceId.getInstance().getToken();
        new SessionManager(this).saveToken(token);

        // the registration token itself is not written to the log
        Log.e("TOKEN", "onCreate: " + (token != null ? "received" : "null"));

        // Only success is logged, because no failure listener is attached.
        FirebaseMessaging.getInstance().subscribeToTopic("SOFTMINT_NOTIFICATION")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "onSuccess() returned: ");
                    }
                });

    }


}
