/*
 * Carries one mobile number, which Gson writes under the JSON key "mobile"; it is set at
 * construction and can be replaced later.
 */
package com.finance.softmint.icici_imps.model.checkUser;

import com.google.gson.annotations.SerializedName;

public class ICICIUser {

    @SerializedName("mobile")
    private String mMobile;

    public ICICIUser(String mobile) {
        mMobile = mobile;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }
}
