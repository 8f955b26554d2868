/*
 * Holds a balance or fund request: the requester's id and wlId, bank account details, amount,
 * payment date and mode, remarks, transaction id and type, all as strings under matching JSON
 * keys. Two more fields, message and status, are set by neither constructor and have no setters,
 * so they hold values only when Gson fills them from JSON. The class has no setters at all, and id
 * and wlId have no getters.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceRequest {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("wlId")
    private String wlId;

    @Expose
    @SerializedName("accName")
    private String accName;

    @Expose
    @SerializedName("accNo")
    private String accNo;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("branchName")
    private String branchName;

    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;

    @Expose
    @SerializedName("paymentDate")
    private String paymentDate;

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    @Expose
    @SerializedName("type")
    private String type;


    /**
     * Leaves every field null; Gson uses a no-argument constructor like this when it builds an
     * instance from JSON.
     */
    public BalanceRequest() {
    }

    /**
     * Thirteen String parameters in a fixed order, from id through type; amount and paymentDate
     * are passed as text with no parsing or checking here.
     */
    public BalanceRequest(String id, String wlId, String accName, String accNo, String amount, String bankName, String branchName, String ifscCode, String paymentDate, String paymentMode, String remarks, String transactionId, String type) {
        this.id = id;
        this.wlId = wlId;
        this.accName = accName;
        this.accNo = accNo;
        this.amount = amount;
        this.bankName = bankName;
        this.branchName = branchName;
        this.ifscCode = ifscCode;
        this.paymentDate = paymentDate;
        this.paymentMode = paymentMode;
        this.remarks = remarks;
        this.transactionId = transactionId;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getAccName() {
        return accName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }
}
