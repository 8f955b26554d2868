/*
 * Carries a first name, last name and mobile number that Gson maps to the JSON keys
 * "customerfname", "customerlname" and "mobile". The constructor takes them in that order, all as
 * strings, so passing the names swapped still compiles and writes them under the wrong keys.
 */
package com.finance.softmint.icici_imps.model.register;

import com.google.gson.annotations.SerializedName;

public class ICICIRemitterRegister {

    @SerializedName("customerfname")
    private String mCustomerfname;

    @SerializedName("customerlname")
    private String mCustomerlname;

    @SerializedName("mobile")
    private String mMobile;

    public ICICIRemitterRegister(String customerfname, String customerlname, String mobile) {
        this.mCustomerfname = customerfname;
        this.mCustomerlname = customerlname;
        this.mMobile = mobile;
    }

    public String getCustomerfname() {
        return mCustomerfname;
    }

    public void setCustomerfname(String customerfname) {
        mCustomerfname = customerfname;
    }

    public String getCustomerlname() {
        return mCustomerlname;
    }

    public void setCustomerlname(String customerlname) {
        mCustomerlname = customerlname;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }
}
