/*
 * Pairs credentials with a user id so Gson writes them as two nested objects keyed Authentication
 * and Fetchagentcode; RequestApiTwo wraps it one level further.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInputTwo {

    @SerializedName("Authentication")
    @Expose
    private AuthenticationTwo authentication;

    @SerializedName("Fetchagentcode")
    @Expose
    private Fetchagentcode fetchagentcode;

    public RequestInputTwo(AuthenticationTwo authentication, Fetchagentcode fetchagentcode) {
        this.authentication = authentication;
        this.fetchagentcode = fetchagentcode;
    }
}
