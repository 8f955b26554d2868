/*
 * Gson model of one AEPS transaction row in a report reply, read only through getters; date and
 * time arrive as two separate strings.
 */
package com.finance.softmint.aeps.model.AepsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RBLReport implements Serializable {

    @SerializedName("processingCode")
    @Expose
    private String processingCode;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    /**
     * Gson leaves amount at 0.0 when the key is missing, because a double can't be null, so a
     * missing amount reads as a real zero.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("aadhar")
    private String aadhar;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("rrn")
    private String rrn;

    @SerializedName("status")
    private String status;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    public String getProcessingCode() {
        return processingCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getAmount() {
        return amount;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRrn() {
        return rrn;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
