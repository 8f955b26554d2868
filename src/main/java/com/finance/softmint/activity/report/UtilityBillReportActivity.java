/*
 * Fills in BaseReportActivity for the utility bill report. request wraps the date range in
 * UtilityReport, then RequestInput, then RequestApi, and calls getUtilityReport. rows takes the
 * utility rows out of the Report reply.
 */
package com.finance.softmint.activity.report;

import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.UtilityReport;
import com.finance.softmint.model.Report;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;

import java.util.ArrayList;

import retrofit2.Call;

public class UtilityBillReportActivity extends BaseReportActivity {

    public UtilityBillReportActivity() {
        // Hands the title and "5" to the base constructor as they are.
        super("Utility Bill Report", "5");
    }

    @Override
    Call<Report> request(APIService apiService, Authentication authentication, String fromdate, String todate) {
        // fromdate and todate go into UtilityReport unchanged, together with the given credentials
        // and LoginActivity.contentype.
        return apiService.getUtilityReport(LoginActivity.contentype, new RequestApi(new RequestInput(authentication, new UtilityReport(fromdate, todate))));
    }

    @Override
    ArrayList<?> rows(Report report) {
        return report.getUtilityReport();
    }
}
