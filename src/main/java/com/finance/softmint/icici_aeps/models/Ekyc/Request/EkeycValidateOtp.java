/*
 * Request body pairing an OTP string with the encodeFPTxnId and primaryKeyId keys that
 * EkeycOtpRespose also uses, and Gson writes all three as JSON strings.
 */
package com.finance.softmint.icici_aeps.models.Ekyc.Request;

import com.google.gson.annotations.SerializedName;

public class EkeycValidateOtp {
    @SerializedName("encodeFPTxnId")
    private String encodeFPTxnId;
    /**
     * The JSON key is upper-case "OTP", while the field is oTP and its accessors are getOTP and
     * setOTP. Renaming the field does not change the key, because the annotation value alone
     * decides it.
     */
    @SerializedName("OTP")
    private String oTP;
    @SerializedName("primaryKeyId")
    private String primaryKeyId;
    public EkeycValidateOtp(String encodeFPTxnId, String oTP, String primaryKeyId) {
        this.encodeFPTxnId = encodeFPTxnId;
        this.oTP = oTP;
        this.primaryKeyId = primaryKeyId;
    }
    public void setEncodeFPTxnId(String encodeFPTxnId) {
        this.encodeFPTxnId = encodeFPTxnId;
    }
    public String getEncodeFPTxnId() {
        return encodeFPTxnId;
    }
    public void setOTP(String oTP) {
        this.oTP = oTP;
    }
    public String getOTP() {
        return oTP;
    }
    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }
    public String getPrimaryKeyId() {
        return primaryKeyId;
    }
}
