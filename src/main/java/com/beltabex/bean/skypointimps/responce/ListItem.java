/*
 * Gson fills twelve string fields from the report reply, and a hand-written Parcelable round trip
 * carries them between screens. The parcel holds the twelve strings in declaration order:
 * writeToParcel writes them, and the protected constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the IMPS report. Amounts are strings, as callers parse them with Double.valueOf.
 * Parcelable, as a row is passed to the details screen under "Data".
 */
public class ListItem implements Parcelable {

    /**
     * The key is spelled recieptId and must match the server's JSON exactly, or Gson leaves the
     * field null.
     */
    @SerializedName("recieptId")
    private String mRecieptId;

    /**
     * Date and time are separate strings; the details screen joins them with a space.
     */
    @SerializedName("date")
    private String mDate;

    @SerializedName("time")
    private String mTime;

    @SerializedName("beneName")
    private String mBeneName;

    @SerializedName("accountNo")
    private String mAccountNo;

    @SerializedName("remmobile")
    private String mRemmobile;

    @SerializedName("amount")
    private String mAmount;

    @SerializedName("clBal")
    private String mClBal;

    @SerializedName("charge")
    private String mCharge;

    /**
     * Shown after "Transfer " as the details title, so its text appears exactly as the server sent
     * it.
     */
    @SerializedName("status")
    private String mStatus;

    @SerializedName("ifsc")
    private String mIfsc;

    @SerializedName("banktransactionId")
    private String mBanktransactionId;

    /**
     * Reads twelve strings in order; a null written by writeString comes back as null, so missing
     * fields survive the trip.
     */
    protected ListItem(Parcel in) {
        mRecieptId = in.readString();
        mDate = in.readString();
        mTime = in.readString();
        mBeneName = in.readString();
        mAccountNo = in.readString();
        mRemmobile = in.readString();
        mAmount = in.readString();
        mClBal = in.readString();
        mCharge = in.readString();
        mStatus = in.readString();
        mIfsc = in.readString();
        mBanktransactionId = in.readString();
    }

    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    public String getRecieptId() {
        return mRecieptId;
    }

    public String getDate() {
        return mDate;
    }

    public String getTime() {
        return mTime;
    }

    public String getBeneName() {
        return mBeneName;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getClBal() {
        return mClBal;
    }

    public String getCharge() {
        return mCharge;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public String getBanktransactionId() {
        return mBanktransactionId;
    }

    /**
     * Any field added here must be read at the same position in the constructor, or every later
     * field shifts; for example, a field written after mDate but not read would land in mTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRecieptId);
        dest.writeString(mDate);
        dest.writeString(mTime);
        dest.writeString(mBeneName);
        dest.writeString(mAccountNo);
        dest.writeString(mRemmobile);
        dest.writeString(mAmount);
        dest.writeString(mClBal);
        dest.writeString(mCharge);
        dest.writeString(mStatus);
        dest.writeString(mIfsc);
        dest.writeString(mBanktransactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
