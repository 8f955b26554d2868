/*
 * Request body for a mini-statement call: five strings that Gson writes under the keys aadhar,
 * deviceIMEI, iin, mobile and pidData. It implements neither Parcelable nor Serializable, and it
 * does no checking or formatting of its own, so values are sent exactly as set.
 */
package com.finance.softmint.mini_statement.models.icici_ministatement_;

import com.google.gson.annotations.SerializedName;

public class MiniStatementRequest {
    @SerializedName("aadhar")
    private String mAadhar;
    @SerializedName("deviceIMEI")
    private String mDeviceIMEI;
    @SerializedName("iin")
    private String mIin;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("pidData")
    private String mPidData;

    /**
     * All five parameters are String, so passing them in the wrong order still compiles; the order
     * is aadhar, deviceIMEI, iin, mobile, pidData.
     */
    public MiniStatementRequest(String aadhar, String deviceIMEI, String iin, String mobile, String pidData) {
        mAadhar = aadhar;
        mDeviceIMEI = deviceIMEI;
        mIin = iin;
        mMobile = mobile;
        mPidData = pidData;
    }

    public String getAadhar() {
        return mAadhar;
    }

    public void setAadhar(String aadhar) {
        mAadhar = aadhar;
    }

    public String getDeviceIMEI() {
        return mDeviceIMEI;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        mDeviceIMEI = deviceIMEI;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String iin) {
        mIin = iin;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getPidData() {
        return mPidData;
    }

    public void setPidData(String pidData) {
        mPidData = pidData;
    }
}
