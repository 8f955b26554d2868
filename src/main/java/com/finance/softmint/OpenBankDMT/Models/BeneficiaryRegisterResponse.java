/*
 * Carries the message, mobile and status strings that Gson maps from the matching JSON keys, and
 * can be passed between Android components as a Parcelable. The three fields are written and read
 * in one fixed order with no markers, so writeToParcel and the Parcel constructor must always
 * change together.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryRegisterResponse implements Parcelable
{

    @SerializedName("message")
    private String mMessage;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("status")
    private String mStatus;
    /**
     * Android finds this static creator by its name when it unparcels objects, and the creator
     * calls the protected Parcel constructor.
     */
    public final static Parcelable.Creator<BeneficiaryRegisterResponse> CREATOR = new Creator<BeneficiaryRegisterResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BeneficiaryRegisterResponse createFromParcel(Parcel in) {
            return new BeneficiaryRegisterResponse(in);
        }

        public BeneficiaryRegisterResponse[] newArray(int size) {
            return (new BeneficiaryRegisterResponse[size]);
        }

    };

    /**
     * The order must match writeToParcel: message, then mobile, then status; readString returns
     * null where null was written.
     */
    protected BeneficiaryRegisterResponse(Parcel in) {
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
