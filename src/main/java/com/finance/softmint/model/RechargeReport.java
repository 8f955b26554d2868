package com.finance.softmint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReport implements Parcelable {

    @SerializedName("tid")
    @Expose
    private String tid;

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

    protected RechargeReport(Parcel in) {
        tid = in.readString();
    }

    public String getTid() {
        return tid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
