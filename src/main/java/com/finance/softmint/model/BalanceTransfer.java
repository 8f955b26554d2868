/*
 * One class serves both ways: the constructor fills fromDate and toDate for the request, while
 * Gson fills toUserId, amount and date when a reply row is read.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The date range asked for, and a row of balance sent to another user.
 */
public class BalanceTransfer {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("toUserId")
    @Expose
    private String toUserId;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Leaves the reply fields null, and Gson skips null fields when writing by default, so the
     * request carries only the two dates.
     */
    public BalanceTransfer(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
