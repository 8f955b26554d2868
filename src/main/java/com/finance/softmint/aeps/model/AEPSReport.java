/*
 * Request body for an AEPS report: the constructor sets the fromDate and toDate strings once, Gson
 * serializes them, and there are no getters.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEPSReport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    public AEPSReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}
