/*
 * Request body with seven bank account details, all given in one constructor and written under the
 * JSON keys of the SerializedName annotations; it has no getters, so it is only ever written out.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRBLBank {

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

    @SerializedName("txNameSave")
    @Expose
    private String txNameSave;

    @SerializedName("namePassbook")
    @Expose
    private String namePassbook;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("bankAddress")
    @Expose
    private String bankAddress;

    /**
     * Arguments go into the fields in the order given, so swapping two of these same-typed
     * strings, such as branch and bankAddress, still compiles and sends the values under the wrong
     * keys.
     */
    public AddRBLBank(String bankName, String accountNumber, String ifscCode, String txNameSave, String namePassbook, String branch, String bankAddress) {
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.txNameSave = txNameSave;
        this.namePassbook = namePassbook;
        this.branch = branch;
        this.bankAddress = bankAddress;
    }
}
