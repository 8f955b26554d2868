/*
 * A Kotlin object, so its state is one per process: one progress dialog at a time, tracked in
 * progressDialog. The other helpers keep no state and wrap dialogs, snackbars and PackageManager.
 */
package com.bridera.epmoney.epmoneylib.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/** The library screens' dialogs, messages and small checks. */
object Utility {
    /**
     * Holds the open progress dialog so hide can dismiss it from any screen.
     */
    private var progressDialog: ProgressDialog? = null

    fun hasCameraPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun showProgressDialogApp(activity: Activity, message: String) {
        // Dismisses any earlier dialog first so two never stack.
        hideProgressDialogApp()
        // Indeterminate and not cancelable; only hideProgressDialogApp closes it.
        progressDialog = ProgressDialog.show(activity, null, message, true, false)
    }

    fun hideProgressDialogApp() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showSnackBar(rootView: View, message: String?, type: Int, isError: Boolean, activity: AppCompatActivity) {
        // A null message shows as an empty bar.
        val snackbar = Snackbar.make(rootView, message ?: "", type)
        if (isError) {
            snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark))
        }
        snackbar.show()
    }

    /** A dialog that only its button closes; the button runs onOk. */
    fun showAlert(activity: Activity, title: String, message: String?, onOk: View.OnClickListener) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk.onClick(null) }
            .show()
    }

    fun showAlert(activity: Activity, message: String) {
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Only NameNotFoundException means not installed; getPackageInfo succeeding means it is.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun formatAmount(amount: String?): CharSequence =
        String.format(Locale.US, "\u20B9 %.2f", amount?.toDoubleOrNull() ?: 0.0)

    /**
     * A null versionName becomes an empty string.
     */
    fun getAppVersion(activity: Activity): String =
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
}
