package com.finance.softmint.OpenBankDMT.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a beneficiary validation; status "1" means valid, "0" means not.
 */
public class OpenBenValidateResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }
}
