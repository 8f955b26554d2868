/*
 * The request sends a role id as a string, and the reply fills status, message and a list of
 * UserDetails. Gson leaves the reply fields out of the request because they are null, and leaves
 * the list null if the reply lacks it.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewUser {

    @SerializedName("roleId")
    @Expose
    private String roleId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("userDetails")
    @Expose
    private ArrayList<UserDetails> userDetails;

    public ViewUser(String roleId) {
        this.roleId = roleId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<UserDetails> getUserDetails() {
        return userDetails;
    }
}
