package com.finance.softmint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Written by hand in the processor's form: wires ComplainActivity's annotated fields. Every view is
 * required.
 */
public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.editsubtid, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editdescribe, "field 'editTexts'", EditText.class));
    target.complaintype = Utils.findRequiredViewAsType(source, R.id.complaintype, "field 'complaintype'", MaterialSpinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layoutcomplain, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutcomplain2, "field 'relativeLayouts'", RelativeLayout.class));
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.textinput1 = Utils.findRequiredViewAsType(source, R.id.textinput1, "field 'textinput1'", TextInputLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.editdate, "field 'mDate'", EditText.class);
    target.buttons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btnsendcomplain, "field 'buttons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnfetchcomplain, "field 'buttons'", Button.class));
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTexts = null;
    target.complaintype = null;
    target.toolbar = null;
    target.relativeLayouts = null;
    target.report_progress = null;
    target.textinput1 = null;
    target.mDate = null;
    target.buttons = null;
  }
}
