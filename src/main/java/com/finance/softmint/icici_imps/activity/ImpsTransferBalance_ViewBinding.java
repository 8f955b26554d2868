/*
 * Connects the transfer screen's tab strip, view pager and toolbar to the activity's fields by
 * resource id, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.finance.softmint.icici_imps.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.google.android.material.tabs.TabLayout;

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
    // A binding can be cleared only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
