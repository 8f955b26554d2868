package com.beltabex.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltabex.R;
import com.beltabex.fragment.EndDateFragment;
import com.finance.softmint.icici_imps.fragment.ICICIStartDateFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Date range sheet of the IMPS report: a start page, then the end page, which opens the report for
 * the range.
 */
public class DMRBottomSheetFragment extends BottomSheetDialogFragment {

    private EditText startdate, enddate;

    public static DMRBottomSheetFragment newInstance(EditText startdate, EditText enddate, String flag) {
        DMRBottomSheetFragment fragment = new DMRBottomSheetFragment();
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
        final String flag = getArguments().getString("flag");
        final ViewPager pager = view.findViewById(R.id.viewpagerduration);
        TabLayout tabs = view.findViewById(R.id.tabsduration);
        tabs.addTab(tabs.newTab().setText("Start date"));
        tabs.addTab(tabs.newTab().setText("End date"));
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? ICICIStartDateFragment.newInstance("1", "2", pager, startdate)
                        : EndDateFragment.newInstance(flag, "2", enddate, DMRBottomSheetFragment.this, startdate);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }
}
