/*
 * Read-only Gson model of a Yes Bank AEPS transaction result: an order id, an amount, a balance
 * and an rrn.
 */
package com.finance.softmint.aeps.model.yesbank;

import com.google.gson.annotations.SerializedName;

/**
 * The Yes Bank AEPS transaction the server answers with (ResponseMain "yesBankResponse").
 */
public class YesBankResponse {

    @SerializedName("orderId")
    private String orderId;

    /**
     * amount and balance read 0.0 when the reply omits them, because Gson can't set a double to
     * null.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("balance")
    private double balance;

    @SerializedName("rrn")
    private String rrn;

    public String getOrderId() {
        return orderId;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getRrn() {
        return rrn;
    }
}
