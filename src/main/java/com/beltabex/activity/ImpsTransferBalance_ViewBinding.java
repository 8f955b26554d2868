/*
 * Binds the tab layout, view pager and toolbar fields of ImpsTransferBalance to views found under
 * the given root, which defaults to the activity window's decor view. unbind sets the fields back
 * to null. Each lookup throws if its id is missing or the view has the wrong type, and calling
 * unbind twice throws IllegalStateException.
 */
package com.beltabex.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltabex.R;

public class ImpsTransferBalance_ViewBinding implements Unbinder {
  private ImpsTransferBalance target;

  public ImpsTransferBalance_ViewBinding(ImpsTransferBalance target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImpsTransferBalance_ViewBinding(ImpsTransferBalance target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsimps, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerimps, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImpsTransferBalance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
