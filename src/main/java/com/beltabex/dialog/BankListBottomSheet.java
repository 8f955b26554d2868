// Skeleton: compiles its callers; the imps issue writes it.
package com.beltabex.dialog;

import android.widget.TextView;

import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class BankListBottomSheet extends BottomSheetDialogFragment {
    public static BankListBottomSheet newInstance(ArrayList<BeneficiaryList> beneficiaries,
                                                  List<MaterialEditText> materialEditTexts, TextView srnoben) {
        return new BankListBottomSheet();
    }
}
