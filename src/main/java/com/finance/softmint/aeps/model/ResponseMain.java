/*
 * Gson model of the common server reply: a status and a message, wallet and settlement figures as
 * doubles, an optional nested Yes Bank transaction and an optional AEPS bank list, all read
 * through getters.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.finance.softmint.aeps.model.yesbank.YesBankResponse;

import java.util.ArrayList;

public class ResponseMain {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * These double fields read 0.0 when the key is absent, and that can't be told apart from a
     * real zero.
     */
    @SerializedName("wallet")
    @Expose
    private double wallet;

    @SerializedName("panwallet")
    @Expose
    private double panwallet;

    @SerializedName("settlementbalance")
    @Expose
    private double settlementbalance;

    @SerializedName("eligiblebank")
    @Expose
    private double eligiblebank;

    @SerializedName("eligiblewallet")
    @Expose
    private double eligiblewallet;

    @SerializedName("message")
    private String message;

    /**
     * Holds the nested YesBankResponse object; it is null unless the reply includes that key.
     */
    @SerializedName("yesBankResponse")
    private YesBankResponse yesBankResponse;

    /**
     * Stays null when the reply has no aepsBankList key, so check for null before iterating.
     */
    @SerializedName("aepsBankList")
    @Expose
    private ArrayList<AEPSBankList> aepsBankLists;

    public String getStatus() {
        return status;
    }

    public double getWallet() {
        return wallet;
    }

    public double getPanwallet() {
        return panwallet;
    }

    public double getSettlementbalance() {
        return settlementbalance;
    }

    public double getEligiblebank() {
        return eligiblebank;
    }

    public double getEligiblewallet() {
        return eligiblewallet;
    }

    public ArrayList<AEPSBankList> getAepsBankLists() {
        return aepsBankLists;
    }

    public String getMessage() {
        return message;
    }

    public YesBankResponse getYesBankResponse() {
        return yesBankResponse;
    }
}
