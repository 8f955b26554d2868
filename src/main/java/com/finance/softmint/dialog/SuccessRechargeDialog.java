// Skeleton: compiles its callers; the core issue writes it.
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

public class SuccessRechargeDialog extends Dialog {
    public SuccessRechargeDialog(Activity activity, ArrayList<String> details) {
        super(activity);
    }
}
