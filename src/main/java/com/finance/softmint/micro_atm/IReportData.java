/*
 * Callback through which Micro ATM report entries are handed back to the caller as a list.
 */
package com.finance.softmint.micro_atm;

import com.finance.softmint.micro_atm.models.matm_report.MicroReportResponse;

import java.util.ArrayList;

public interface IReportData {

    void report (ArrayList<MicroReportResponse.MicroreportEntity> microreport);
}
