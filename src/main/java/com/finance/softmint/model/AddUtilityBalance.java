/*
 * Request body pairing a mobile number with an amount, both kept as strings, so Gson writes them
 * exactly as given.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUtilityBalance {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("amount")
    @Expose
    private String amount;

    public AddUtilityBalance(String mobile, String amount) {
        this.mobile = mobile;
        this.amount = amount;
    }
}
