/*
 * Balance transfer report for BaseReportActivity: supplies its title, the kind code "4", a fund
 * transfer request for the chosen range and the list from getBalanceTransfer as rows.
 */
package com.finance.softmint.activity.report;

import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.BalanceTransfer;
import com.finance.softmint.model.Report;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;

import java.util.ArrayList;

import retrofit2.Call;

public class BalanceTransferReportActivity extends BaseReportActivity {

    public BalanceTransferReportActivity() {
        // The kind "4" reaches both the range sheet and ReportRecyclerViewAdapter through the base
        // class.
        super("Balance Transfer Report", "4");
    }

    @Override
    Call<Report> request(APIService apiService, Authentication authentication, String fromdate, String todate) {
        return apiService.getFundTransferReport(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new BalanceTransfer(fromdate, todate))));
    }

    @Override
    ArrayList<?> rows(Report report) {
        return report.getBalanceTransfer();
    }
}
