/*
 * Holds the message, mobile and status strings that Gson maps from the matching keys;
 * OpenbankIAddRem hands this type back to its callers. As a Parcelable it writes the three strings
 * in declaration order and reads them back in that same order, so both methods must change
 * together.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterRemitterResponse implements Parcelable
{

    @SerializedName("message")
    private String mMessage;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("status")
    private String mStatus;
    /**
     * Android locates this static creator by its name; newArray only allocates an empty array of
     * the requested size.
     */
    public final static Parcelable.Creator<RegisterRemitterResponse> CREATOR = new Creator<RegisterRemitterResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public RegisterRemitterResponse createFromParcel(Parcel in) {
            return new RegisterRemitterResponse(in);
        }

        public RegisterRemitterResponse[] newArray(int size) {
            return (new RegisterRemitterResponse[size]);
        }

    };

    /**
     * Reads by position in the order message, mobile, status, mirroring writeToParcel.
     */
    protected RegisterRemitterResponse(Parcel in) {
        this.mMessage = in.readString();
        this.mMobile = in.readString();
        this.mStatus = in.readString();
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mMobile);
        dest.writeString(mStatus);
    }

    public int describeContents() {
        return 0;
    }

}
