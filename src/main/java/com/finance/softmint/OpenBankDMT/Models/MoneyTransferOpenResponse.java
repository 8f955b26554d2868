/*
 * Result of a money transfer that holds the message, status and statusCode strings mapped by Gson,
 * and is Parcelable so it can be handed between Android components. Two accessor pairs reach the
 * same message and status fields. The statusCode field can be reached only through getmStatusCode
 * and setmStatusCode. The three strings pass through the Parcel in declaration order.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MoneyTransferOpenResponse implements Parcelable {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("statusCode")
    private String mStatusCode;
    public final static Parcelable.Creator<MoneyTransferOpenResponse> CREATOR = new Creator<MoneyTransferOpenResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MoneyTransferOpenResponse createFromParcel(Parcel in) {
            return new MoneyTransferOpenResponse(in);
        }

        public MoneyTransferOpenResponse[] newArray(int size) {
            return (new MoneyTransferOpenResponse[size]);
        }

    };

    protected MoneyTransferOpenResponse(Parcel in) {
        this.mMessage = in.readString();
        this.mStatus = in.readString();
        this.mStatusCode = in.readString();
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    /**
     * Reads and writes the same mMessage field as getMessage and setMessage, so a change made
     * through one pair shows through the other.
     */
    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getmStatusCode() {
        return mStatusCode;
    }

    public void setmStatusCode(String mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    /**
     * The order message, status, statusCode must match the Parcel constructor, which reads the
     * strings back by position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mStatus);
        dest.writeString(mStatusCode);
    }

    public int describeContents() {
        return 0;
    }

}
