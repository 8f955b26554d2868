/*
 * Profile and wallet record for one user, read by Gson from replies and also built by hand for a
 * profile request. The constructor sets only the eight contact fields; ids, balances, dates and
 * codes stay null or zero until Gson fills them, and afterwards only password and aepsAgentCode
 * can change, through their setters. Being Serializable lets it travel inside User.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetails implements Serializable {

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("wlId")
    @Expose
    private String wlId;

    /**
     * An int, so it reads 0 when the key is missing, unlike the string roleId sent by GetUpline
     * and ViewUser.
     */
    @SerializedName("roleId")
    @Expose
    private int roleId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("firmName")
    @Expose
    private String firmName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("pinCode")
    @Expose
    private String pinCode;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("adhar")
    @Expose
    private String adhar;

    @SerializedName("pan")
    @Expose
    private String pan;

    /**
     * Balances are doubles and read 0.0 when missing, so a zero cannot tell an empty wallet from
     * an absent key.
     */
    @SerializedName("balance")
    @Expose
    private double balance;

    @SerializedName("dmrbalance")
    @Expose
    private double dmrbalance;

    @SerializedName("panBalance")
    @Expose
    private double panBalance;

    /**
     * An int, unlike the double balances beside it, and 0 when the key is missing.
     */
    @SerializedName("lockedAmount")
    @Expose
    private int lockedAmount;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("aepsAgentCode")
    @Expose
    private String aepsAgentCode;

    /**
     * Leaves userId, password, wlId and the other reply fields unset, so when Gson writes this
     * object it sends the eight given values plus the zeros of the primitive fields, which are
     * never null and so always written.
     */
    public UserDetails(String name, String firmName, String email, String mobile, String address, String city, String state, String pinCode) {
        this.name = name;
        this.firmName = firmName;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pinCode = pinCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Replaces the stored password in place, so every holder of this same instance sees the new
     * value.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getWlId() {
        return wlId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getName() {
        return name;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getCountry() {
        return country;
    }

    public String getAdhar() {
        return adhar;
    }

    public String getPan() {
        return pan;
    }

    public double getBalance() {
        return balance;
    }

    public double getDmrbalance() {
        return dmrbalance;
    }

    public double getPanBalance() {
        return panBalance;
    }

    public int getLockedAmount() {
        return lockedAmount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getAepsAgentCode() {
        return aepsAgentCode;
    }

    /**
     * Sets the agent code in place; this and setPassword are the only mutators.
     */
    public void setAepsAgentCode(String aepsAgentCode) {
        this.aepsAgentCode = aepsAgentCode;
    }
}
