/*
 * Connects a HomeFragment to the views of an inflated layout. The constructor looks up each id
 * under the given root and stores it in the fragment's fields, and unbind clears those fields
 * again. The binder holds the fragment only until its single allowed unbind.
 */
package com.finance.softmint.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // The three text views go into one list in this order, so index 0 is texttotal, 1 is
    // someTextView and 2 is textservice. listFilteringNull would drop null entries, but each
    // lookup here throws instead of returning null.
    target.textViews = (Utils.<TextView>listFilteringNull(Utils.findRequiredViewAsType(source, R.id.texttotal, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.someTextView, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textservice, "field 'textViews'", TextView.class)));
    target.recyclerViews = (Utils.<RecyclerView>listFilteringNull(Utils.findRequiredViewAsType(source, R.id.my_recycler_view1, "field 'recyclerViews'", RecyclerView.class), Utils.findRequiredViewAsType(source, R.id.my_recycler_view3, "field 'recyclerViews'", RecyclerView.class)));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.textViews = null;
    target.recyclerViews = null;
  }
}
