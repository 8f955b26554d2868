package com.finance.softmint.micro_atm.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the micro ATM request log; status "1" lets the transaction start.
 */
public class MATMLogResponse {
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
