/*
 * Gson fills both fields from the snake-case keys benificiary_id and account_name; both are kept
 * as strings, including the id.
 */
package com.beltabex.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The beneficiary whose account name is verified.
 */
public class Benificiary {

    @SerializedName("benificiary_id")
    private String mBenificiaryId;

    @SerializedName("account_name")
    private String mAccountName;

    public String getBenificiary_id() {
        return mBenificiaryId;
    }

    public String getAccount_name() {
        return mAccountName;
    }
}
