/*
 * Reply to a user query with status, message, one UserDetails record, an agent code, a list of
 * bank details and an OTP1 value. It is Serializable, as are UserDetails, BankDetails and
 * ArrayList, so the whole object graph can be serialized as one.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply carries no userDetails key.
     */
    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;

    @SerializedName("agentcode")
    @Expose
    private String agentcode;

    @SerializedName("bankDetails")
    @Expose
    private ArrayList<BankDetails> bankDetails;

    @SerializedName("OTP1")
    @Expose
    private String OTP1;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getAgentcode() {
        return agentcode;
    }

    public ArrayList<BankDetails> getBankDetails() {
        return bankDetails;
    }

    public String getOTP1() {
        return OTP1;
    }
}
