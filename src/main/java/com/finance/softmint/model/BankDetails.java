/*
 * Read-only bank account record filled by Gson from a reply, with no setters or constructor; being
 * Serializable lets it travel inside a serialized User, whose bankDetails list holds it.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankDetails implements Serializable {

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    @SerializedName("branch")
    @Expose
    private String branch;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBranch() {
        return branch;
    }
}
