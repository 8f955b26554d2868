/*
 * Shows a calendar as the first page of the range sheet. Picking a day writes it into the start
 * field and moves the pager to the end page, where ICICIEndDateFragment completes the range.
 */
package com.finance.softmint.icici_imps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.finance.softmint.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Start page of a report's date range: the picked day goes into the start field, yyyy-MM-dd, and
 * the pager turns to the end page.
 */
public class ICICIStartDateFragment extends Fragment {

    /**
     * Both come from newInstance as plain fields, not arguments, so they are null after the system
     * recreates the fragment.
     */
    private ViewPager viewPager;
    private EditText startdate;

    /**
     * The param1 and param2 arguments are ignored.
     */
    public static ICICIStartDateFragment newInstance(String param1, String param2, ViewPager viewPager, EditText startdate) {
        ICICIStartDateFragment fragment = new ICICIStartDateFragment();
        fragment.viewPager = viewPager;
        fragment.startdate = startdate;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_date, container, false);
        ((MaterialCalendarView) view.findViewById(R.id.calendarView1)).setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // If either reference is missing, as after a recreation, the pick is dropped.
                if (startdate == null || viewPager == null) {
                    return;
                }
                startdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
                // Index 1 is the pager's second page, which has to be the end page for the range
                // to be completed.
                viewPager.setCurrentItem(1);
            }
        });
        return view;
    }
}
