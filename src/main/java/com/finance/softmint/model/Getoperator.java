/*
 * Asks for the operators of one service type and, once read back, holds a status and the list of
 * Operator entries; the request side sets only serviceType, leaving the rest null for Gson to
 * omit.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Getoperator {

    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("operator")
    @Expose
    private ArrayList<Operator> operator;

    public Getoperator(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Operator> getOperator() {
        return operator;
    }
}
