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

    public String getProcessingCode() {
        return processingCode;
    }

    public String getOrderId() {
        return orderId;
    }
}
