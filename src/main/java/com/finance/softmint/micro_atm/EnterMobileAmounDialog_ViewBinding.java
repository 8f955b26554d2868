/*
 * Looks up the dialog's mobile field, amount field and submit button by resource id and assigns
 * them to its fields. Lookups start at the window's decor view, so the dialog's layout must
 * already be set. unbind clears the same fields and can run only once.
 */
package com.finance.softmint.micro_atm;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class EnterMobileAmounDialog_ViewBinding implements Unbinder {
  private EnterMobileAmounDialog target;

  public EnterMobileAmounDialog_ViewBinding(EnterMobileAmounDialog target) {
    // The decor view is the root of the dialog's whole window, so this works only after
    // setContentView, which is why the dialog binds in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public EnterMobileAmounDialog_ViewBinding(EnterMobileAmounDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted field name shows up in that error.
    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
    target.editamount = Utils.findRequiredViewAsType(source, R.id.editamount, "field 'editamount'", EditText.class);
    target.acbSubmit = Utils.findRequiredViewAsType(source, R.id.acbSubmit, "field 'acbSubmit'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    EnterMobileAmounDialog target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editmobile = null;
    target.editamount = null;
    target.acbSubmit = null;
  }
}
