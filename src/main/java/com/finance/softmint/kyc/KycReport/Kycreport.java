/*
 * Request body for a KYC report, holding the date range and the user type. All three fields carry
 * @Expose, so they are written whether or not the Gson in use excludes unexposed fields.
 */
package com.finance.softmint.kyc.KycReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kycreport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("userType")
    @Expose
    private String userType;

    public Kycreport(String fromDate, String toDate, String userType) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.userType = userType;
    }
}
