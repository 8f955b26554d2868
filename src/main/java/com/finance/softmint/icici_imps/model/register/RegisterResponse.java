package com.finance.softmint.icici_imps.model.register;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a remitter registration or a transfer; status "1" means done.
 */
public class RegisterResponse {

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
