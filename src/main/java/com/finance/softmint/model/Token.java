/*
 * Request with a token and an optional device id; the one-argument constructor leaves deviceId
 * null, which Gson omits when writing.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public Token(String token) {
        this.token = token;
    }

    public Token(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }
}
