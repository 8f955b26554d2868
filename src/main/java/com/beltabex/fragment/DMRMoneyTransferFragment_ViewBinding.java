/*
 * ButterKnife binding for DMRMoneyTransferFragment. The constructor finds the srnoben label, the
 * pay button, the loader and four form fields by ID and stores them on the fragment. unbind nulls
 * them again and throws if it is called a second time.
 */
package com.beltabex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRMoneyTransferFragment_ViewBinding implements Unbinder {
  private DMRMoneyTransferFragment target;

  @UiThread
  public DMRMoneyTransferFragment_ViewBinding(DMRMoneyTransferFragment target, View source) {
    this.target = target;

    target.srnoben = Utils.findRequiredViewAsType(source, R.id.srnoben, "field 'srnoben'", TextView.class);
    target.btnpay = Utils.findRequiredViewAsType(source, R.id.btnpay, "field 'btnpay'", ActionProcessButton.class);
    target.payauth_loader = Utils.findRequiredViewAsType(source, R.id.payauth_loader, "field 'payauth_loader'", AVLoadingIndicatorView.class);
    // The list is built in the @BindViews order (name, account number, amount, remark), which
    // fixes the indices the fragment uses. Each lookup throws if its view is absent, so a
    // completed binding holds all four fields.
    target.materialEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'materialEditTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_accno, "field 'materialEditTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'materialEditTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.remark, "field 'materialEditTexts'", MaterialEditText.class));
  }

  @Override
  public void unbind() {
    DMRMoneyTransferFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srnoben = null;
    target.btnpay = null;
    target.payauth_loader = null;
    target.materialEditTexts = null;
  }
}
