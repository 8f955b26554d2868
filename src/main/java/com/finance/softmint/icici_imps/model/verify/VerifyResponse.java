/*
 * Holds a Gson-mapped JSON reply with "status", "message" and "mobile" strings, the same three
 * keys as DeleteBenResponse; absent keys leave their fields null.
 */
package com.finance.softmint.icici_imps.model.verify;

import com.google.gson.annotations.SerializedName;

public class VerifyResponse {

    @SerializedName("message")
    private String mMessage;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
