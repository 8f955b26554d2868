/*
 * Gson-mapped response that holds a status string and a list of RBLReport rows read from the
 * "rblReport" key. RestServiceUrlImpl.getAepsReport reverses that list before handing it to the
 * report screen.
 */
package com.finance.softmint.aeps.model.AepsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AepsReportMain implements Serializable{
    @SerializedName("rblReport")
    @Expose
    private ArrayList<RBLReport> rblReports;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Leaves rblReports null, so any reader of getRblReports must allow for a missing list.
     */
    public AepsReportMain(String status) {
        this.status = status;
    }

    public AepsReportMain(ArrayList<RBLReport> rblReports, String status) {
        this.rblReports = rblReports;
        this.status = status;
    }

    public ArrayList<RBLReport> getRblReports() {
        return rblReports;
    }

    public void setRblReports(ArrayList<RBLReport> rblReports) {
        this.rblReports = rblReports;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
