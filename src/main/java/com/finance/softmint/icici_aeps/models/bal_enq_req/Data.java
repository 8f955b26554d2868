/*
 * Holds a transaction payload: a bank RRN, two transaction ids, a terminal id, a time, a status, a
 * type and two amounts, each filled by Gson from the JSON key in its annotation. No constructor is
 * declared, so Gson creates the object with the implicit no-argument one and sets the m-prefixed
 * fields directly. The getters and setters use the same names without the prefix.
 */
package com.finance.softmint.icici_aeps.models.bal_enq_req;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Both amounts are boxed Long, so a key that is missing or null in the JSON leaves the field
     * null rather than 0, and unboxing it in arithmetic would throw a NullPointerException. A
     * fractional value such as 10.5 cannot be read into a Long, and Gson then fails the whole
     * parse with an exception.
     */
    @SerializedName("balanceAmount")
    private Long mBalanceAmount;

    @SerializedName("bankRRN")
    private String mBankRRN;

    @SerializedName("fingpayTransactionId")
    private String mFingpayTransactionId;

    @SerializedName("merchantTxnId")
    private String mMerchantTxnId;

    /**
     * The time is kept as the raw string from the JSON, and no date parsing is done here.
     */
    @SerializedName("requestTransactionTime")
    private String mRequestTransactionTime;

    @SerializedName("terminalId")
    private String mTerminalId;

    @SerializedName("transactionAmount")
    private Long mTransactionAmount;

    /**
     * The status is kept as a free string, and this class does not limit it to a fixed set of
     * values.
     */
    @SerializedName("transactionStatus")
    private String mTransactionStatus;

    @SerializedName("transactionType")
    private String mTransactionType;

    public Long getBalanceAmount() {
        return mBalanceAmount;
    }

    public void setBalanceAmount(Long balanceAmount) {
        mBalanceAmount = balanceAmount;
    }

    public String getBankRRN() {
        return mBankRRN;
    }

    public void setBankRRN(String bankRRN) {
        mBankRRN = bankRRN;
    }

    public String getFingpayTransactionId() {
        return mFingpayTransactionId;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        mFingpayTransactionId = fingpayTransactionId;
    }

    public String getMerchantTxnId() {
        return mMerchantTxnId;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        mMerchantTxnId = merchantTxnId;
    }

    public String getRequestTransactionTime() {
        return mRequestTransactionTime;
    }

    public void setRequestTransactionTime(String requestTransactionTime) {
        mRequestTransactionTime = requestTransactionTime;
    }

    public String getTerminalId() {
        return mTerminalId;
    }

    public void setTerminalId(String terminalId) {
        mTerminalId = terminalId;
    }

    public Long getTransactionAmount() {
        return mTransactionAmount;
    }

    public void setTransactionAmount(Long transactionAmount) {
        mTransactionAmount = transactionAmount;
    }

    public String getTransactionStatus() {
        return mTransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        mTransactionStatus = transactionStatus;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String transactionType) {
        mTransactionType = transactionType;
    }
}
