// Skeleton: compiles its callers; the imps issue writes it.
package com.beltabex.dialog;

import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DMRBottomSheetFragment extends BottomSheetDialogFragment {
    public static DMRBottomSheetFragment newInstance(EditText startdate, EditText enddate, String flag) {
        return new DMRBottomSheetFragment();
    }
}
