/*
 * Same RequestInput wrapper as RequestApi but without a getter, so the input only leaves through
 * Gson.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApiThree {

    @SerializedName("RequestInput")
    @Expose
    private RequestInput requestInput;

    public RequestApiThree(RequestInput requestInput) {
        this.requestInput = requestInput;
    }
}
