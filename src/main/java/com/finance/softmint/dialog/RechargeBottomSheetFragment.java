/*
 * Two-tab bottom sheet: a ViewPager with a start page and an end page, kept in step with a
 * TabLayout. The caller's two date fields are stored as plain fields, while flag goes into the
 * arguments and is read back in onViewCreated. page builds each pager page, so a subclass can
 * override it and use init to fill its own instance.
 */
package com.finance.softmint.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.finance.softmint.R;
import com.finance.softmint.fragment.EndDateFragment;
import com.finance.softmint.fragment.StartDateFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Date range sheet of the reports: a start page, then an end page that opens the report chosen by
 * flag for the range.
 */
public class RechargeBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Caller-owned fields that the pages write into; they are not in the arguments, so a sheet the
     * system rebuilds has them as null.
     */
    protected EditText startdate, enddate;

    public static RechargeBottomSheetFragment newInstance(EditText startdate, EditText enddate, String flag) {
        return init(new RechargeBottomSheetFragment(), startdate, enddate, flag);
    }

    /**
     * Generic so that a subclass factory gets back its own type: init(new SubSheet(), a, b, f)
     * returns a SubSheet, not the base type.
     */
    protected static <T extends RechargeBottomSheetFragment> T init(T fragment, EditText startdate, EditText enddate, String flag) {
        fragment.startdate = startdate;
        fragment.enddate = enddate;
        Bundle args = new Bundle();
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_date_modal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the arguments were set through init; a sheet made with the bare constructor has
        // none, so getArguments returns null.
        final String flag = getArguments().getString("flag");
        final ViewPager pager = view.findViewById(R.id.viewpagerduration);
        TabLayout tabs = view.findViewById(R.id.tabsduration);
        tabs.addTab(tabs.newTab().setText("Start date"));
        tabs.addTab(tabs.newTab().setText("End date"));
        // The child fragment manager ties the pages to this sheet's lifecycle rather than the
        // activity's.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return page(position, pager, flag);
            }

            @Override
            public int getCount() {
                // Must match the two tabs added above.
                return 2;
            }
        });
        // The two listeners link the views both ways: swiping selects the tab, and tapping a tab
        // moves the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    /** The start page (0) or the end page (1), which opens the report chosen by flag. */
    protected Fragment page(int position, ViewPager pager, String flag) {
        // The end page gets this sheet, both fields and the fixed value "2", whose meaning lies in
        // EndDateFragment.
        return position == 0 ? StartDateFragment.newInstance(pager, startdate)
                : EndDateFragment.newInstance(flag, "2", enddate, this, startdate);
    }
}
