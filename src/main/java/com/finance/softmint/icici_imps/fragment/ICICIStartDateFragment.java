// Skeleton: compiles its callers; the imps issue writes it.
package com.finance.softmint.icici_imps.fragment;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class ICICIStartDateFragment extends Fragment {
    public static ICICIStartDateFragment newInstance(String param1, String param2, ViewPager viewPager, EditText startdate) {
        return new ICICIStartDateFragment();
    }
}
