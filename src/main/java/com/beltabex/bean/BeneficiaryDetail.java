/*
 * Gson maps the server's camel-case keys onto the m-prefixed fields through their @SerializedName
 * values, and getters expose them; the class has no setters.
 */
package com.beltabex.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A beneficiary as the payment dialog shows it.
 */
public class BeneficiaryDetail {

    /**
     * A primitive int, so a reply without beneficiaryID leaves 0 rather than null.
     */
    @SerializedName("beneficiaryID")
    private int mBeneficiaryID;

    @SerializedName("bankName")
    private String mBankName;

    @SerializedName("accountNumber")
    private String mAccountNumber;

    @SerializedName("ifscCode")
    private String mIfscCode;

    @SerializedName("beneficiaryName")
    private String mBeneficiaryName;

    @SerializedName("contactNumber")
    private String mContactNumber;

    @SerializedName("accountName")
    private String mAccountName;

    public int getBeneficiaryID() {
        return mBeneficiaryID;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public String getBeneficiaryName() {
        return mBeneficiaryName;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    /**
     * Returns the accountName value despite the getter's spelling.
     */
    public String getAcountName() {
        return mAccountName;
    }
}
