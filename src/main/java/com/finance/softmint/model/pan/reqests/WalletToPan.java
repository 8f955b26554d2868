/*
 * Request payload holding one amount string, sent as "WalletToPan" inside RequestInput.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletToPan {

    @SerializedName("amount")
    @Expose
    private String amount;

    public WalletToPan(String amount) {
        this.amount = amount;
    }
}
