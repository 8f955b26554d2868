/*
 * Credentials pair that every RequestInput constructor takes first, written as the
 * "Authentication" object of the request JSON.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authentication {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    public Authentication(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
