/*
 * Six fields are filled by Gson from the reply's keys and parceled by hand in a fixed order that
 * the Parcel constructor reads back. The nullable Long id travels behind a presence byte.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One beneficiary of a remitter. Parcelable, as the list travels in intent extras and arguments.
 */
public class BeneficiaryList implements Parcelable {

    @SerializedName("account")
    private String mAccount;

    /**
     * Boxed Long, so an id missing from the JSON stays null instead of 0.
     */
    @SerializedName("id")
    private Long mId;

    @SerializedName("ifsc")
    private String mIfsc;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("name")
    private String mName;

    @SerializedName("remmobile")
    private String mRemmobile;

    protected BeneficiaryList(Parcel in) {
        mAccount = in.readString();
        // Byte 0 means the id was null and no long follows; byte 1 means a long comes next. For
        // example, a null id writes only 0, and reading that 0 skips readLong.
        mId = in.readByte() == 0 ? null : in.readLong();
        mIfsc = in.readString();
        mMobile = in.readString();
        mName = in.readString();
        mRemmobile = in.readString();
    }

    public static final Creator<BeneficiaryList> CREATOR = new Creator<BeneficiaryList>() {
        @Override
        public BeneficiaryList createFromParcel(Parcel in) {
            return new BeneficiaryList(in);
        }

        @Override
        public BeneficiaryList[] newArray(int size) {
            return new BeneficiaryList[size];
        }
    };

    public String getAccount() {
        return mAccount;
    }

    public Long getId() {
        return mId;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getName() {
        return mName;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    /**
     * The order must mirror the constructor exactly; moving one write shifts every later read onto
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccount);
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        dest.writeString(mIfsc);
        dest.writeString(mMobile);
        dest.writeString(mName);
        dest.writeString(mRemmobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
