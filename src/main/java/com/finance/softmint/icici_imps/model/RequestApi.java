/*
 * The outer request body: Gson writes the given RequestInput under the "RequestInput" key.
 */
package com.finance.softmint.icici_imps.model;

import com.google.gson.annotations.SerializedName;

public class RequestApi {

    @SerializedName("RequestInput")
    private RequestInput mRequestInput;

    public RequestApi(RequestInput requestInput) {
        mRequestInput = requestInput;
    }
}
