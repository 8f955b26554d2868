/*
 * Holds one beneficiary entry that Gson maps from the JSON keys in the @SerializedName
 * annotations, and that Android can also pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order: account, a flag byte
 * with id, ifsc, mobile, name, remmobile. CREATOR is what Android calls to rebuild an instance or
 * an array of them.
 */
package com.finance.softmint.icici_imps.model.checkUser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryList implements Parcelable {

    @SerializedName("account")
    private String mAccount;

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

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping any two reads would
     * shift every later value into the wrong field.
     */
    protected BeneficiaryList(Parcel in) {
        mAccount = in.readString();
        // A zero flag means the id was null when written, so no long follows; flag 1 followed by
        // 42 restores mId as 42.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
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

    public void setAccount(String account) {
        mAccount = account;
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
        mIfsc = ifsc;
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

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        mRemmobile = remmobile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccount);
        // A Long cannot be written as null, so a flag byte goes first: 0 for null, or 1 followed
        // by the value.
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
