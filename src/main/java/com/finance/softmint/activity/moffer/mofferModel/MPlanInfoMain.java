/*
 * Top-level reply that Gson fills from JSON: a "status" string plus a nested "mofferResponse"
 * holding the offers; either getter returns null when its key is absent.
 */
package com.finance.softmint.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MPlanInfoMain {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("mofferResponse")
    @Expose
    private MofferResponse mofferResponse;

    public String getStatus() {
        return status;
    }

    public MofferResponse getMofferResponse() {
        return mofferResponse;
    }
}
