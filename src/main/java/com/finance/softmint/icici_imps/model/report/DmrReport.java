/*
 * Built by its constructor and only serialized; the dates go out exactly as given, so callers must
 * format them beforehand.
 */
package com.finance.softmint.icici_imps.model.report;

import com.google.gson.annotations.SerializedName;

/**
 * Transfer report request: the dates, yyyy-MM-dd, both included.
 */
public class DmrReport {

    @SerializedName("fromDate")
    private String mFromDate;

    @SerializedName("toDate")
    private String mToDate;

    public DmrReport(String fromDate, String toDate) {
        mFromDate = fromDate;
        mToDate = toDate;
    }
}
