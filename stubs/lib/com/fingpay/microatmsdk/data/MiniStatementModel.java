// Stand-in for the micro-ATM SDK's mini-statement line.
package com.fingpay.microatmsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniStatementModel implements Parcelable {
    private final String date;
    private final String txnType;
    private final String amount;
    private final String narration;

    public MiniStatementModel(String date, String txnType, String amount, String narration) {
        this.date = date;
        this.txnType = txnType;
        this.amount = amount;
        this.narration = narration;
    }

    public String getDate() {
        return date;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getAmount() {
        return amount;
    }

    public String getNarration() {
        return narration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(txnType);
        dest.writeString(amount);
        dest.writeString(narration);
    }

    public static final Creator<MiniStatementModel> CREATOR = new Creator<MiniStatementModel>() {
        @Override
        public MiniStatementModel createFromParcel(Parcel in) {
            return new MiniStatementModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public MiniStatementModel[] newArray(int size) {
            return new MiniStatementModel[size];
        }
    };
}
