/*
 * Serves the caller's tab fragments to the pager by position and titles each from the string array
 * epmoney_aeps_tabs. The list is kept as passed, not copied, so its order must match the array.
 */
package com.bridera.epmoney.epmoneylib.ui.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bridera.epmoney.epmoneylib.R;

import java.util.ArrayList;

/** The transaction tabs, titled from epmoney_aeps_tabs in the same order. */
public class AepsTypeAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragments;
    /**
     * Read once in the constructor; it needs at least as many entries as there are fragments,
     * since getPageTitle indexes it by the same position.
     */
    private final String[] titles;

    public AepsTypeAdapter(AppCompatActivity activity, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = activity.getResources().getStringArray(R.array.epmoney_aeps_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
