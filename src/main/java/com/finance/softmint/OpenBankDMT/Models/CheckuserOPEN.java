/*
 * JSON payload holding only the mobile number, which Gson writes under the key mobile; unlike most
 * models here it is not Parcelable.
 */
package com.finance.softmint.OpenBankDMT.Models;

import com.google.gson.annotations.SerializedName;

public class CheckuserOPEN {

    @SerializedName("mobile")
    private String mMobile;

    public CheckuserOPEN(String mobile) {
        this.mMobile = mobile;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

}
