/*
 * Binds the six views of the menu layout into MenuListFragment. The constructor looks up each id
 * under the root view, checks its type and assigns it to the matching field, and unbind sets the
 * same six fields back to null. One binder serves one fragment and allows a single unbind.
 */
package com.finance.softmint.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class MenuListFragment_ViewBinding implements Unbinder {
  private MenuListFragment target;

  @UiThread
  public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // the message names the field. So the fragment never receives a null from these assignments.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.userlist, "field 'recyclerView'", RecyclerView.class);
    target.navmenu = Utils.findRequiredViewAsType(source, R.id.navmenu, "field 'navmenu'", RelativeLayout.class);
    target.subnav_menu = Utils.findRequiredViewAsType(source, R.id.subnav_menu, "field 'subnav_menu'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.submenulist = Utils.findRequiredViewAsType(source, R.id.submenulist, "field 'submenulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.navmenu = null;
    target.subnav_menu = null;
    target.imageView = null;
    target.textView2 = null;
    target.submenulist = null;
  }
}
