/*
 * Request body pairing a mobile number with an operator code; Gson writes them under the keys
 * "mobile" and "opCode".
 */
package com.finance.softmint.activity.moffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeOffer {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("opCode")
    @Expose
    private String opCode;

    public RechargeOffer(String mobile, String opCode) {
        this.mobile = mobile;
        this.opCode = opCode;
    }
}
