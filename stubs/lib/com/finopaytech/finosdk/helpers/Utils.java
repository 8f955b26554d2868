// Stand-in for the Fino SDK's helpers (com.finopaytech.finosdk), which no registry serves: the app's version name.
package com.finopaytech.finosdk.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

public class Utils {
    public static String getAppVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
