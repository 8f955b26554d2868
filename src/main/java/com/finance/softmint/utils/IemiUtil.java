/*
 * getUniqueIMEIId tries the telephony IMEI first, then falls back to the secure-settings
 * ANDROID_ID, and returns a fixed string when both are missing. An exception in the IMEI branch is
 * logged and the fallback still runs.
 */
package com.finance.softmint.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * The device id sent with AEPS/micro-ATM requests: the IMEI where the platform still gives it
 * (below Android 10, with READ_PHONE_STATE), else ANDROID_ID; "not_found" when neither exists.
 */
public class IemiUtil {

    private static final String TAG = "IemiUtil";

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUniqueIMEIId(Context context) {
        try {
            // From Android 10 getDeviceId is restricted for ordinary apps, so this check skips the
            // call there instead of relying on the catch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = telephonyManager != null ? telephonyManager.getDeviceId() : null;
                // An empty IMEI counts the same as null and falls through to ANDROID_ID.
                if (imei != null && !imei.isEmpty()) {
                    return imei;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getUniqueIMEIId: " + e.getMessage());
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null and empty ANDROID_ID both map to "not_found", so the returned value is never null
        // or empty.
        return androidId != null && !androidId.isEmpty() ? androidId : "not_found";
    }
}
