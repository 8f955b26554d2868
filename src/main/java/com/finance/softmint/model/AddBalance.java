/*
 * One class serves as both request and reply. The constructor sets mobile and amount to send,
 * while status and message are filled only when Gson parses the reply.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBalance {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * Null in a request built by the constructor; by default Gson leaves null fields out of the
     * JSON.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public AddBalance(String mobile, String amount) {
        this.mobile = mobile;
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
