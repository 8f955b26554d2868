/*
 * One statement line of the response: four strings that Gson fills from the keys amount, date,
 * narration and txnType, and that travel between components as a Parcelable. DATA carries a list
 * of these and relies on CREATOR and writeToParcel below to move them.
 */
package com.finance.softmint.mini_statement.models.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MiniStatement implements Parcelable {

    @SerializedName("amount")
    private String mAmount;
    @SerializedName("date")
    private String mDate;
    @SerializedName("narration")
    private String mNarration;
    @SerializedName("txnType")
    private String mTxnType;


    /**
     * This is the only constructor and it is protected, so code outside the package and its
     * subclasses cannot create one directly. It reads the four strings in the order writeToParcel
     * writes them.
     */
    protected MiniStatement(Parcel in) {
        mAmount = in.readString();
        mDate = in.readString();
        mNarration = in.readString();
        mTxnType = in.readString();
    }

    public static final Creator<MiniStatement> CREATOR = new Creator<MiniStatement>() {
        @Override
        public MiniStatement createFromParcel(Parcel in) {
            return new MiniStatement(in);
        }

        @Override
        public MiniStatement[] newArray(int size) {
            return new MiniStatement[size];
        }
    };

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getNarration() {
        return mNarration;
    }

    public void setNarration(String mNarration) {
        this.mNarration = mNarration;
    }

    public String getTxnType() {
        return mTxnType;
    }

    public void setTxnType(String mTxnType) {
        this.mTxnType = mTxnType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order amount, date, narration, txnType must match the constructor's reads. A null field
     * is passed as null by writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAmount);
        dest.writeString(mDate);
        dest.writeString(mNarration);
        dest.writeString(mTxnType);
    }
}
