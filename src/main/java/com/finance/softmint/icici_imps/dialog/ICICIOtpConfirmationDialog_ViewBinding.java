/*
 * Links the OTP confirmation dialog's button, progress bar and two one-element view lists to views
 * in its layout. The one-argument constructor searches from the dialog window's decor view, so
 * setContentView must have run first. Each required lookup throws if its view is missing or has
 * the wrong type. Because of that, each list built by listFilteringNull ends up holding exactly
 * one view. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.finance.softmint.icici_imps.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ICICIOtpConfirmationDialog_ViewBinding implements Unbinder {
  private ICICIOtpConfirmationDialog target;

  @UiThread
  public ICICIOtpConfirmationDialog_ViewBinding(ICICIOtpConfirmationDialog target) {
    // Searching from the decor view finds the views only once the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICICIOtpConfirmationDialog_ViewBinding(ICICIOtpConfirmationDialog target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnsavepass, "field 'btnSubmit'", Button.class);
    target.edipass_progress = Utils.findRequiredViewAsType(source, R.id.edipass_progress, "field 'edipass_progress'", ProgressBar.class);
    // The single found view is wrapped in a list, with nulls dropped, to match the List field
    // declared through @BindViews.
    target.textInputEditTexts = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.editotp, "field 'textInputEditTexts'", TextInputEditText.class));
    target.textInputLayouts = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.textinputotp, "field 'textInputLayouts'", TextInputLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ICICIOtpConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail instead of clearing the fields twice.
    this.target = null;

    target.btnSubmit = null;
    target.edipass_progress = null;
    target.textInputEditTexts = null;
    target.textInputLayouts = null;
  }
}
