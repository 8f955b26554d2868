// Skeleton: compiles its callers; the core issue writes it.
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;

public class AmountEnterDialog extends Dialog {
    public AmountEnterDialog(Activity activity) {
        super(activity);
    }
}
