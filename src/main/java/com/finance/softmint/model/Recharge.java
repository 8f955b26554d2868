/*
 * Recharge request holding mobile, amount, operator and service type, all as strings. The
 * constructor sets all four and the getters return them unchanged, so the object can be built for
 * the request and then read back with the same values.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recharge {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("operator")
    @Expose
    private String operator;

    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    public Recharge(String mobile, String amount, String operator, String serviceType) {
        this.mobile = mobile;
        this.amount = amount;
        this.operator = operator;
        this.serviceType = serviceType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getOperator() {
        return operator;
    }

    public String getServiceType() {
        return serviceType;
    }
}
