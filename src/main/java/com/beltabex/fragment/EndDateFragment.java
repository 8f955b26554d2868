/*
 * Calendar page that picks the end of a report date range. Its constructor receives the end-date
 * and start-date EditTexts and the DMRBottomSheetFragment that hosts it. When a day is selected,
 * it writes the date into the end-date field and starts ImpsReportActivity with both dates. It
 * then finishes the current activity and dismisses the sheet. onCreate reads the two string
 * arguments into flag and mParam2.
 */
package com.beltabex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.dialog.DMRBottomSheetFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.calendarView2)
    MaterialCalendarView calendarView2;
    private SimpleDateFormat df;
    private String enddat;
    private Intent intent;
    /**
     * These views and the sheet are set only by the three-argument constructor. A fragment the
     * framework recreates through the empty constructor gets none of them.
     */
    EditText enddate;
    EditText startdate;
    DMRBottomSheetFragment rechargeBottomSheetFragment;
    private String flag;
    private String mParam2;

    public EndDateFragment(EditText enddate, DMRBottomSheetFragment rechargeBottomSheetFragment, EditText startdate) {
        this.enddate = enddate;
        this.startdate = startdate;
        this.rechargeBottomSheetFragment = rechargeBottomSheetFragment;
    }

    /**
     * The framework uses this when it recreates the fragment; the view and sheet references stay
     * null in that case.
     */
    public EndDateFragment() {
        // Required empty public constructor
    }

    public static EndDateFragment newInstance(String param1, String param2, EditText enddate, DMRBottomSheetFragment rechargeBottomSheetFragment,EditText startdate) {
        EndDateFragment fragment = new EndDateFragment(enddate, rechargeBottomSheetFragment,startdate);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        final String currentdate = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
        calendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Ignores the selection when the fragment came from the empty constructor, since
                // there is no field to write and no sheet to dismiss.
                if (enddate == null || startdate == null || rechargeBottomSheetFragment == null) {
                    return;
                }
                Calendar cal = date.getCalendar();
                // The pattern gives a four-digit year, then a two-digit month and day, joined by
                // hyphens; the month is counted from 1.
                df = new SimpleDateFormat("yyyy-MM-dd");
                cal.add(Calendar.DATE, 0);
                enddat = df.format(cal.getTime());
                // The end date is written into the field first, so the extras below read both
                // dates back from their fields.
                enddate.setText(enddat);
                intent = new Intent(getActivity(), ImpsReportActivity.class);
                intent.putExtra("startdate",startdate.getText().toString());
                intent.putExtra("enddate", enddate.getText().toString());
                // The report activity receives flag "2" together with the two date strings.
                intent.putExtra("flag", "2");
                startActivity(intent);
                // The current activity finishes before the sheet is dismissed, so it is removed
                // and leaving the report does not return to this picker.
                getActivity().finish();
                rechargeBottomSheetFragment.dismiss();
            }
        });
    }
}
