// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.dialog;

import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RechargeBottomSheetFragment extends BottomSheetDialogFragment {
    public static RechargeBottomSheetFragment newInstance(EditText startdate, EditText enddate, String flag) {
        return new RechargeBottomSheetFragment();
    }
}
