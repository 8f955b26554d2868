/*
 * Gson-filled result of a delete-beneficiary call that carries message, mobile and status strings,
 * and can be parcelled between Android components. The three strings are written and read in the
 * same fixed order with no field tags, so any change to writeToParcel needs the same change in the
 * Parcel constructor.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBeneficiaryResponse implements Parcelable
{

    @SerializedName("message")
    private String mMessage;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("status")
    private String mStatus;
    /**
     * Android resolves this CREATOR by its name when it rebuilds instances or arrays from a
     * Parcel.
     */
    public final static Parcelable.Creator<DeleteBeneficiaryResponse> CREATOR = new Creator<DeleteBeneficiaryResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DeleteBeneficiaryResponse createFromParcel(Parcel in) {
            return new DeleteBeneficiaryResponse(in);
        }

        public DeleteBeneficiaryResponse[] newArray(int size) {
            return (new DeleteBeneficiaryResponse[size]);
        }

    };

    /**
     * Reads message, mobile and status in the order writeToParcel wrote them.
     */
    protected DeleteBeneficiaryResponse(Parcel in) {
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
