/*
 * Recharge report for BaseReportActivity: supplies its title, the kind code "1", a recharge report
 * request for the chosen range and the list from getRechargeReport as rows.
 */
package com.finance.softmint.activity.report;

import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RechargeReport;
import com.finance.softmint.model.Report;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;

import java.util.ArrayList;

import retrofit2.Call;

public class RechargeReportActivity extends BaseReportActivity {

    public RechargeReportActivity() {
        // The kind "1" reaches both the range sheet and ReportRecyclerViewAdapter through the base
        // class.
        super("Recharge Report", "1");
    }

    @Override
    Call<Report> request(APIService apiService, Authentication authentication, String fromdate, String todate) {
        return apiService.getRechargeReport(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new RechargeReport(fromdate, todate))));
    }

    @Override
    ArrayList<?> rows(Report report) {
        return report.getRechargeReport();
    }
}
