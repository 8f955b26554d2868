/*
 * Carries the fields of an Aadhaar transaction request so that Gson can serialize them as JSON
 * under the keys given in each SerializedName. All eleven values are plain Strings, set together
 * by the constructor and changeable one at a time through the setters. No field is validated or
 * converted here.
 */
package com.finance.softmint.aadharMapy.model;

import com.google.gson.annotations.SerializedName;

public class EncoreAadharTransaction {
    /**
     * Gson writes each field under its annotated key, not under the Java name. For example,
     * mOrderId becomes "order_id" and mBiometricData becomes "BiometricData", with the case kept
     * exactly as written.
     */
    @SerializedName("aadhar")
    private String mAadhar;
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("BiometricData")
    private String mBiometricData;
    @SerializedName("date")
    private String mDate;
    @SerializedName("deviceIMEI")
    private String mDeviceIMEI;
    @SerializedName("iin")
    private String mIin;
    /**
     * Coordinates are kept as strings, so the caller decides their formatting and precision before
     * they are sent.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("order_id")
    private String mOrderId;
    @SerializedName("time")
    private String mTime;

    /**
     * Takes eleven positional String arguments, so the compiler cannot catch swapped values. For
     * example, passing the mobile number where iin is expected would compile and send it under
     * "iin". Nulls are stored as given, and Gson omits null fields from its output by default.
     */
    public EncoreAadharTransaction(String aadhar, String amount, String biometricData, String date, String deviceIMEI, String iin, String latitude, String longitude, String mobile, String orderId, String time) {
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
    }

    public String getAadhar() {
        return mAadhar;
    }

    /**
     * This and every other setter overwrites the stored value without any check, so an empty or
     * null value reaches the serialized JSON unchanged.
     */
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
}
