/*
 * JSON payload for a money transfer. The eight-argument constructor fills account, amount, id,
 * ifsc, mobile, name, remmobile and sendType, and Gson writes them under the annotated keys. Every
 * value is a String, including the amount, so the caller formats numbers before it builds the
 * object. The object is also Parcelable, and writeToParcel and the Parcel constructor handle the
 * eight strings in the same order.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MoneytransferOPEN implements Parcelable {

    @SerializedName("account")
    private String mAccount;
    /**
     * Held as text, so an amount of 1500.50 is sent as the string "1500.50", exactly as the caller
     * formatted it, with no rounding done here.
     */
    @SerializedName("amount")
    private String mAmount;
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
    /**
     * Its accessors are getmSendType and setmSendType rather than getSendType, while the JSON key
     * stays sendType.
     */
    @SerializedName("sendType")
    private String mSendType;
    public final static Parcelable.Creator<MoneytransferOPEN> CREATOR = new Creator<MoneytransferOPEN>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MoneytransferOPEN createFromParcel(Parcel in) {
            return new MoneytransferOPEN(in);
        }

        public MoneytransferOPEN[] newArray(int size) {
            return (new MoneytransferOPEN[size]);
        }

    };

    /**
     * There are eight positional String parameters, so swapping neighbours such as mobile and
     * remmobile compiles without error but moves values to the wrong keys.
     */
    public MoneytransferOPEN(String account, String amount, String id, String ifsc,
                             String mobile, String name, String remmobile, String sendType) {
        this.mAccount = account;
        this.mAmount = amount;
        this.mId = id;
        this.mIfsc = ifsc;
        this.mMobile = mobile;
        this.mName = name;
        this.mRemmobile = remmobile;
        this.mSendType = sendType;
    }

    /**
     * Reads back in the writeToParcel order; with eight untagged strings, one missing or extra
     * read shifts every later field.
     */
    protected MoneytransferOPEN(Parcel in) {
        this.mAccount = in.readString();
        this.mAmount = in.readString();
        this.mId = in.readString();
        this.mIfsc = in.readString();
        this.mMobile = in.readString();
        this.mName = in.readString();
        this.mRemmobile = in.readString();
        this.mSendType = in.readString();
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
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

    public String getmSendType() {
        return mSendType;
    }

    public void setmSendType(String mSendType) {
        this.mSendType = mSendType;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccount);
        dest.writeString(mAmount);
        dest.writeString(mId);
        dest.writeString(mIfsc);
        dest.writeString(mMobile);
        dest.writeString(mName);
        dest.writeString(mRemmobile);
        dest.writeString(mSendType);
    }

    public int describeContents() {
        return 0;
    }

}
