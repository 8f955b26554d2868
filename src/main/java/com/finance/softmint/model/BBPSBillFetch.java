/*
 * Request body for fetching a bill: operator, consumerNumber and consumerMobile, written by Gson
 * under the same key names. Because it is Serializable, an instance can be stored whole in an
 * Intent extra or a Bundle.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BBPSBillFetch implements Serializable {

    @Expose
    @SerializedName("operator")
    private String operator;

    @Expose
    @SerializedName("consumerNumber")
    private String consumerNumber;

    @Expose
    @SerializedName("consumerMobile")
    private String consumerMobile;


    /**
     * All three parameters are Strings, so their order is not checked: operator first, then
     * consumer number, then consumer mobile.
     */
    public BBPSBillFetch(String operator, String consumerNumber, String consumerMobile) {
        this.operator = operator;
        this.consumerNumber = consumerNumber;
        this.consumerMobile = consumerMobile;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public void setConsumerNumber(String consumerNumber) {
        this.consumerNumber = consumerNumber;
    }

    public String getConsumerMobile() {
        return consumerMobile;
    }

    public void setConsumerMobile(String consumerMobile) {
        this.consumerMobile = consumerMobile;
    }
}
