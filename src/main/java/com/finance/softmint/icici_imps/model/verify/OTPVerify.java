/*
 * Pairs a mobile number with an OTP string, mapped by Gson to the keys "mobile" and "OTP", the
 * latter upper case as the annotation gives it.
 */
package com.finance.softmint.icici_imps.model.verify;

import com.google.gson.annotations.SerializedName;

public class OTPVerify {

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("OTP")
    private String mOTP;

    public OTPVerify(String mobile, String OTP) {
        this.mMobile = mobile;
        this.mOTP = OTP;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getOTP() {
        return mOTP;
    }

    public void setOTP(String OTP) {
        mOTP = OTP;
    }
}
