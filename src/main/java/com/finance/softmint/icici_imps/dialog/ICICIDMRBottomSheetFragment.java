/*
 * Offers a date range in a bottom sheet as two tabs backed by a ViewPager. The caller's start and
 * end EditTexts come in through the constructor, and a flag string comes in through the arguments
 * bundle. onViewCreated works out today and the date thirty days earlier, uses them as tab labels,
 * and hands the pager, both EditTexts, this sheet and the flag to ICICIDMRDurationAdapter. Tab and
 * page listeners keep the selected tab and the visible page in step in both directions.
 */
package com.finance.softmint.icici_imps.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.adapter.ICICIDMRDurationAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ICICIDMRBottomSheetFragment extends BottomSheetDialogFragment {

    EditText editText;
    private EditText startdate;
    private EditText endate;
    String mString;
    @BindView(R.id.viewpagerduration)
    ViewPager viewpagerduration;
    @BindView(R.id.tabsduration)
    TabLayout tabsduration;
    private String todate;
    private String fromdate;
    private SimpleDateFormat df;
    private String count;
    /**
     * Read from the "flag" argument in onCreate and null when there are no arguments; it is passed
     * unchanged to the duration adapter.
     */
    private String flag;

    public ICICIDMRBottomSheetFragment(EditText startdate, EditText endate) {
        this.startdate = startdate;
        this.endate = endate;
    }

    public ICICIDMRBottomSheetFragment() {
    }

    /**
     * Only this path sets both the EditTexts and the flag; the no-argument constructor leaves
     * startdate and endate null.
     */
    public static ICICIDMRBottomSheetFragment newInstance(EditText startdate, EditText endate, String flag) {
        final ICICIDMRBottomSheetFragment fragment = new ICICIDMRBottomSheetFragment(startdate, endate);
        final Bundle args = new Bundle();
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString("flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_date_modal, container,
                false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar calendar_fromdate = Calendar.getInstance();
        // Gives a four-digit year, then two-digit month and day joined by hyphens, formatted in
        // the default locale.
        df = new SimpleDateFormat("yyyy-MM-dd");
        // Adding zero days leaves the calendar at the current moment, so todate is today's date.
        calendar_fromdate.add(Calendar.DATE, 0);
        todate = df.format(calendar_fromdate.getTime());

        // The calendar is changed in place, so this must run after todate is formatted: for today
        // D, fromdate becomes D minus 30 days.
        calendar_fromdate.add(Calendar.DATE, -30);
        fromdate = df.format(calendar_fromdate.getTime());

        // Tab 0 is the earlier date and tab 1 is today; after these two calls getTabCount returns
        // 2, which becomes the adapter's page count.
        tabsduration.addTab(tabsduration.newTab().setText(fromdate));
        tabsduration.addTab(tabsduration.newTab().setText(todate));

        ICICIDMRDurationAdapter adapter = new ICICIDMRDurationAdapter(getChildFragmentManager(),
                tabsduration.getTabCount(), viewpagerduration, startdate, endate, this, flag);
        // With two pages, a limit of 1 keeps both pages alive whichever one is showing.
        viewpagerduration.setOffscreenPageLimit(1);
        viewpagerduration.setAdapter(adapter);
        // A swipe between pages selects the matching tab.
        viewpagerduration.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabsduration));

        tabsduration.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab order and page order
                // must match.
                viewpagerduration.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
