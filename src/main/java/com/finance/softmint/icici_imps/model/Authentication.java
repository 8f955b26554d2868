package com.finance.softmint.icici_imps.model;

import com.google.gson.annotations.SerializedName;

/**
 * Credentials of a request. The constructor takes the password first, as every caller passes it.
 */
public class Authentication {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    public Authentication(String password, String userid) {
        mPassword = password;
        mUsername = userid;
    }
}
