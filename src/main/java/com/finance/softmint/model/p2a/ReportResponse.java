/*
 * Gson target for a response whose P2ATranferReport key holds an array, parsed into a list of
 * P2ATranferReport entries; the list stays null when the key is absent.
 */
package com.finance.softmint.model.p2a;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportResponse {

    @SerializedName("P2ATranferReport")
    private ArrayList<P2ATranferReport> mP2ATranferReport;

    public ArrayList<P2ATranferReport> getP2ATranferReport() {
        return mP2ATranferReport;
    }

    public void setP2ATranferReport(ArrayList<P2ATranferReport> p2ATranferReport) {
        mP2ATranferReport = p2ATranferReport;
    }


}
