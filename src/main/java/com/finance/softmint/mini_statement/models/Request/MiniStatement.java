/*
 * Carries the five text values of a mini statement request. Gson writes each one under the JSON
 * key given in its annotation, such as ORDER_ID or pidData. The constructor sets all five at once,
 * and the setters change single values before serialization.
 */
package com.finance.softmint.mini_statement.models.Request;

import com.google.gson.annotations.SerializedName;

public class MiniStatement {
    @SerializedName("aadhar")
    private String mAadhar;
    @SerializedName("IIN")
    private String mIIN;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("ORDER_ID")
    private String mORDERID;
    @SerializedName("pidData")
    private String mPidData;

    /**
     * All five parameters are strings, so passing them in the wrong order still compiles and just
     * sends values under the wrong keys. Keep the order aadhar, iin, mobile, orderid, piddata.
     */
    public MiniStatement(String aadhar, String iin, String mobile, String orderid, String piddata) {
        this.mAadhar  = aadhar;
        this.mIIN = iin;
        this.mMobile = mobile;
        this.mORDERID = orderid;
        this.mPidData = piddata;
    }

    public String getAadhar() {
        return mAadhar;
    }

    public void setAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    public String getIIN() {
        return mIIN;
    }

    public void setIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getORDERID() {
        return mORDERID;
    }

    public void setORDERID(String mORDERID) {
        this.mORDERID = mORDERID;
    }

    public String getPidData() {
        return mPidData;
    }

    public void setPidData(String mPidData) {
        this.mPidData = mPidData;
    }

}
