/*
 * Holds one remitter record that Gson fills from JSON keys such as BeneficiaryList, Limit and
 * otpverified, and that can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. Each nullable Long or
 * Double gets a one-byte presence flag before it, and the Boolean is packed into a three-state
 * byte. A field added to one side must be added to the other at the same position, or every later
 * value is read from the wrong bytes.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemitterDetail implements Parcelable {

    @SerializedName("BeneficiaryList")
    private List<BeneficiaryList> mBeneficiaryList;
    @SerializedName("id")
    private Long mId;
    @SerializedName("kycstatus")
    private String mKycstatus;
    @SerializedName("Limit")
    private Double mLimit;
    @SerializedName("name")
    private String mName;
    @SerializedName("otpverified")
    private Boolean mOtpverified;
    @SerializedName("remmobile")
    private String mRemmobile;


    protected RemitterDetail(Parcel in) {
        // Beneficiaries come first to match writeTypedList, and each element is rebuilt through
        // BeneficiaryList.CREATOR.
        mBeneficiaryList = in.createTypedArrayList(BeneficiaryList.CREATOR);
        // A zero flag means the writer had a null id and wrote no long after it, so nothing more
        // is read for this field.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        mKycstatus = in.readString();
        if (in.readByte() == 0) {
            mLimit = null;
        } else {
            mLimit = in.readDouble();
        }
        mName = in.readString();
        byte tmpMOtpverified = in.readByte();
        // A byte of 0 restores null, 1 gives true, and any other value gives false; the writer
        // uses 2 for false.
        mOtpverified = tmpMOtpverified == 0 ? null : tmpMOtpverified == 1;
        mRemmobile = in.readString();
    }


    public List<BeneficiaryList> getBeneficiaryList() {
        return mBeneficiaryList;
    }

    public void setBeneficiaryList(List<BeneficiaryList> beneficiaryList) {
        mBeneficiaryList = beneficiaryList;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getKycstatus() {
        return mKycstatus;
    }

    public void setKycstatus(String kycstatus) {
        mKycstatus = kycstatus;
    }

    public Double getLimit() {
        return mLimit;
    }

    public void setLimit(Double limit) {
        mLimit = limit;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Boolean getOtpverified() {
        return mOtpverified;
    }

    public void setOtpverified(Boolean otpverified) {
        mOtpverified = otpverified;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        mRemmobile = remmobile;
    }

    /**
     * The platform calls createFromParcel to rebuild an instance from a parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<RemitterDetail> CREATOR = new Creator<RemitterDetail>() {
        @Override
        public RemitterDetail createFromParcel(Parcel in) {
            return new RemitterDetail(in);
        }

        @Override
        public RemitterDetail[] newArray(int size) {
            return new RemitterDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mBeneficiaryList);
        if (mId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mId);
        }
        dest.writeString(mKycstatus);
        if (mLimit == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mLimit);
        }
        dest.writeString(mName);
        // Encodes null as 0, true as 1 and false as 2, so a false value is kept apart from a
        // missing one.
        dest.writeByte((byte) (mOtpverified == null ? 0 : mOtpverified ? 1 : 2));
        dest.writeString(mRemmobile);
    }
}
