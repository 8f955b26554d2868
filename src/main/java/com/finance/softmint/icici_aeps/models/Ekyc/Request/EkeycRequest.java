/*
 * Request body carrying aadharNumber, encodeFPTxnId, pidData and primaryKeyId, each a string that
 * Gson serializes under a key equal to its field name. The encodeFPTxnId and primaryKeyId keys are
 * the same ones EkeycOtpRespose reads, so the two values from that response fit these fields
 * directly.
 */
package com.finance.softmint.icici_aeps.models.Ekyc.Request;

import com.google.gson.annotations.SerializedName;

public class EkeycRequest {
    @SerializedName("aadharNumber")
    private String aadharNumber;
    @SerializedName("encodeFPTxnId")
    private String encodeFPTxnId;
    /**
     * pidData is plain text, so any captured data must already be a string when it is passed to
     * the constructor or setter.
     */
    @SerializedName("pidData")
    private String pidData;
    @SerializedName("primaryKeyId")
    private String primaryKeyId;
    public EkeycRequest(String aadharNumber, String encodeFPTxnId, String pidData, String primaryKeyId) {
        this.aadharNumber = aadharNumber;
        this.encodeFPTxnId = encodeFPTxnId;
        this.pidData = pidData;
        this.primaryKeyId = primaryKeyId;
    }
    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }
    public String getAadharNumber() {
        return aadharNumber;
    }
    public void setEncodeFPTxnId(String encodeFPTxnId) {
        this.encodeFPTxnId = encodeFPTxnId;
    }
    public String getEncodeFPTxnId() {
        return encodeFPTxnId;
    }
    public void setPidData(String pidData) {
        this.pidData = pidData;
    }
    public String getPidData() {
        return pidData;
    }
    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }
    public String getPrimaryKeyId() {
        return primaryKeyId;
    }
}
