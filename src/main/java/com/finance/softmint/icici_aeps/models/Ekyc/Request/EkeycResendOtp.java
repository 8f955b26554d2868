/*
 * Request body with only encodeFPTxnId and primaryKeyId, which Gson serializes under those same
 * key names. These are the same two JSON keys that EkeycOtpRespose carries. Neither the
 * constructor nor the setters reject null or empty values.
 */
package com.finance.softmint.icici_aeps.models.Ekyc.Request;

import com.google.gson.annotations.SerializedName;

public class EkeycResendOtp {
    @SerializedName("encodeFPTxnId")
    private String encodeFPTxnId;
    @SerializedName("primaryKeyId")
    private String primaryKeyId;
    public EkeycResendOtp(String encodeFPTxnId, String primaryKeyId) {
        this.encodeFPTxnId = encodeFPTxnId;
        this.primaryKeyId = primaryKeyId;
    }
    public void setEncodeFPTxnId(String encodeFPTxnId) {
        this.encodeFPTxnId = encodeFPTxnId;
    }
    public String getEncodeFPTxnId() {
        return encodeFPTxnId;
    }
    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }
    public String getPrimaryKeyId() {
        return primaryKeyId;
    }
}
