/*
 * Fills ComplainReportActivity's view fields from a view tree, either the activity's decor view or
 * a given source, and nulls them again on unbind. Each lookup throws if its id is missing or has
 * another type, so the inflated layout must contain all eight ids.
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

public class ComplainReportActivity_ViewBinding implements Unbinder {
  private ComplainReportActivity target;

  public ComplainReportActivity_ViewBinding(ComplainReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainReportActivity_ViewBinding(ComplainReportActivity target, View source) {
    this.target = target;

    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.rechargelist = Utils.findRequiredViewAsType(source, R.id.rechargelist, "field 'rechargelist'", RecyclerView.class);
    target.layoutreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // List order follows the id order: index 0 is the duration label and index 1 the filter label.
    // The activity's get(0) call depends on this.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    // Index 0 is the start date field and index 1 the end date field, the order in which they are
    // passed to the bottom sheet.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  public void unbind() {
    ComplainReportActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // the binding no longer holds the activity.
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
