/*
 * Binds the three ButterKnife-annotated views of RegisterYesBankDialog by id and clears them again
 * on unbind.
 */
package com.finance.softmint.mini_statement;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class RegisterYesBankDialog_ViewBinding implements Unbinder {
  private RegisterYesBankDialog target;

  public RegisterYesBankDialog_ViewBinding(RegisterYesBankDialog target) {
    // The one-argument form looks views up in the dialog's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterYesBankDialog_ViewBinding(RegisterYesBankDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.editmobile = Utils.findRequiredViewAsType(source, R.id.editmobile, "field 'editmobile'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editName'", EditText.class);
    target.acbSubmit = Utils.findRequiredViewAsType(source, R.id.acbSubmit, "field 'acbSubmit'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    RegisterYesBankDialog target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editmobile = null;
    target.editName = null;
    target.acbSubmit = null;
  }
}
