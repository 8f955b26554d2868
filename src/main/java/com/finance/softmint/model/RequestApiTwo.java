/*
 * Wraps a RequestInputTwo, holding credentials and a user id, under the RequestInput key for Gson.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApiTwo {

    @SerializedName("RequestInput")
    @Expose
    private RequestInputTwo requestInput;

    public RequestApiTwo(RequestInputTwo requestInput) {
        this.requestInput = requestInput;
    }
}
