/*
 * JSON payload that pairs a mobile number with an OTP string under the keys mobile and OTP; it is
 * a plain class and not Parcelable.
 */
package com.finance.softmint.OpenBankDMT.Models;

import com.google.gson.annotations.SerializedName;

public class OtpverifyOPEN {

    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("OTP")
    private String mOTP;

    public OtpverifyOPEN(String mobile, String oTP) {
        this.mMobile = mobile;
        this.mOTP = oTP;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getOTP() {
        return mOTP;
    }

    public void setOTP(String oTP) {
        this.mOTP = oTP;
    }

}
