/*
 * Request body pairing a DTH number with an operator code; Gson writes them under the keys
 * "number" and "opCode".
 */
package com.finance.softmint.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTHOffer {

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("opCode")
    @Expose
    private String opCode;

    public DTHOffer(String number, String opCode) {
        this.number = number;
        this.opCode = opCode;
    }
}
