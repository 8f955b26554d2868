/*
 * Same username and password keys as Authentication, but write-only: with no getters, the values
 * are set in the constructor and leave only through Gson.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationTwo {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    public AuthenticationTwo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
