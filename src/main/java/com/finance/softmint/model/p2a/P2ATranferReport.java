/*
 * One transfer report row as Gson parses it: account number, amount, status and date, all kept as
 * strings with getters only. A key absent from the JSON makes its getter return null, and amount
 * must be parsed before any arithmetic.
 */
package com.finance.softmint.model.p2a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2ATranferReport {

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("date")
    @Expose
    private String date;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
