/*
 * Gson fills both strings from the reply; a key absent from the JSON leaves its getter returning
 * null.
 */
package com.finance.softmint.icici_imps.model.add_ben;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a beneficiary; status "1" means added.
 */
public class AddBenResponse {

    @SerializedName("message")
    private String mMessage;

    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }
}
