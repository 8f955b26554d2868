/*
 * Reply to a wallet-to-PAN transfer, carrying a status, a message and two balances.
 */
package com.finance.softmint.model.pan.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletToPanResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Because this is a primitive double, a missing or null "balance" leaves it at 0.0, so a zero
     * does not prove the key was sent; panBalance behaves the same way.
     */
    @SerializedName("balance")
    @Expose
    private double balance;

    @SerializedName("panBalance")
    @Expose
    private double panBalance;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getBalance() {
        return balance;
    }

    public double getPanBalance() {
        return panBalance;
    }
}
