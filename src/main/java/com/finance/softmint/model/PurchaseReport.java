/*
 * The constructor fills only fromDate and toDate for the request; Gson fills userid, amount and
 * date when a reply row is read, and only those three have getters.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The date range asked for, and a row of balance received from another user.
 */
public class PurchaseReport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Reply fields stay null, which Gson omits when writing by default.
     */
    public PurchaseReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getUserid() {
        return userid;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
