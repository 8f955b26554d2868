/*
 * Gson fills both strings from the reply; a key missing from the JSON leaves its getter returning
 * null.
 */
package com.finance.softmint.icici_aeps.models.Ekyc.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the e-KYC request; status "1" means done.
 */
public class EKYCResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
}
