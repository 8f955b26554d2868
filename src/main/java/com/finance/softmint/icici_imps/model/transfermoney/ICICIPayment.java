/*
 * Carries the details of one money transfer as Gson-mapped strings: beneficiary account, IFSC,
 * mobile and name, the remitter mobile, the transfer type and the amount. All values come in
 * through the constructor; setters can replace each one afterwards. No field is validated here.
 */
package com.finance.softmint.icici_imps.model.transfermoney;

import com.google.gson.annotations.SerializedName;

public class ICICIPayment {

    @SerializedName("account")
    private String mAccount;

    @SerializedName("ifsc")
    private String mIfsc;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("name")
    private String mName;

    @SerializedName("remmobile")
    private String mRemmobile;

    @SerializedName("transfertype")
    private String mTransfertype;

    /**
     * The amount stays a String and is sent exactly as given, with no parsing or range check, so
     * its number format is whatever the caller passes.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * Arguments map to fields by position: account, ifsc, mobile, name, remmobile, transfertype,
     * amount; all are strings, so a misordered call still compiles.
     */
    public ICICIPayment(String mAccount, String mIfsc, String mMobile, String mName, String mRemmobile, String mTransfertype, String amount) {
        this.mAccount = mAccount;
        this.mIfsc = mIfsc;
        this.mMobile = mMobile;
        this.mName = mName;
        this.mRemmobile = mRemmobile;
        this.mTransfertype = mTransfertype;
        this.amount = amount;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public void setIfsc(String ifsc) {
        mIfsc = ifsc;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        mRemmobile = remmobile;
    }

    public String getTransfertype() {
        return mTransfertype;
    }

    public void setTransfertype(String transfertype) {
        mTransfertype = transfertype;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
