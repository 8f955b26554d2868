/*
 * Both constructors set agentCode and pidData. The longer one first delegates to the shorter, then
 * fills the five customer fields.
 */
package com.finance.softmint.aeps.model.yesbank;

import com.google.gson.annotations.SerializedName;

/**
 * The Yes Bank AEPS request (user search, RD data hash, transaction); Gson leaves out unset fields.
 */
public class YesBankRequest {

    @SerializedName("agentCode")
    private String agentCode;

    @SerializedName("aadhar")
    private String aadhar;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("iin")
    private String iin;

    @SerializedName("amount")
    private String amount;

    @SerializedName("type")
    private String type;

    @SerializedName("pidData")
    private String pidData;

    /**
     * Used when only the agent and the captured data are sent; aadhar, mobile, iin, amount and
     * type stay null.
     */
    public YesBankRequest(String agentCode, String pidData) {
        this.agentCode = agentCode;
        this.pidData = pidData;
    }

    public YesBankRequest(String agentCode, String aadhar, String mobile, String iin, String amount, String type, String pidData) {
        // Delegating keeps agentCode and pidData assigned in one place.
        this(agentCode, pidData);
        this.aadhar = aadhar;
        this.mobile = mobile;
        this.iin = iin;
        this.amount = amount;
        this.type = type;
    }
}
