// Skeleton: compiles its callers; the core issue writes it.
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;

public class ForgotPassDialog extends Dialog {
    public ForgotPassDialog(Activity activity) {
        super(activity);
    }
}
