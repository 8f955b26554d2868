/*
 * Only mBankName goes into the parcel, so a parceled bank is a single string.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One bank of the bank list. Parcelable, as it travels in fragment arguments and intent extras.
 */
public class Ifsc implements Parcelable {

    @SerializedName("bankName")
    private String mBankName;

    /**
     * Reads in the order writeToParcel writes; a new field must be added to both methods at the
     * same position.
     */
    protected Ifsc(Parcel in) {
        mBankName = in.readString();
    }

    public static final Creator<Ifsc> CREATOR = new Creator<Ifsc>() {
        @Override
        public Ifsc createFromParcel(Parcel in) {
            return new Ifsc(in);
        }

        @Override
        public Ifsc[] newArray(int size) {
            return new Ifsc[size];
        }
    };

    public String getBankName() {
        return mBankName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBankName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the flags are 0.
        return 0;
    }
}
