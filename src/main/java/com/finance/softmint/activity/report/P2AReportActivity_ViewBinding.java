/*
 * Fills P2AReportActivity's view fields from the activity's decor view or a given source view, and
 * nulls them again on unbind. Each lookup throws if its id is absent or has the wrong type, so the
 * inflated layout must carry all eight ids. These include the two labels and two date fields that
 * the activity reaches by index.
 */
package com.finance.softmint.activity.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;

public class P2AReportActivity_ViewBinding implements Unbinder {
  private P2AReportActivity target;

  public P2AReportActivity_ViewBinding(P2AReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public P2AReportActivity_ViewBinding(P2AReportActivity target, View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // Index 0 is the duration label, which opens the bottom sheet, and index 1 is the filter
    // label, which the activity hides.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    // Index 0 is the start date and index 1 the end date, the order in which the bottom sheet
    // receives them.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  public void unbind() {
    P2AReportActivity target = this.target;
    // Unbinding twice throws, and the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_progress = null;
    target.rechargelist = null;
    target.layoutreport = null;
    target.toolbar = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
