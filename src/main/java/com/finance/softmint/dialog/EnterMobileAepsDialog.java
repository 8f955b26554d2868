// Skeleton: compiles its callers; the aeps issue writes it.
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;

public class EnterMobileAepsDialog extends Dialog {
    public EnterMobileAepsDialog(Activity activity) {
        super(activity);
    }

    public void setSetOnClickMobile(SetOnClickMobile setOnClickMobile) {
    }

    public interface SetOnClickMobile {
        void onClickAepsMobile(String mobileNumber);
    }
}
