/*
 * Reply holding status, message and a charge; the charge is kept as a string, so any arithmetic on
 * it needs parsing by the caller.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchMicroAtmPriceResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("charge")
    @Expose
    private String charge;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCharge() {
        return charge;
    }
}
