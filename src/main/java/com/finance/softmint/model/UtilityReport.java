/*
 * A ReportRow that adds a transaction id and a consumer number, read from JSON by Gson and moved
 * between Android components as a Parcel.
 */
package com.finance.softmint.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityReport extends ReportRow {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("consumerNumber")
    @Expose
    private String consumerNumber;

    /**
     * Android finds this static CREATOR to rebuild a UtilityReport from a Parcel; newArray just
     * sizes an empty typed array.
     */
    public static final Creator<UtilityReport> CREATOR = new Creator<UtilityReport>() {
        @Override
        public UtilityReport createFromParcel(Parcel in) {
            return new UtilityReport(in);
        }

        @Override
        public UtilityReport[] newArray(int size) {
            return new UtilityReport[size];
        }
    };

    public UtilityReport(String fromDate, String toDate) {
        super(fromDate, toDate);
    }

    /**
     * Base fields come first, then transactionId and consumerNumber, matching writeToParcel; both
     * methods must change together.
     */
    protected UtilityReport(Parcel in) {
        super(in);
        transactionId = in.readString();
        consumerNumber = in.readString();
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(transactionId);
        dest.writeString(consumerNumber);
    }
}
