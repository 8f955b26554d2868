/*
 * Outer wrapper of the request body: Gson writes the single RequestInput under the key
 * RequestInput, giving JSON of the form {"RequestInput": {...}}.
 */
package com.finance.softmint.mini_statement.models.Request;

import com.google.gson.annotations.SerializedName;

public class MiniStatementRequest {
    @SerializedName("RequestInput")
    private RequestInput mRequestInput;

    public MiniStatementRequest(RequestInput requestinput)
    {
        this.mRequestInput = requestinput;
    }

    public RequestInput getRequestInput() {
        return mRequestInput;
    }

    public void setRequestInput(RequestInput mRequestInput) {
        this.mRequestInput = mRequestInput;
    }


}
