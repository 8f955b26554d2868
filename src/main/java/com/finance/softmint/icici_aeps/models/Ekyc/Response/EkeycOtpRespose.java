/*
 * Response model with four strings, encodeFPTxnId, message, primaryKeyId and status, which Gson
 * fills from the matching JSON keys. It is Parcelable so an instance can be passed in an Android
 * Bundle or Intent. writeToParcel and the Parcel constructor have to keep the same field order.
 */
package com.finance.softmint.icici_aeps.models.Ekyc.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EkeycOtpRespose implements Parcelable {
    @SerializedName("encodeFPTxnId")
    private String encodeFPTxnId;
    @SerializedName("message")
    private String message;
    @SerializedName("primaryKeyId")
    private String primaryKeyId;
    @SerializedName("status")
    private String status;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods, or values land in the wrong fields.
     */
    protected EkeycOtpRespose(Parcel in) {
        encodeFPTxnId = in.readString();
        message = in.readString();
        primaryKeyId = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<EkeycOtpRespose> CREATOR = new Creator<EkeycOtpRespose>() {
        @Override
        public EkeycOtpRespose createFromParcel(Parcel in) {
            return new EkeycOtpRespose(in);
        }

        @Override
        public EkeycOtpRespose[] newArray(int size) {
            return new EkeycOtpRespose[size];
        }
    };

    public void setEncodeFPTxnId(String encodeFPTxnId) {
        this.encodeFPTxnId = encodeFPTxnId;
    }
    public String getEncodeFPTxnId() {
        return encodeFPTxnId;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }
    public String getPrimaryKeyId() {
        return primaryKeyId;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(encodeFPTxnId);
        parcel.writeString(message);
        parcel.writeString(primaryKeyId);
        parcel.writeString(status);
    }
}
