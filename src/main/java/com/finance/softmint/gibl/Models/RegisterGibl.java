/*
 * Registration request body holding an email, a first and last name and a mobile, all set once in
 * the constructor.
 */
package com.finance.softmint.gibl.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterGibl {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * All four parameters are strings, so the compiler can't catch a wrong order; passing the
     * mobile first still compiles and sends it under "email".
     */
    public RegisterGibl(String email, String firstName, String lastName, String mobile) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
    }
}
