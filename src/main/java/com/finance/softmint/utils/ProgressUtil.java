/*
 * Creates one ProgressDialog per instance on the first show and then reuses it, so hide is
 * harmless before any show.
 */
package com.finance.softmint.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A non-cancelable "Please Wait..." spinner for one activity.
 */
public class ProgressUtil {

    private final Activity activity;
    private ProgressDialog progressDialog;

    public ProgressUtil(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // A finishing activity's window may already be gone, so show does nothing rather than risk
        // a window error.
        if (activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
        }
        // The isShowing check makes a repeated show a no-op: two show calls and one hide leave
        // nothing on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hide() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
