/*
 * Connects the bank list fragment's two view fields to views found by id in its layout, and
 * detaches them again on unbind.
 */
package com.finance.softmint.icici_imps.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class ICICIBankListFragment_ViewBinding implements Unbinder {
  private ICICIBankListFragment target;

  @UiThread
  public ICICIBankListFragment_ViewBinding(ICICIBankListFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the layout or the view is not a RecyclerView.
    target.banklist = Utils.findRequiredViewAsType(source, R.id.banklist, "field 'banklist'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    ICICIBankListFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banklist = null;
    target.searchView = null;
  }
}
