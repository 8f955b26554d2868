/*
 * A ReportRow that adds a tid and a mobile, both for JSON through Gson and for passing between
 * Android components as a Parcel.
 */
package com.finance.softmint.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReport extends ReportRow {

    @SerializedName("tid")
    @Expose
    private String tid;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<RechargeReport> CREATOR = new Creator<RechargeReport>() {
        @Override
        public RechargeReport createFromParcel(Parcel in) {
            return new RechargeReport(in);
        }

        @Override
        public RechargeReport[] newArray(int size) {
            return new RechargeReport[size];
        }
    };

    public RechargeReport(String fromDate, String toDate) {
        super(fromDate, toDate);
    }

    /**
     * Reads the base fields first, then tid and mobile, the same order writeToParcel writes them;
     * any change must be made on both sides.
     */
    protected RechargeReport(Parcel in) {
        super(in);
        tid = in.readString();
        mobile = in.readString();
    }

    public String getTid() {
        return tid;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(tid);
        dest.writeString(mobile);
    }
}
