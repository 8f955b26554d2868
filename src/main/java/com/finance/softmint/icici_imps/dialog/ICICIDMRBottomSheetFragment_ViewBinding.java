/*
 * Links the date sheet's TabLayout and ViewPager fields to the views with ids tabsduration and
 * viewpagerduration in the inflated layout. Each lookup throws if the view is missing or has the
 * wrong type, so a layout without either view fails at bind time. unbind nulls both fields and may
 * be called only once; a second call throws IllegalStateException.
 */
package com.finance.softmint.icici_imps.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.google.android.material.tabs.TabLayout;

public class ICICIDMRBottomSheetFragment_ViewBinding implements Unbinder {
  private ICICIDMRBottomSheetFragment target;

  @UiThread
  public ICICIDMRBottomSheetFragment_ViewBinding(ICICIDMRBottomSheetFragment target,
      View source) {
    this.target = target;

    target.tabsduration = Utils.findRequiredViewAsType(source, R.id.tabsduration, "field 'tabsduration'", TabLayout.class);
    target.viewpagerduration = Utils.findRequiredViewAsType(source, R.id.viewpagerduration, "field 'viewpagerduration'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICICIDMRBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsduration = null;
    target.viewpagerduration = null;
  }
}
