package com.finance.softmint.mini_statement.models.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Credentials of the mini statement request. The constructor takes the password first, as its
 * caller passes it.
 */
public class Authentication {

    @SerializedName("username")
    private String mUsername;
    @SerializedName("password")
    private String mPassword;

    public Authentication(String password, String userid) {
        this.mPassword = password;
        this.mUsername = userid;
    }
}
