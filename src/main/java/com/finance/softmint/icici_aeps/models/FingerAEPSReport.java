package com.finance.softmint.icici_aeps.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the AEPS report date range; the end date comes first.
 */
public class FingerAEPSReport {
    @SerializedName("endDate")
    private String mEndDate;
    @SerializedName("startDate")
    private String mStartDate;

    public FingerAEPSReport(String endDate, String startDate) {
        this.mEndDate = endDate;
        this.mStartDate = startDate;
    }
}
