/*
 * Reply listing user records; Gson maps the JSON key userDetails onto the field mUserDetails, so
 * the key, not the field name, must match.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDownLineUserList {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("userDetails")
    @Expose
    private ArrayList<UserDetails> mUserDetails;

    public String getStatus() {
        return status;
    }

    public ArrayList<UserDetails> getmUserDetails() {
        return mUserDetails;
    }
}
