/*
 * Request body that creates an agency and travels inside RequestInput beside Authentication; every
 * field is a string fixed at construction, with no getters and no validation.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyRequest {

    @SerializedName("organization")
    @Expose
    private String organization;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("pan")
    @Expose
    private String pan;

    @SerializedName("aadhaar")
    @Expose
    private String aadhaar;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Seven String parameters mean the compiler cannot catch a swapped pair, so callers must keep
     * the order organization, name, address, mobile, pan, aadhaar, email.
     */
    public AgencyRequest(String organization, String name, String address, String mobile, String pan, String aadhaar, String email) {
        this.organization = organization;
        this.name = name;
        this.address = address;
        this.mobile = mobile;
        this.pan = pan;
        this.aadhaar = aadhaar;
        this.email = email;
    }
}
