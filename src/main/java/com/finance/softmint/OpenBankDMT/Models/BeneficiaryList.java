/*
 * Holds one beneficiary entry, which Gson fills from the JSON keys account, id, ifsc, isVerified,
 * mobile, name and remmobile, and which can be passed between Android components as a Parcelable.
 * A Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the
 * fields in the same order. The two boxed fields, id and isVerified, each start with a marker byte
 * so that a null value comes back as null after the round trip.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryList implements Parcelable
{

    @SerializedName("account")
    private String mAccount;
    @SerializedName("id")
    private Long mId;
    @SerializedName("ifsc")
    private String mIfsc;
    @SerializedName("isVerified")
    private Boolean mIsVerified;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    @SerializedName("remmobile")
    private String mRemmobile;
    /**
     * Android finds this static CREATOR field by its name to rebuild instances, and it delegates
     * to the Parcel constructor.
     */
    public final static Parcelable.Creator<BeneficiaryList> CREATOR = new Creator<BeneficiaryList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BeneficiaryList createFromParcel(Parcel in) {
            return new BeneficiaryList(in);
        }

        public BeneficiaryList[] newArray(int size) {
            return (new BeneficiaryList[size]);
        }

    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping any two reads would
     * shift every later value.
     */
    protected BeneficiaryList(Parcel in) {
        this.mAccount = in.readString();
        // Marker byte: 0 = null id, otherwise a long follows
        if (in.readByte() == 0) {
            this.mId = null;
        } else {
            this.mId = in.readLong();
        }
        this.mIfsc = in.readString();
        // Marker byte: 0 = null, 1 = true, anything else = false
        byte verified = in.readByte();
        // Example: false is written as 2, so 2 != 0 holds and 2 == 1 is false, which gives
        // Boolean.FALSE; a written 0 gives null.
        this.mIsVerified = verified != 0 ? Boolean.valueOf(verified == 1) : null;
        this.mMobile = in.readString();
        this.mName = in.readString();
        this.mRemmobile = in.readString();
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public void setIfsc(String ifsc) {
        this.mIfsc = ifsc;
    }

    public Boolean getIsVerified() {
        return mIsVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        mIsVerified = isVerified;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        this.mRemmobile = remmobile;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccount);
        // A null id gets marker 0 and no long follows it, so the reader has to check the marker
        // before it reads the long.
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        dest.writeString(mIfsc);
        // Encodes true as 1, false as 2 and null as 0.
        dest.writeByte((byte) (mIsVerified != null ? (mIsVerified ? 1 : 2) : 0));
        dest.writeString(mMobile);
        dest.writeString(mName);
        dest.writeString(mRemmobile);
    }

    public int describeContents() {
        return 0;
    }

}
