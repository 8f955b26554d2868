/*
 * Request holding a single mobile number, sent by Gson as a one-key object.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBalance {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public CheckBalance(String mobile) {
        this.mobile = mobile;
    }
}
