/*
 * Date-range filter for an agency report, also carrying an aadhaar value. The constructor order is
 * fromDate, toDate, aadhaar, and since all are strings no date format is checked here.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyReport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("aadhaar")
    @Expose
    private String aadhaar;

    public AgencyReport(String fromDate, String toDate, String aadhaar) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.aadhaar = aadhaar;
    }
}
