/*
 * Asks for complaints between two dates and, once read back, holds the status, message and list of
 * Complain rows.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ComplainReport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null, not empty, when the reply has no complain key, so a caller iterating it needs a
     * null check.
     */
    @SerializedName("complain")
    @Expose
    private ArrayList<Complain> complain;

    public ComplainReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Complain> getComplain() {
        return complain;
    }
}
