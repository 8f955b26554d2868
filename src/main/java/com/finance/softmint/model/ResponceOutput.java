/*
 * Reply that can carry a status, a News object and a list of RechargeReport rows; any part missing
 * from the JSON stays null after Gson reads it.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponceOutput {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("news")
    @Expose
    private News news;

    @SerializedName("rechargeReport")
    @Expose
    private ArrayList<RechargeReport> rechargeReport;

    public String getStatus() {
        return status;
    }

    public News getNews() {
        return news;
    }

    public ArrayList<RechargeReport> getRechargeReport() {
        return rechargeReport;
    }
}
