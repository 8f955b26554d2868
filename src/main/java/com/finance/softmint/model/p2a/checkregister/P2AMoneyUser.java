/*
 * Carries one user record of eight fields, filled by Gson from JSON and moved between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and encoding, because a Parcel is read back in sequence with no field
 * names; adding a field means changing both in step.
 */
package com.finance.softmint.model.p2a.checkregister;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class P2AMoneyUser implements Parcelable {

    /**
     * CREATOR is the static field Android looks up to rebuild objects from a Parcel; it hands each
     * Parcel to the protected constructor.
     */
    public static final Creator<P2AMoneyUser> CREATOR = new Creator<P2AMoneyUser>() {
        @Override
        public P2AMoneyUser createFromParcel(Parcel in) {
            return new P2AMoneyUser(in);
        }

        @Override
        public P2AMoneyUser[] newArray(int size) {
            return new P2AMoneyUser[size];
        }
    };
    @SerializedName("active")
    private Boolean mActive;
    @SerializedName("BeneAccNo")
    private String mBeneAccNo;
    @SerializedName("BeneIFSC")
    private String mBeneIFSC;
    @SerializedName("id")
    private Long mId;
    @SerializedName("RemMobile")
    private String mRemMobile;
    @SerializedName("RemName")
    private String mRemName;
    @SerializedName("RetailerCode")
    private String mRetailerCode;
    @SerializedName("userId")
    private String mUserId;

    protected P2AMoneyUser(Parcel in) {
        // 0 = null, 1 = true, 2 = false
        byte tmpActive = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and any other value gives
        // false, so a written 2 comes back as false.
        mActive = tmpActive == 0 ? null : tmpActive == 1;
        mBeneAccNo = in.readString();
        mBeneIFSC = in.readString();
        // A flag byte of 0 means mId was null and no long follows; otherwise the long that follows
        // is the id.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        mRemMobile = in.readString();
        mRemName = in.readString();
        mRetailerCode = in.readString();
        mUserId = in.readString();
    }

    public Boolean getActive() {
        return mActive;
    }

    public void setActive(Boolean active) {
        mActive = active;
    }

    public String getBeneAccNo() {
        return mBeneAccNo;
    }

    public void setBeneAccNo(String beneAccNo) {
        mBeneAccNo = beneAccNo;
    }

    public String getBeneIFSC() {
        return mBeneIFSC;
    }

    public void setBeneIFSC(String beneIFSC) {
        mBeneIFSC = beneIFSC;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getRemMobile() {
        return mRemMobile;
    }

    public void setRemMobile(String remMobile) {
        mRemMobile = remMobile;
    }

    public String getRemName() {
        return mRemName;
    }

    public void setRemName(String remName) {
        mRemName = remName;
    }

    public String getRetailerCode() {
        return mRetailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        mRetailerCode = retailerCode;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Boolean cannot be written as a plain byte, so it is packed into one byte: null as
        // 0, true as 1 and false as 2.
        dest.writeByte((byte) (mActive == null ? 0 : mActive ? 1 : 2));
        dest.writeString(mBeneAccNo);
        dest.writeString(mBeneIFSC);
        // A presence flag is written before the id so the reader knows whether a long follows.
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        dest.writeString(mRemMobile);
        dest.writeString(mRemName);
        dest.writeString(mRetailerCode);
        dest.writeString(mUserId);
    }
}
