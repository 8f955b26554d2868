/*
 * Gson target for the reply to a remitter verification call, carrying message, mobile and status
 * strings; it can also be passed between Android components as a Parcelable. writeToParcel writes
 * the three strings in the order message, mobile, status, and the Parcel constructor reads them
 * back in that same order. Reordering either side would put each value into the wrong field.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyRemitterResponse implements Parcelable {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("status")
    private String mStatus;

    /**
     * Reads the strings in the order writeToParcel wrote them; a null that was written comes back
     * as null.
     */
    protected VerifyRemitterResponse(Parcel in) {
        mMessage = in.readString();
        mMobile = in.readString();
        mStatus = in.readString();
    }

    public static final Creator<VerifyRemitterResponse> CREATOR = new Creator<VerifyRemitterResponse>() {
        @Override
        public VerifyRemitterResponse createFromParcel(Parcel in) {
            return new VerifyRemitterResponse(in);
        }

        @Override
        public VerifyRemitterResponse[] newArray(int size) {
            return new VerifyRemitterResponse[size];
        }
    };

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mMobile);
        dest.writeString(mStatus);
    }

}
