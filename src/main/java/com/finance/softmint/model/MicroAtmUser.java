/*
 * Login pair read from a reply, found inside the micratmuser list of ResponseAeps; it has no
 * constructor or setters, so only Gson fills it.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MicroAtmUser {

    @SerializedName("microuser")
    @Expose
    private String microuser;

    @SerializedName("micropassword")
    @Expose
    private String micropassword;

    public String getMicrouser() {
        return microuser;
    }

    public String getMicropassword() {
        return micropassword;
    }
}
