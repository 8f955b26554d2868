/*
 * Built once by its constructor and only serialized; the five values are sent under the keys ifsc,
 * name, remmobile, account and mode.
 */
package com.finance.softmint.icici_imps.model.add_ben;

import com.google.gson.annotations.SerializedName;

/**
 * New-beneficiary request body; every field is sent as a JSON string.
 */
public class ICICIBeneficiary {

    @SerializedName("ifsc")
    private String mIfsc;

    @SerializedName("name")
    private String mName;

    @SerializedName("remmobile")
    private String mRemmobile;

    @SerializedName("account")
    private String mAccount;

    @SerializedName("mode")
    private String mMode;

    /**
     * Arguments go in the order ifsc, name, remitter mobile, account, mode; swapping two of these
     * strings still compiles but sends them under the wrong keys.
     */
    public ICICIBeneficiary(String ifsc, String benename, String remmobile, String accno, String mode) {
        mIfsc = ifsc;
        mName = benename;
        mRemmobile = remmobile;
        mAccount = accno;
        mMode = mode;
    }
}
