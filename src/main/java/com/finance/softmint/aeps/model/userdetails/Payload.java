/*
 * Gson-mapped payload with a session token and its expiry as a long, an int cnfId, owner details
 * and the list of allowed services. Each field is bound to the JSON key named in its annotation.
 */
package com.finance.softmint.aeps.model.userdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Payload {
    @SerializedName("allowedServices")
    @Expose
    private ArrayList<AllowedServices> allowedServices;

    /**
     * Primitive int: when the key is absent Gson leaves it at 0, so a zero id cannot be told apart
     * from a missing one.
     */
    @SerializedName("cnfId")
    @Expose
    private int cnfId;

    @SerializedName("ownerInfo")
    @Expose
    private OwnerInfo ownerInfo;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Primitive long: an absent key leaves the expiry at 0, so zero means either no expiry sent or
     * an expiry of zero.
     */
    @SerializedName("tokenExpiry")
    @Expose
    private long tokenExpiry;

    public ArrayList<AllowedServices> getAllowedServices() {
        return allowedServices;
    }

    public void setAllowedServices(ArrayList<AllowedServices> allowedServices) {
        this.allowedServices = allowedServices;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public OwnerInfo getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(OwnerInfo ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public long getTokenExpiry() {
        return tokenExpiry;
    }

    public void setTokenExpiry(long tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    public int getCnfId() {
        return cnfId;
    }

    public void setCnfId(int cnfId) {
        this.cnfId = cnfId;
    }
}
