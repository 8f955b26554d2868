/*
 * Outer request body that wraps a RequestInput under the RequestInput JSON key, set once by the
 * constructor.
 */
package com.finance.softmint.aeps.model;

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
