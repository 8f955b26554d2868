/*
 * Gson maps the top-level JSON of a KYC report reply onto this holder, a "status" string plus a
 * "report" list whose entries each become a Report.
 */
package com.finance.softmint.kyc.KycReport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KYCReportResponse {
    @SerializedName("report")
    private List<Report> mReport;
    /**
     * Kept as raw text, so callers compare the server's status value themselves; it stays null
     * when the JSON has no "status" key.
     */
    @SerializedName("status")
    private String mStatus;

    public List<Report> getReport() {
        return mReport;
    }

    public void setReport(List<Report> report) {
        mReport = report;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
