/*
 * Request body carrying the start and end dates of a micro ATM report, serialized by Gson under
 * the keys "startDate" and "endDate".
 */
package com.finance.softmint.micro_atm.models.matm_report;

import com.google.gson.annotations.SerializedName;

public class MATMReport {
    @SerializedName("endDate")
    private String mEndDate;
    @SerializedName("startDate")
    private String mStartDate;

    /**
     * The end date comes first in the parameter list, so the two arguments must be passed in that
     * order.
     */
    public MATMReport(String endDate, String startDate) {
        this.mEndDate = endDate;
        this.mStartDate = startDate;
    }

    public String getmEndDate() {
        return mEndDate;
    }

    public void setmEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }
}
