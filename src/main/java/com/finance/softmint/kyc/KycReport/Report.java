/*
 * Holds one KYC submission entry as Gson reads it from JSON and lets it move between Android
 * components as a Parcelable. Gson fills the fields by their SerializedName keys, and getters and
 * setters expose them unchanged. writeToParcel and the Parcel constructor form a pair: both walk
 * the fields in the same fixed order, and the constructor can rebuild an object only from a parcel
 * written that way. The numeric id goes through the parcel behind a presence byte so that a null
 * id survives the round trip.
 */
package com.finance.softmint.kyc.KycReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Report implements Parcelable {

    @SerializedName("aadharbackimage")
    private String mAadharbackimage;
    @SerializedName("aadharimagename")
    private String mAadharimagename;
    @SerializedName("bankpassbookimage")
    private String mBankpassbookimage;
    @SerializedName("date")
    private String mDate;
    /**
     * A boxed Long rather than a long, so a missing "id" in the JSON stays null instead of
     * becoming 0; the parcel code keeps that null.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    @SerializedName("panimagename")
    private String mPanimagename;
    @SerializedName("photoimagename")
    private String mPhotoimagename;
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("time")
    private String mTime;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("uservideo")
    private String mUservideo;

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so moving or adding a read here without the same change there shifts every later field onto
     * the wrong value.
     */
    protected Report(Parcel in) {
        mAadharbackimage = in.readString();
        mAadharimagename = in.readString();
        mBankpassbookimage = in.readString();
        mDate = in.readString();
        // The byte written before the id says whether a long follows: 0 means the id was null and
        // no long was written, so reading a long here would consume the mobile string's data
        // instead.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        mMobile = in.readString();
        mName = in.readString();
        mPanimagename = in.readString();
        mPhotoimagename = in.readString();
        mRemarks = in.readString();
        mStatus = in.readString();
        mTime = in.readString();
        mUserId = in.readString();
        mUservideo = in.readString();
    }

    public String getAadharbackimage() {
        return mAadharbackimage;
    }

    public void setAadharbackimage(String aadharbackimage) {
        mAadharbackimage = aadharbackimage;
    }

    public String getAadharimagename() {
        return mAadharimagename;
    }

    public void setAadharimagename(String aadharimagename) {
        mAadharimagename = aadharimagename;
    }

    public String getBankpassbookimage() {
        return mBankpassbookimage;
    }

    public void setBankpassbookimage(String bankpassbookimage) {
        mBankpassbookimage = bankpassbookimage;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPanimagename() {
        return mPanimagename;
    }

    public void setPanimagename(String panimagename) {
        mPanimagename = panimagename;
    }

    public String getPhotoimagename() {
        return mPhotoimagename;
    }

    public void setPhotoimagename(String photoimagename) {
        mPhotoimagename = photoimagename;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUservideo() {
        return mUservideo;
    }

    public void setUservideo(String uservideo) {
        mUservideo = uservideo;
    }

    /**
     * Writes the fields in declaration order, which the Parcel constructor mirrors read for read.
     * Strings may be null because writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAadharbackimage);
        dest.writeString(mAadharimagename);
        dest.writeString(mBankpassbookimage);
        dest.writeString(mDate);
        // A flag byte comes first because writeLong cannot hold null; for example an id of 42 is
        // written as byte 1 then 42, and a null id as byte 0 alone.
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        dest.writeString(mMobile);
        dest.writeString(mName);
        dest.writeString(mPanimagename);
        dest.writeString(mPhotoimagename);
        dest.writeString(mRemarks);
        dest.writeString(mStatus);
        dest.writeString(mTime);
        dest.writeString(mUserId);
        dest.writeString(mUservideo);
    }

    /**
     * Returns 0 because the object holds only strings and a long, with no file descriptors inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its name CREATOR when it unparcels a Report, for example
     * from an Intent extra, so it must stay public, static and final.
     */
    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };
}
