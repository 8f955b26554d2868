/*
 * Request body with the same twelve JSON keys as EncoreAepsTransaction, every one a String, built
 * through a single all-values constructor and changeable through setters. The constructor order
 * differs: it starts with deviceIMEI, type and amount and ends with time and date. So an argument
 * list written for the other class puts values under the wrong keys here.
 */
package com.finance.softmint.icici_aeps.models;

import com.google.gson.annotations.SerializedName;

public class ICICIAepsRequest {

    @SerializedName("deviceIMEI")
    private String deviceimei;
    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private String amount;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("iin")
    private String iin;
    @SerializedName("aadhar")
    private String aadhar;
    /**
     * The key is "BiometricData" with a capital B, and it is matched exactly.
     */
    @SerializedName("BiometricData")
    private String biometricdata;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;

    public String getDeviceimei() {
        return deviceimei;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getIin() {
        return iin;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getBiometricdata() {
        return biometricdata;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    /**
     * Order is deviceimei, type, amount, mobile, longitude, latitude, orderId, iin, aadhar,
     * biometricdata, time, date. Longitude comes before latitude, the reverse of
     * EncoreAepsTransaction.
     */
    public ICICIAepsRequest(String deviceimei, String type, String amount, String mobile, String longitude, String latitude, String orderId, String iin, String aadhar, String biometricdata, String time, String date) {
        this.deviceimei = deviceimei;
        this.type = type;
        this.amount = amount;
        this.mobile = mobile;
        this.longitude = longitude;
        this.latitude = latitude;
        this.orderId = orderId;
        this.iin = iin;
        this.aadhar = aadhar;
        this.biometricdata = biometricdata;
        this.time = time;
        this.date = date;
    }

    public void setDeviceimei(String deviceimei) {
        this.deviceimei = deviceimei;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The parameter name differs, but this sets the field written under the "iin" key.
     */
    public void setIin(String aepsIIn) {
        this.iin = aepsIIn;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setBiometricdata(String biometricdata) {
        this.biometricdata = biometricdata;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
