/*
 * Calendar page of the date-range sheet. The factory stores the pager and the caller's field
 * directly as fields. ButterKnife binds the calendar in onCreateView, and a tapped day is written
 * as yyyy-MM-dd before the pager moves on.
 */
package com.finance.softmint.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

/**
 * Calendar page that picks the start of a report date range: the day goes into the start-date
 * field and the pager moves on to the end page.
 */
public class StartDateFragment extends Fragment {

    /**
     * ButterKnife.bind assigns this in onCreateView; it is null before that call.
     */
    @BindView(R.id.calendarView1)
    MaterialCalendarView calendarView1;
    private ViewPager viewPager;
    private EditText startdate;

    public static StartDateFragment newInstance(ViewPager viewPager, EditText startdate) {
        StartDateFragment fragment = new StartDateFragment();
        fragment.viewPager = viewPager;
        fragment.startdate = startdate;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_date, container, false);
        // Must run before calendarView1 is used below.
        ButterKnife.bind(this, view);
        calendarView1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // A page the system rebuilds has lost the pager and the field, since neither is
                // kept in arguments, so taps then do nothing.
                if (startdate == null || viewPager == null) {
                    return;
                }
                // SimpleDateFormat uses the default locale, and MM and dd are zero-padded, so a
                // single-digit month or day gets a leading 0.
                startdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
                // Index 1 is the end page in the sheet's pager.
                viewPager.setCurrentItem(1);
            }
        });
        return view;
    }
}
