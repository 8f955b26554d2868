/*
 * Base for report rows that can cross Android components as a Parcel. Both the Gson keys and the
 * Parcel layout of the six shared fields are defined here, and each subclass writes its own fields
 * after calling up, then reads them back in that same order.
 */
package com.finance.softmint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** What a recharge row and a bill row share: the report's date range as a request, the row's fields as a reply. */
public abstract class ReportRow implements Parcelable {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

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

    protected ReportRow(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Reads the six strings in the exact order writeToParcel writes them; a Parcel has no keys, so
     * a mismatch in order silently swaps values.
     */
    protected ReportRow(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
        operator = in.readString();
        amount = in.readString();
        status = in.readString();
        date = in.readString();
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
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(operator);
        dest.writeString(amount);
        dest.writeString(status);
        dest.writeString(date);
    }
}
