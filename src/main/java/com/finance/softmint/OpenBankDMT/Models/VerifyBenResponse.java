/*
 * Gson target for the reply to a beneficiary verification call. It holds the beneficiary name,
 * charge, service tax, status, message, mobile and transaction id. Every field is kept as a
 * String, and a key missing from the JSON leaves its field null.
 */
package com.finance.softmint.OpenBankDMT.Models;

import com.google.gson.annotations.SerializedName;

public class VerifyBenResponse {

    @SerializedName("bene_name")
    private String mBeneName;
    /**
     * Charge, and the service tax below, arrive as text and are returned unchanged. A caller that
     * adds them up must parse them and handle null or non-numeric values.
     */
    @SerializedName("charge")
    private String mCharge;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("serviceTax")
    private String mServiceTax;
    @SerializedName("status")
    private String mStatus;
    /**
     * The transaction id is stored as text, so leading zeros or letters in it are kept.
     */
    @SerializedName("txnId")
    private String mTxnId;

    public String getBeneName() {
        return mBeneName;
    }

    public void setBeneName(String beneName) {
        mBeneName = beneName;
    }

    public String getCharge() {
        return mCharge;
    }

    public void setCharge(String charge) {
        mCharge = charge;
    }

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

    public String getServiceTax() {
        return mServiceTax;
    }

    public void setServiceTax(String serviceTax) {
        mServiceTax = serviceTax;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTxnId() {
        return mTxnId;
    }

    public void setTxnId(String txnId) {
        mTxnId = txnId;
    }

}
