/*
 * Request body for registering a remitter. The first name, last name and mobile values passed to
 * the constructor are serialized by Gson under the keys customerfname, customerlname and
 * customermobile.
 */
package com.finance.softmint.OpenBankDMT.Models;

import com.google.gson.annotations.SerializedName;

public class RemitterRegisterOPEN {

    @SerializedName("customerfname")
    private String mCustomerfname;
    @SerializedName("customerlname")
    private String mCustomerlname;
    @SerializedName("customermobile")
    private String mCustomermobile;

    /**
     * Stores the arguments exactly as given, with no trimming or validation. Any of them may be
     * null, and the setters can replace them later.
     */
    public RemitterRegisterOPEN(String customerfname, String customerlname, String customermobile) {
        this.mCustomerfname = customerfname;
        this.mCustomerlname = customerlname;
        this.mCustomermobile = customermobile;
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

    public String getCustomermobile() {
        return mCustomermobile;
    }

    public void setCustomermobile(String customermobile) {
        mCustomermobile = customermobile;
    }

}
