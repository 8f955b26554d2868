/*
 * Models a bill-payment service reply: bill number and dates, customer name, partial-payment flag,
 * due amount, consumer details, operator, status, message and closing balance. Gson reads it from
 * keys such as "BILLNO", "Dueamount" and "closingBalance". Five constructors each fill a different
 * subset of fields, so which getters return data depends on how the object was built. Fields a
 * constructor skips stay null, or 0.0 for the two doubles. Being Serializable, it can be passed
 * whole in an Intent or Bundle.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BBPSUtilityResponse implements Serializable {

    @Expose
    @SerializedName("BILLNO")
    private String billNo;

    @Expose
    @SerializedName("BILLDATE")
    private String billDate;

    @Expose
    @SerializedName("CUSTNAME")
    private String custName;

    @Expose
    @SerializedName("PARTIALPAYALLOW")
    private String partialPayAllow;

    /**
     * A primitive double, so an absent "Dueamount" reads as 0.0 and cannot be told apart from a
     * real zero due.
     */
    @Expose
    @SerializedName("Dueamount")
    private double dueAmount;

    @Expose
    @SerializedName("consumerNumber")
    private String consumerNumber;

    @Expose
    @SerializedName("DueDate")
    private String dueDate;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("consumerMobile")
    private String consumerMobile;

    @Expose
    @SerializedName("operator")
    private String operator;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Also a primitive double; among the constructors only the (message, status, closingBalance)
     * form sets it, so after the eleven-argument constructor it is 0.0 until setClosingBalance is
     * called.
     */
    @Expose
    @SerializedName("closingBalance")
    private double closingBalance;

    /**
     * Sets every field except closingBalance, which stays 0.0.
     */
    public BBPSUtilityResponse(String billNo, String billDate, String custName, String partialPayAllow, double dueAmount, String consumerNumber, String dueDate, String message, String consumerMobile, String operator, String status) {
        this.billNo = billNo;
        this.billDate = billDate;
        this.custName = custName;
        this.partialPayAllow = partialPayAllow;
        this.dueAmount = dueAmount;
        this.consumerNumber = consumerNumber;
        this.dueDate = dueDate;
        this.message = message;
        this.consumerMobile = consumerMobile;
        this.operator = operator;
        this.status = status;
    }


    /**
     * The String-only constructors are told apart by argument count: four gives consumerNumber,
     * message, consumerMobile, status; three gives operator, consumerNumber, status.
     */
    public BBPSUtilityResponse(String consumerNumber, String message,String consumerMobile,String status) {
        this.consumerNumber = consumerNumber;
        this.message = message;
        this.consumerMobile = consumerMobile;
        this.status = status;
    }

    public BBPSUtilityResponse(String operator, String consumerNumber, String status) {
        this.operator = operator;
        this.consumerNumber = consumerNumber;
        this.status = status;
    }

    /**
     * Chosen over the two-argument form by the trailing double; passing a balance of 980.5 sets
     * closingBalance to 980.5, while dueAmount stays 0.0 and billNo, operator and the other
     * strings stay null.
     */
    public BBPSUtilityResponse(String message, String status, double closingBalance) {
        this.message = message;
        this.status = status;
        this.closingBalance = closingBalance;
    }

    /**
     * Sets only message and status; both doubles stay 0.0.
     */
    public BBPSUtilityResponse(String message, String status) {
        this.message = message;
        this.status = status;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getPartialPayAllow() {
        return partialPayAllow;
    }

    public void setPartialPayAllow(String partialPayAllow) {
        this.partialPayAllow = partialPayAllow;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public void setConsumerNumber(String consumerNumber) {
        this.consumerNumber = consumerNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getConsumerMobile() {
        return consumerMobile;
    }

    public void setConsumerMobile(String consumerMobile) {
        this.consumerMobile = consumerMobile;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }
}
