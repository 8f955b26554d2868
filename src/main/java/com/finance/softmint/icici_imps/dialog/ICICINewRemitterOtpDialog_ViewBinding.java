/*
 * Links the OTP dialog's four fields to views with ids otp_view, submitotp, otpreport_progress and
 * layoutotp. The one-argument constructor searches from the dialog window's decor view. The
 * two-argument constructor searches from the view it is given and throws if any view is missing or
 * has the wrong type. unbind nulls all four fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.finance.softmint.icici_imps.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class ICICINewRemitterOtpDialog_ViewBinding implements Unbinder {
  private ICICINewRemitterOtpDialog target;

  @UiThread
  public ICICINewRemitterOtpDialog_ViewBinding(ICICINewRemitterOtpDialog target) {
    // The search starts at the window's decor view, so it finds the views only after
    // setContentView has run, which is why bind follows setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICICINewRemitterOtpDialog_ViewBinding(ICICINewRemitterOtpDialog target, View source) {
    this.target = target;

    target.mOtpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'mOtpView'", OtpTextView.class);
    target.submitotp = Utils.findRequiredViewAsType(source, R.id.submitotp, "field 'submitotp'", Button.class);
    target.otpreport_progress = Utils.findRequiredViewAsType(source, R.id.otpreport_progress, "field 'otpreport_progress'", ProgressBar.class);
    target.layoutotp = Utils.findRequiredViewAsType(source, R.id.layoutotp, "field 'layoutotp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICICINewRemitterOtpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.mOtpView = null;
    target.submitotp = null;
    target.otpreport_progress = null;
    target.layoutotp = null;
  }
}
