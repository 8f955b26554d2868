// Skeleton: compiles its callers; the core issue writes it.
package com.finance.softmint.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.finance.softmint.model.Operator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public static MyBottomSheetDialogFragment newInstance(ArrayList<Operator> operators, TextView operatorName,
                                                          TextView operatorCode, String count, ImageView operatorImage) {
        return new MyBottomSheetDialogFragment();
    }
}
