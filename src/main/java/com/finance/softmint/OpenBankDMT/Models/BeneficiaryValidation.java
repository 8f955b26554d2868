package com.finance.softmint.OpenBankDMT.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that asks the bank to validate a beneficiary account; id is sent as a string.
 */
public class BeneficiaryValidation {

    @SerializedName("ifsc")
    private String mIfsc;
    @SerializedName("account")
    private String mAccount;
    @SerializedName("id")
    private String mId;

    public BeneficiaryValidation(String ifsc, String account, String id) {
        this.mIfsc = ifsc;
        this.mAccount = account;
        this.mId = id;
    }
}
