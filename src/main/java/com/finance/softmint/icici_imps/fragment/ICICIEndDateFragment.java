// Skeleton: compiles its callers; the imps issue writes it.
package com.finance.softmint.icici_imps.fragment;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.finance.softmint.icici_imps.dialog.ICICIDMRBottomSheetFragment;

public class ICICIEndDateFragment extends Fragment {
    public static ICICIEndDateFragment newInstance(String flag, String param2, EditText enddate,
                                                   ICICIDMRBottomSheetFragment bottomSheetFragment, EditText startdate) {
        return new ICICIEndDateFragment();
    }
}
