// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;

public class SearchDialog extends Dialog {
    public SearchDialog(Activity activity) {
        super(activity);
    }
}
