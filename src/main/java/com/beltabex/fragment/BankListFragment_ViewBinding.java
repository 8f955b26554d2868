/*
 * ButterKnife binding for BankListFragment. The constructor looks up the RecyclerView and
 * SearchView by ID in the inflated view and assigns them to the fragment's fields, throwing if
 * either view is missing. unbind sets the fields back to null.
 */
package com.beltabex.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

public class BankListFragment_ViewBinding implements Unbinder {
  private BankListFragment target;

  @UiThread
  public BankListFragment_ViewBinding(BankListFragment target, View source) {
    this.target = target;

    target.banklist = Utils.findRequiredViewAsType(source, R.id.banklist, "field 'banklist'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    BankListFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banklist = null;
    target.searchView = null;
  }
}
