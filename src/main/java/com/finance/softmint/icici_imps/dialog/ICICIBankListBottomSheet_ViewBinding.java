/*
 * Links the bottom sheet's recycler view field to the view with id my_recycler_view_ben in the
 * inflated layout, and clears that link again. The constructor throws if the view is missing or is
 * not a RecyclerView. unbind works only once: a second call throws IllegalStateException.
 */
package com.finance.softmint.icici_imps.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class ICICIBankListBottomSheet_ViewBinding implements Unbinder {
  private ICICIBankListBottomSheet target;

  @UiThread
  public ICICIBankListBottomSheet_ViewBinding(ICICIBankListBottomSheet target, View source) {
    this.target = target;

    target.my_recycler_viewoperator = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_ben, "field 'my_recycler_viewoperator'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICICIBankListBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call hit the exception above.
    this.target = null;

    target.my_recycler_viewoperator = null;
  }
}
