/*
 * Transaction report for BaseReportActivity: supplies its title, the kind code "2", a transaction
 * report request for the chosen range and the list from getTransactionReport as rows.
 */
package com.finance.softmint.activity.report;

import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.TransactionReport;
import com.finance.softmint.model.Report;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;

import java.util.ArrayList;

import retrofit2.Call;

public class TransactionReportActivity extends BaseReportActivity {

    public TransactionReportActivity() {
        // The kind "2" reaches both the range sheet and ReportRecyclerViewAdapter through the base
        // class.
        super("Transaction Report", "2");
    }

    @Override
    Call<Report> request(APIService apiService, Authentication authentication, String fromdate, String todate) {
        return apiService.getTransactionReport(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new TransactionReport(fromdate, todate))));
    }

    @Override
    ArrayList<?> rows(Report report) {
        return report.getTransactionReport();
    }
}
