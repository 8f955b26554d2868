/*
 * Connects the beneficiary form's loader, register button and five edit texts to views found by id
 * in its layout. On unbind it clears all of them, so the fragment no longer holds references to
 * those views.
 */
package com.finance.softmint.icici_imps.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.finance.softmint.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class ICICIDMRBenificiaryRegister_ViewBinding implements Unbinder {
  private ICICIDMRBenificiaryRegister target;

  @UiThread
  public ICICIDMRBenificiaryRegister_ViewBinding(ICICIDMRBenificiaryRegister target, View source) {
    this.target = target;

    target.impstransballoader = Utils.findRequiredViewAsType(source, R.id.impsregisterloader, "field 'impstransballoader'", AVLoadingIndicatorView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btnregister, "field 'button'", ActionProcessButton.class);
    // This order sets the list indexes the fragment relies on: bank name, IFSC, mobile, name,
    // account number. Each lookup is required and throws if its view is missing, so the null
    // filtering never removes an entry and the list always holds five.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ben_bankname, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_ifsc, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_mobileno, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.acc_no, "field 'editTexts'", MaterialEditText.class));
  }

  @Override
  public void unbind() {
    ICICIDMRBenificiaryRegister target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impstransballoader = null;
    target.button = null;
    target.editTexts = null;
  }
}
