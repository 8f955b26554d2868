/*
 * Request body for paying a fetched bill, repeating the fetch fields and adding customer name, due
 * amount, source and bill date. Its JSON keys mix styles ("CUSTNAME", "Dueamount", "BILLDATE") and
 * match the keys BBPSUtilityResponse reads, so values from a fetch result can be copied straight
 * across. Gson matches key names case-sensitively, so these spellings must stay exact.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BBPSBillPay implements Serializable {

    @Expose
    @SerializedName("operator")
    private String operator;

    @Expose
    @SerializedName("consumerNumber")
    private String consumerNumber;

    @Expose
    @SerializedName("consumerMobile")
    private String consumerMobile;

    @Expose
    @SerializedName("CUSTNAME")
    private String custName;

    /**
     * Held as a String here, while BBPSUtilityResponse holds the same key as a double, so a caller
     * moving the value across has to convert it, for example 250.0 to "250.0".
     */
    @Expose
    @SerializedName("Dueamount")
    private String dueAmount;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("BILLDATE")
    private String billDate;


    /**
     * Seven String parameters in the order operator, consumerNumber, consumerMobile, custName,
     * dueAmount, source, billDate; swapping any two still compiles.
     */
    public BBPSBillPay(String operator, String consumerNumber, String consumerMobile,String custName,String dueAmount,String source, String billDate) {
        this.operator = operator;
        this.consumerNumber = consumerNumber;
        this.consumerMobile = consumerMobile;
        this.custName = custName;
        this.dueAmount = dueAmount;
        this.source = source;
        this.billDate = billDate;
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

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }
}
