/*
 * Holds a Gson-mapped JSON object with a "status" string and a nested "RemitterDetail" object;
 * Gson leaves either one null when its key is absent.
 */
package com.finance.softmint.icici_imps.model.checkUser;

import com.google.gson.annotations.SerializedName;

public class CheckUserResponse {

    @SerializedName("RemitterDetail")
    private RemitterDetail mRemitterDetail;

    @SerializedName("status")
    private String mStatus;

    public RemitterDetail getRemitterDetail() {
        return mRemitterDetail;
    }

    public void setRemitterDetail(RemitterDetail remitterDetail) {
        mRemitterDetail = remitterDetail;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
