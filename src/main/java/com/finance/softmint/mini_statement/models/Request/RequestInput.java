/*
 * Middle layer of the request body: it pairs an Authentication object with the request
 * MiniStatement, so Gson nests them under the keys Authentication and MiniStatement inside
 * RequestInput.
 */
package com.finance.softmint.mini_statement.models.Request;

import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("Authentication")
    private Authentication mAuthentication;
    @SerializedName("MiniStatement")
    private MiniStatement mMiniStatement;

    /**
     * Either argument may be null. Gson by default leaves null fields out of the JSON, so that key
     * would simply be absent.
     */
    public RequestInput(Authentication autentication, MiniStatement ministatement)
    {
        this.mAuthentication = autentication;
        this.mMiniStatement = ministatement;
    }

    public Authentication getAuthentication() {
        return mAuthentication;
    }

    public void setAuthentication(Authentication mAuthentication) {
        this.mAuthentication = mAuthentication;
    }

    public MiniStatement getMiniStatement() {
        return mMiniStatement;
    }

    public void setMiniStatement(MiniStatement mMiniStatement) {
        this.mMiniStatement = mMiniStatement;
    }

}
