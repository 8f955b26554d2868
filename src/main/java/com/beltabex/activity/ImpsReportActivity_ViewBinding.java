/*
 * Wires ImpsReportActivity's annotated fields to views in its window and sets them back to null on
 * unbind. The one-argument constructor uses the activity's decor view as the search root. Each
 * lookup throws if its id is missing or the view has another type.
 */
package com.beltabex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

public class ImpsReportActivity_ViewBinding implements Unbinder {
  private ImpsReportActivity target;

  public ImpsReportActivity_ViewBinding(ImpsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImpsReportActivity_ViewBinding(ImpsReportActivity target, View source) {
    this.target = target;

    target.dmrreport_progress = Utils.findRequiredViewAsType(source, R.id.dmrreport_progress, "field 'dmrreport_progress'", ProgressBar.class);
    target.impsreportlist = Utils.findRequiredViewAsType(source, R.id.impsreportlist, "field 'impsreportlist'", RecyclerView.class);
    target.layoutdmrreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutdmrreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // The list follows the argument order, so index 0 is textduration and index 1 is textfilter.
    // listFilteringNull drops null entries, although required lookups never return null.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    // Index 0 is startdate and index 1 is enddate, matching the order the activity passes them on.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  public void unbind() {
    ImpsReportActivity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared first, so the binding
    // no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dmrreport_progress = null;
    target.impsreportlist = null;
    target.layoutdmrreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
