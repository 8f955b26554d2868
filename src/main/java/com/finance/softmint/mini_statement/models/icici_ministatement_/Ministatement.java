/*
 * One transaction row of a mini statement, with amount, date, narration and txnType kept as raw
 * strings from the JSON, so any parsing of the amount or date falls to the caller. Rows are
 * Parcelable so that MinistatementResponse can write and read its whole list of them with
 * writeTypedList and createTypedArrayList.
 */
package com.finance.softmint.mini_statement.models.icici_ministatement_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ministatement implements Parcelable {
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("date")
    private String mDate;
    @SerializedName("narration")
    private String mNarration;
    @SerializedName("txnType")
    private String mTxnType;

    /**
     * Reads the four strings in the same order writeToParcel writes them; because all four are
     * strings, reordering either side without the other swaps values silently instead of failing.
     */
    protected Ministatement(Parcel in) {
        mAmount = in.readString();
        mDate = in.readString();
        mNarration = in.readString();
        mTxnType = in.readString();
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getNarration() {
        return mNarration;
    }

    public void setNarration(String narration) {
        mNarration = narration;
    }

    public String getTxnType() {
        return mTxnType;
    }

    public void setTxnType(String txnType) {
        mTxnType = txnType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAmount);
        dest.writeString(mDate);
        dest.writeString(mNarration);
        dest.writeString(mTxnType);
    }

    /**
     * The typed-list calls in MinistatementResponse use this CREATOR to rebuild each row of the
     * statement.
     */
    public static final Creator<Ministatement> CREATOR = new Creator<Ministatement>() {
        @Override
        public Ministatement createFromParcel(Parcel in) {
            return new Ministatement(in);
        }

        @Override
        public Ministatement[] newArray(int size) {
            return new Ministatement[size];
        }
    };
}
