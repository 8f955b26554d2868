package com.finance.softmint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtilityReport implements Parcelable {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("consumerNumber")
    @Expose
    private String consumerNumber;

    @SerializedName("operator")
    @Expose
    private String operator;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("date")
    @Expose
    private String date;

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
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    protected UtilityReport(Parcel in) {
        transactionId = in.readString();
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getOperator() {
        return operator;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
