/*
 * Binds the views of the account layout into MyAccountFragment. The constructor finds and
 * type-checks each id under the root view and stores it in the matching field. unbind sets those
 * fields back to null and throws if called a second time.
 */
package com.finance.softmint.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout'", RelativeLayout.class);
    target.imageinitial = Utils.findRequiredViewAsType(source, R.id.imageinitial, "field 'imageinitial'", ImageView.class);
    // The single LinearLayout is wrapped in a list because the field is declared as a list.
    target.linearLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.layout1, "field 'linearLayouts'", LinearLayout.class));
    // The five text views are listed in declaration order, which fixes the indexes the fragment
    // uses, from 0 for number to 4 for textaddress.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.number, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textname_, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.testmail, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textfirmname, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textaddress, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.imageinitial = null;
    target.linearLayouts = null;
    target.textViews = null;
  }
}
