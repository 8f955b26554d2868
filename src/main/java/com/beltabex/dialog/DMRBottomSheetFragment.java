package com.beltabex.dialog;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltabex.fragment.EndDateFragment;
import com.finance.softmint.dialog.RechargeBottomSheetFragment;
import com.finance.softmint.icici_imps.fragment.ICICIStartDateFragment;

/**
 * Date range sheet of the IMPS report: a start page, then the end page, which opens the report for
 * the range.
 */
public class DMRBottomSheetFragment extends RechargeBottomSheetFragment {

    public static DMRBottomSheetFragment newInstance(EditText startdate, EditText enddate, String flag) {
        return init(new DMRBottomSheetFragment(), startdate, enddate, flag);
    }

    @Override
    protected Fragment page(int position, ViewPager pager, String flag) {
        return position == 0 ? ICICIStartDateFragment.newInstance("1", "2", pager, startdate)
                : EndDateFragment.newInstance(flag, "2", enddate, this, startdate);
    }
}
