/*
 * Supplies the two pages of a date-range picker to a view pager. Page 0 is a start-date fragment
 * that is given the pager and the start-date field. Page 1 is an end-date fragment that is given
 * the flag, the end-date field, the bottom sheet and the start-date field. The page count is
 * whatever number the caller passes in.
 */
package com.finance.softmint.icici_imps.adapter;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.finance.softmint.icici_imps.dialog.ICICIDMRBottomSheetFragment;
import com.finance.softmint.icici_imps.fragment.ICICIEndDateFragment;
import com.finance.softmint.icici_imps.fragment.ICICIStartDateFragment;

public class ICICIDMRDurationAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    ViewPager viewPager;
    EditText startdate,enddate;
    private ICICIDMRBottomSheetFragment dmrBottomSheetFragment;
    String flag;
    public ICICIDMRDurationAdapter(FragmentManager fm, int NumOfTabs, ViewPager viewPager,
                                   EditText startdate,EditText enddate,
                                   ICICIDMRBottomSheetFragment dmrBottomSheetFragment,String flag) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.viewPager=viewPager;
        this.startdate=startdate;
        this.enddate=enddate;
        this.dmrBottomSheetFragment=dmrBottomSheetFragment;
        this.flag=flag;

    }

    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment for the page. The start-date field goes to both pages,
        // so the end-date page can read the chosen start date.
        switch (position) {
            case 0:
                ICICIStartDateFragment tab1 = ICICIStartDateFragment.newInstance("1","2",viewPager,startdate);
                return tab1;
            case 1:
                ICICIEndDateFragment tab2 = ICICIEndDateFragment.newInstance(flag,"2",enddate,dmrBottomSheetFragment,startdate);
                return tab2;

            // Only positions 0 and 1 have pages. Any other position returns null.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The constructor's tab count is returned unchanged. It is not checked against the two
        // pages that getItem can build.
        return mNumOfTabs;
    }
}
