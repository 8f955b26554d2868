/*
 * Connects the report activity's fields to the views of its layout. A constructor looks up each
 * required view by resource id under a root view and writes it into the activity, and unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so it only finds the views once the activity's content view has been set.
 */
package com.finance.softmint.icici_imps.activity;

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

public class ICICIImpsReportActivity_ViewBinding implements Unbinder {
  private ICICIImpsReportActivity target;

  public ICICIImpsReportActivity_ViewBinding(ICICIImpsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ICICIImpsReportActivity_ViewBinding(ICICIImpsReportActivity target, View source) {
    this.target = target;

    target.dmrreport_progress = Utils.findRequiredViewAsType(source, R.id.dmrreport_progress, "field 'dmrreport_progress'", ProgressBar.class);
    target.impsreportlist = Utils.findRequiredViewAsType(source, R.id.impsreportlist, "field 'impsreportlist'", RecyclerView.class);
    // The field layoutdmrreport is filled from the view with id layoutreport, so the field name
    // and the id do not match.
    target.layoutdmrreport = Utils.findRequiredViewAsType(source, R.id.layoutreport, "field 'layoutdmrreport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    // The list order matters to code that indexes it: the duration text is at index 0 and the
    // filter text at index 1.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textduration, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textfilter, "field 'textViews'", TextView.class));
    // The start date field is at index 0 and the end date field at index 1.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.startdate, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.enddate, "field 'editTexts'", EditText.class));
  }

  @Override
  public void unbind() {
    ICICIImpsReportActivity target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws instead of
    // clearing the fields again.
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
