/*
 * Request sending a role id as a string, although UserDetails holds roleId as an int.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUpline {

    @SerializedName("roleId")
    @Expose
    private String roleId;

    public GetUpline(String roleId) {
        this.roleId = roleId;
    }
}
