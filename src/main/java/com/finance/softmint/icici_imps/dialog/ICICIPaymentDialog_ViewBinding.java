/*
 * Connects ICICIPaymentDialog's annotated fields to its views and clears them again, as
 * ButterKnife's Unbinder contract expects. The one-argument constructor searches from the dialog
 * window's decor view, so the dialog's content must be set first. Every lookup is required: a
 * missing view, or one of the wrong type, throws with the field name in its message. unbind nulls
 * the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.finance.softmint.icici_imps.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ICICIPaymentDialog_ViewBinding implements Unbinder {
  private ICICIPaymentDialog target;

  public ICICIPaymentDialog_ViewBinding(ICICIPaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ICICIPaymentDialog_ViewBinding(ICICIPaymentDialog target, View source) {
    this.target = target;

    target.pineditext = Utils.findRequiredViewAsType(source, R.id.ipinedit, "field 'pineditext'", EditText.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.material_design_linear_spin_fade_loader2, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    // The four views are listed in the annotation's id order, which the dialog's index-based
    // access relies on.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ld_message, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.resendIPIN, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ld_error_message, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    ICICIPaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pineditext = null;
    target.avLoadingIndicatorView = null;
    target.textViews = null;
  }
}
