/*
 * Holds a Gson-mapped JSON reply with "status", "message" and "mobile" strings; nothing is
 * checked, so any key missing from the JSON leaves its field null.
 */
package com.finance.softmint.icici_imps.model.delete_ben;

import com.google.gson.annotations.SerializedName;

public class DeleteBenResponse {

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
