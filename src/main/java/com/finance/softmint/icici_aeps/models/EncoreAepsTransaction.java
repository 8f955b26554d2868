/*
 * Mutable request body whose twelve String fields map to JSON keys through @SerializedName. It
 * uses the same key set as ICICIAepsRequest, but its constructor takes the values in a different
 * order. Every value, including amount and coordinates, is kept as text, so any formatting is left
 * to the caller.
 */
package com.finance.softmint.icici_aeps.models;

import com.google.gson.annotations.SerializedName;

public class EncoreAepsTransaction {

    @SerializedName("aadhar")
    private String mAadhar;
    @SerializedName("amount")
    private String mAmount;
    /**
     * "BiometricData" is the only key that starts with a capital letter; Gson matches keys
     * exactly, so the case matters.
     */
    @SerializedName("BiometricData")
    private String mBiometricData;
    @SerializedName("date")
    private String mDate;
    @SerializedName("deviceIMEI")
    private String mDeviceIMEI;
    @SerializedName("iin")
    private String mIin;
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("mobile")
    private String mMobile;
    /**
     * The field mOrderId is written under the key "order_id".
     */
    @SerializedName("order_id")
    private String mOrderId;
    @SerializedName("time")
    private String mTime;
    @SerializedName("type")
    private String mType;

    /**
     * Parameters follow the alphabetical order of the JSON keys. All of them are Strings, so
     * swapping two arguments, such as latitude and longitude, still compiles and silently sends
     * the values under the wrong keys.
     */
    public EncoreAepsTransaction(String aadhar, String amount, String biometricData, String date, String deviceIMEI, String iin, String latitude, String longitude, String mobile, String orderId, String time, String type) {
        mAadhar = aadhar;
        mAmount = amount;
        mBiometricData = biometricData;
        mDate = date;
        mDeviceIMEI = deviceIMEI;
        mIin = iin;
        mLatitude = latitude;
        mLongitude = longitude;
        mMobile = mobile;
        mOrderId = orderId;
        mTime = time;
        mType = type;
    }

    public String getAadhar() {
        return mAadhar;
    }

    public void setAadhar(String aadhar) {
        mAadhar = aadhar;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getBiometricData() {
        return mBiometricData;
    }

    public void setBiometricData(String biometricData) {
        mBiometricData = biometricData;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getDeviceIMEI() {
        return mDeviceIMEI;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        mDeviceIMEI = deviceIMEI;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String iin) {
        mIin = iin;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
