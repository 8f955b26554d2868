/*
 * Request body with a single amount, sent as a JSON string because the field is a String.
 */
package com.finance.softmint.model.p2a.sendmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2AMoneyTransfer {

    @SerializedName("amount")
    @Expose
    private String amount;

    public P2AMoneyTransfer(String amount) {
        this.amount = amount;
    }
}
