/*
 * JSON payload that names a beneficiary to delete by account, id, ifsc, mobile, name and
 * remmobile, which Gson writes under the annotated keys. The public constructor fills all six
 * fields. The Parcel constructor and writeToParcel move the same six strings in one shared order.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeletebeneOPEN implements Parcelable {

    @SerializedName("account")
    private String mAccount;
    /**
     * Unlike BeneficiaryList, whose id is a Long, this id is a String, so the caller converts a
     * numeric id itself; for example, 42L becomes "42".
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("ifsc")
    private String mIfsc;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("name")
    private String mName;
    @SerializedName("remmobile")
    private String mRemmobile;
    public final static Parcelable.Creator<DeletebeneOPEN> CREATOR = new Creator<DeletebeneOPEN>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DeletebeneOPEN createFromParcel(Parcel in) {
            return new DeletebeneOPEN(in);
        }

        public DeletebeneOPEN[] newArray(int size) {
            return (new DeletebeneOPEN[size]);
        }

    };

    /**
     * All six parameters are Strings taken by position, so every call must follow this exact
     * order: account, id, ifsc, mobile, name, remmobile.
     */
    public DeletebeneOPEN(String account, String id, String ifsc, String mobile, String name, String remmobile) {
        this.mAccount = account;
        this.mId = id;
        this.mIfsc = ifsc;
        this.mMobile = mobile;
        this.mName = name;
        this.mRemmobile = remmobile;
    }

    /**
     * Reads the strings in the writeToParcel order; a string written as null comes back as null.
     */
    protected DeletebeneOPEN(Parcel in) {
        this.mAccount = in.readString();
        this.mId = in.readString();
        this.mIfsc = in.readString();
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

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public void setIfsc(String ifsc) {
        this.mIfsc = ifsc;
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
        this.mName = name;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        this.mRemmobile = remmobile;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccount);
        dest.writeString(mId);
        dest.writeString(mIfsc);
        dest.writeString(mMobile);
        dest.writeString(mName);
        dest.writeString(mRemmobile);
    }

    public int describeContents() {
        return 0;
    }

}
