/*
 * Shows a calendar for picking a report's end date. On a pick, it writes the date into the
 * end-date field, opens a report screen chosen by the first argument string, and then closes both
 * the current activity and the bottom sheet. The two EditText fields and the bottom sheet arrive
 * only through the three-argument constructor that newInstance uses. The no-argument constructor
 * leaves them null, and a pick then does nothing. The start date is read from its field at pick
 * time, so it must already hold text.
 */
package com.finance.softmint.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.softmint.R;
import com.finance.softmint.activity.report.BalanceTransferReportActivity;
import com.finance.softmint.activity.report.ComplainReportActivity;
import com.finance.softmint.activity.report.P2AReportActivity;
import com.finance.softmint.activity.report.PurchaseReportActivity;
import com.finance.softmint.activity.report.RechargeReportActivity;
import com.finance.softmint.activity.report.TransactionReportActivity;
import com.finance.softmint.activity.report.UtilityBillReportActivity;
import com.finance.softmint.dialog.RechargeBottomSheetFragment;
import com.finance.softmint.kyc.KYCListAcitivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Picks the report screen. It is read from ARG_PARAM1 in onCreate and matched against "1" to
     * "6", "9" and "001".
     */
    private String flag;
    private String mParam2;
    @BindView(R.id.calendarView2)
    MaterialCalendarView calendarView2;
    private String enddat;
    private Intent intent;
    public EndDateFragment(EditText enddate, RechargeBottomSheetFragment rechargeBottomSheetFragment, EditText startdate) {
        this.enddate = enddate;
        this.startdate = startdate;
        this.rechargeBottomSheetFragment = rechargeBottomSheetFragment;
    }

    EditText enddate;
    EditText startdate;
    public EndDateFragment() {
    }

    RechargeBottomSheetFragment rechargeBottomSheetFragment;
    /**
     * param1 becomes flag, so for example newInstance("3", ...) makes a pick open the complaint
     * report. param2 is stored as mParam2.
     */
    public static EndDateFragment newInstance(String param1, String param2, EditText enddate, RechargeBottomSheetFragment rechargeBottomSheetFragment, EditText startdate) {
        EndDateFragment fragment = new EndDateFragment(enddate,rechargeBottomSheetFragment,startdate);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    private SimpleDateFormat df;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, flag and mParam2 stay null.
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_end_date, container, false);
        // Fills calendarView2 from the inflated layout; onViewCreated relies on it being set.
        ButterKnife.bind(this,view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar cal = Calendar.getInstance();
        int day1 = cal.get(Calendar.DATE);
        int month1 = cal.get(Calendar.MONTH);
        int year1 = cal.get(Calendar.YEAR);
        String date = day1 + "-" + (month1 + 1) + "-" + year1;





        // The whole effect of this fragment happens in this listener, once per date the user
        // selects.
        calendarView2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // An instance made with the no-argument constructor has no target fields, so the
                // selection is ignored.
                if (enddate == null || startdate == null || rechargeBottomSheetFragment == null) {
                    return;
                }

                Calendar calendar = date.getCalendar();
                // Formats as a four-digit year, two-digit month and two-digit day joined by
                // hyphens. The start-date field is not reformatted here.
                df = new SimpleDateFormat("yyyy-MM-dd");
                calendar.add(Calendar.DATE, 0);
                enddat = df.format(calendar.getTime());

                // The end-date field is written first because the extra below reads the text back
                // from it.
                enddate.setText(enddat);
                if (flag.equals("1")){
                    intent = new Intent(getActivity(), RechargeReportActivity.class);
                }else if (flag.equals("2")){
                    intent = new Intent(getActivity(), TransactionReportActivity.class);
                }else if (flag.equals("3")){
                    intent = new Intent(getActivity(), ComplainReportActivity.class);
                }else if (flag.equals("4")){
                    intent = new Intent(getActivity(), BalanceTransferReportActivity.class);
                }else if (flag.equals("5")){
                    intent = new Intent(getActivity(), UtilityBillReportActivity.class);
                }else if (flag.equals("6")){
                    intent = new Intent(getActivity(), PurchaseReportActivity.class);
                }else if (flag.equals("9")){
                    intent = new Intent(getActivity(), P2AReportActivity.class);
                }else if (flag.equals("001")){
                    intent = new Intent(getActivity(), KYCListAcitivity.class);
                }
                // The start date is sent exactly as typed or set in its field. The "flag" extra is
                // always "2", whatever this fragment's own flag is.
                intent.putExtra("startdate",startdate.getText().toString());
                intent.putExtra("enddate",enddate.getText().toString());
                intent.putExtra("flag","2");
                startActivity(intent);

                // The current activity is closed so the report screen replaces it, and then the
                // sheet holding this calendar is dismissed.
                getActivity().finish();
                rechargeBottomSheetFragment.dismiss();
            }

        });
    }
}
