/*
 * Settlement request body with the amount, the bank id to settle to and remarks, all as strings.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettlementRequest {

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("rblBankID")
    @Expose
    private String rblBankID;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    /**
     * Amount stays a string, so the caller's text is sent unparsed; no number check happens here.
     */
    public SettlementRequest(String amount, String rblBankID, String remarks) {
        this.amount = amount;
        this.rblBankID = rblBankID;
        this.remarks = remarks;
    }
}
