// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.fragment;

import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class StartDateFragment extends Fragment {
    MaterialCalendarView calendarView1;
}
