/*
 * Gson fills only the lists whose keys appear in the reply and leaves the others null, so a caller
 * reading one report kind should not assume the rest are empty lists. Each getter hands back the
 * stored list itself, so changes a caller makes to it are seen by every later getter call.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the five wallet reports: each fills the list of its own kind.
 */
public class Report {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * RechargeReport and UtilityReport rows are ReportRow subclasses, so Gson reads both the
     * subclass keys and the shared ones such as operator and amount.
     */
    @SerializedName("rechargeReport")
    @Expose
    private ArrayList<RechargeReport> rechargeReport;

    @SerializedName("utilityReport")
    @Expose
    private ArrayList<UtilityReport> utilityReport;

    @SerializedName("balanceTransfer")
    @Expose
    private ArrayList<BalanceTransfer> balanceTransfer;

    @SerializedName("purchaseReport")
    @Expose
    private ArrayList<PurchaseReport> purchaseReport;

    @SerializedName("transactionReport")
    @Expose
    private ArrayList<TransactionReport> transactionReport;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RechargeReport> getRechargeReport() {
        return rechargeReport;
    }

    public ArrayList<UtilityReport> getUtilityReport() {
        return utilityReport;
    }

    public ArrayList<BalanceTransfer> getBalanceTransfer() {
        return balanceTransfer;
    }

    public ArrayList<PurchaseReport> getPurchaseReport() {
        return purchaseReport;
    }

    public ArrayList<TransactionReport> getTransactionReport() {
        return transactionReport;
    }
}
