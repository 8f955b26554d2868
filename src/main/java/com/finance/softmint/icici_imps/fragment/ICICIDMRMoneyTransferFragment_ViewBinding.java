/*
 * Connects the money transfer fragment's srnoben text view, pay button, loader and four edit texts
 * to views found by id in its layout, and clears every one of them on unbind.
 */
package com.finance.softmint.icici_imps.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.finance.softmint.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class ICICIDMRMoneyTransferFragment_ViewBinding implements Unbinder {
  private ICICIDMRMoneyTransferFragment target;

  @UiThread
  public ICICIDMRMoneyTransferFragment_ViewBinding(ICICIDMRMoneyTransferFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.srnoben = Utils.findRequiredViewAsType(source, R.id.srnoben, "field 'srnoben'", TextView.class);
    target.btnpay = Utils.findRequiredViewAsType(source, R.id.btnpay, "field 'btnpay'", ActionProcessButton.class);
    target.payauth_loader = Utils.findRequiredViewAsType(source, R.id.payauth_loader, "field 'payauth_loader'", AVLoadingIndicatorView.class);
    // This order gives the fragment's indexes: name, account number, amount, remark. Because
    // required lookups never yield null, the filtered list always holds all four.
    target.materialEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'materialEditTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_accno, "field 'materialEditTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'materialEditTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.remark, "field 'materialEditTexts'", MaterialEditText.class));
  }

  @Override
  public void unbind() {
    ICICIDMRMoneyTransferFragment target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srnoben = null;
    target.btnpay = null;
    target.payauth_loader = null;
    target.materialEditTexts = null;
  }
}
