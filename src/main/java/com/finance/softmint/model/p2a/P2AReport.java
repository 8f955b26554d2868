/*
 * Request body with a date range kept as plain strings; the constructor takes endDate before
 * startDate, so swapped arguments silently swap the range.
 */
package com.finance.softmint.model.p2a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2AReport {

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    public P2AReport(String endDate, String startDate) {
        this.endDate = endDate;
        this.startDate = startDate;
    }
}
