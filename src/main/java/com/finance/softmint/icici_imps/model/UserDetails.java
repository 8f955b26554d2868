/*
 * Holds a user profile as Gson reads it from JSON, one field per key. There are no setters, so the
 * values change only through parsing. String fields missing from the JSON stay null, and the two
 * numeric ones stay 0.
 */
package com.finance.softmint.icici_imps.model;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's profile, as ICICIImpsSession stores it.
 */
public class UserDetails {

    @SerializedName("name")
    private String mName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("city")
    private String mCity;

    @SerializedName("state")
    private String mState;

    @SerializedName("pinCode")
    private String mPinCode;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("country")
    private String mCountry;

    /**
     * A double, so a fractional balance such as 1250.75 is kept as it is.
     */
    @SerializedName("balance")
    private double mBalance;

    @SerializedName("createdDate")
    private String mCreatedDate;

    @SerializedName("createdTime")
    private String mCreatedTime;

    @SerializedName("firmName")
    private String mFirmName;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("wlId")
    private String mWlId;

    /**
     * An int: Gson expects a whole number here, and a JSON value such as 10.5 fails the parse
     * instead of being rounded.
     */
    @SerializedName("lockedAmount")
    private int mLockedAmount;

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getState() {
        return mState;
    }

    public String getPinCode() {
        return mPinCode;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getCountry() {
        return mCountry;
    }

    public double getBalance() {
        return mBalance;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public String getCreatedTime() {
        return mCreatedTime;
    }

    public String getFirmName() {
        return mFirmName;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getWlId() {
        return mWlId;
    }

    public int getLockedAmount() {
        return mLockedAmount;
    }
}
