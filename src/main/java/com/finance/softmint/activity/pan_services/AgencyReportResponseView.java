/*
 * Implemented by PanServicesActivity to receive the parsed agency report.
 */
package com.finance.softmint.activity.pan_services;

import com.finance.softmint.model.pan.responses.AgencyReportRespmain;

public interface AgencyReportResponseView {
    void showAgencyReport(AgencyReportRespmain response);
}
