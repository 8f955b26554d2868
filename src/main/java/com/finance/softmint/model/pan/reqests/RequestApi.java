/*
 * Outermost request wrapper, whose JSON is one object with the single key "RequestInput" holding
 * the given RequestInput.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApi {

    @SerializedName("RequestInput")
    @Expose
    private RequestInput requestInput;

    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }
}
