/*
 * Shows a calendar as the second page of the range sheet; picking a day completes the range and
 * opens the report for it. newInstance passes in the date fields and the sheet, so this page
 * writes into the same EditTexts that ICICIStartDateFragment and the report screen use.
 */
package com.finance.softmint.icici_imps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.activity.ICICIImpsReportActivity;
import com.finance.softmint.icici_imps.dialog.ICICIDMRBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

/**
 * End page of the ICICI report's date range: the picked day goes into the end field and the report
 * opens again for the range ("flag" "2"), replacing the current one.
 */
public class ICICIEndDateFragment extends Fragment {

    /**
     * These are held in plain fields, not in arguments, so a fragment the system recreates has
     * them all null.
     */
    private EditText enddate, startdate;
    private ICICIDMRBottomSheetFragment bottomSheetFragment;

    /**
     * The flag and param2 arguments are ignored.
     */
    public static ICICIEndDateFragment newInstance(String flag, String param2, EditText enddate,
                                                   ICICIDMRBottomSheetFragment bottomSheetFragment, EditText startdate) {
        ICICIEndDateFragment fragment = new ICICIEndDateFragment();
        fragment.enddate = enddate;
        fragment.startdate = startdate;
        fragment.bottomSheetFragment = bottomSheetFragment;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        ((MaterialCalendarView) view.findViewById(R.id.calendarView2)).setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Covers the recreated case: if any reference is missing, the pick does nothing.
                if (enddate == null || startdate == null || bottomSheetFragment == null) {
                    return;
                }
                // Written before the Intent is built, because the Intent reads the end date back
                // from this field.
                enddate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()));
                Intent intent = new Intent(getActivity(), ICICIImpsReportActivity.class);
                // The start date is whatever the start field holds; if the start page was never
                // used, that is the field's earlier text.
                intent.putExtra("startdate", startdate.getText().toString());
                intent.putExtra("enddate", enddate.getText().toString());
                intent.putExtra("flag", "2");
                // The extra keys match those ICICIImpsReportActivity reads. The new report starts
                // before this activity finishes and the sheet is dismissed, so the old report is
                // replaced instead of staying under the new one in the back stack.
                startActivity(intent);
                getActivity().finish();
                bottomSheetFragment.dismiss();
            }
        });
        return view;
    }
}
