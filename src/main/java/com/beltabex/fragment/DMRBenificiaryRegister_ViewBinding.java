/*
 * ButterKnife binding for DMRBenificiaryRegister. The constructor finds the loader, the register
 * button and the five form fields by ID in the inflated view and assigns them to the fragment.
 * unbind is reached through the Unbinder the fragment keeps; it sets the fields back to null and
 * refuses a second call.
 */
package com.beltabex.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRBenificiaryRegister_ViewBinding implements Unbinder {
  private DMRBenificiaryRegister target;

  @UiThread
  public DMRBenificiaryRegister_ViewBinding(DMRBenificiaryRegister target, View source) {
    this.target = target;

    target.impstransballoader = Utils.findRequiredViewAsType(source, R.id.impsregisterloader, "field 'impstransballoader'", AVLoadingIndicatorView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btnregister, "field 'button'", ActionProcessButton.class);
    // The list is built in the same order as the @BindViews IDs, which is the order the fragment's
    // get(0) to get(4) depend on. A missing view makes findRequiredViewAsType throw rather than
    // leave a gap.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ben_bankname, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_ifsc, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_mobileno, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.acc_no, "field 'editTexts'", MaterialEditText.class));
  }

  @Override
  public void unbind() {
    DMRBenificiaryRegister target = this.target;
    // Throwing here rejects a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impstransballoader = null;
    target.button = null;
    target.editTexts = null;
  }
}
