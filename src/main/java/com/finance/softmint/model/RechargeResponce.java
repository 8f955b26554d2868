/*
 * Reply to a recharge with status, message and closing balance; the balance is a double, so it
 * reads 0.0 when the key is missing.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeResponce {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("closingBalance")
    @Expose
    private double closingBalance;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getClosingBalance() {
        return closingBalance;
    }
}
