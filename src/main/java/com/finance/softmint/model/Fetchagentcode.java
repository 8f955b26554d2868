/*
 * Request wrapping one user id under the userid key, nested in RequestInputTwo.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fetchagentcode {

    @SerializedName("userid")
    @Expose
    private String userid;

    public Fetchagentcode(String userid) {
        this.userid = userid;
    }
}
