/*
 * Request body for a settlement report over a date range, with an optional type.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettlementReport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Leaves type null, and Gson drops null fields by default, so the JSON holds only the two
     * dates.
     */
    public SettlementReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public SettlementReport(String fromDate, String toDate, String type) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.type = type;
    }
}
