/*
 * One bank account record as Gson parses it: account, holder name, IFSC, bank and branch, all
 * strings with getters only, and any absent key reads back as null.
 */
package com.finance.softmint.model.userBankDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankList {

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    @SerializedName("bank")
    @Expose
    private String bank;

    @SerializedName("branch")
    @Expose
    private String branch;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }
}
