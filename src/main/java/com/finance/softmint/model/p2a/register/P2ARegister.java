/*
 * Request body that registers a bank account: account number, IFSC, mobile and name, all strings
 * set once by the constructor in that order and sent under the keys shown.
 */
package com.finance.softmint.model.p2a.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2ARegister {

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("name")
    @Expose
    private String name;

    public P2ARegister(String accountNo, String ifsc, String mobile, String name) {
        this.accountNo = accountNo;
        this.ifsc = ifsc;
        this.mobile = mobile;
        this.name = name;
    }
}
