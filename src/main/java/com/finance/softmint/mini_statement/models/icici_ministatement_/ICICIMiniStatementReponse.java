/*
 * Models a mini-statement reply: a top-level status and message wrapping one nested
 * MinistatementResponse. Gson fills it from the JSON keys "status", "message" and
 * "MinistatementResponse". It also implements Parcelable, so the whole reply, nested object
 * included, can be written to a Parcel and rebuilt through CREATOR and the protected constructor.
 * That constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.finance.softmint.mini_statement.models.icici_ministatement_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ICICIMiniStatementReponse implements Parcelable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("MinistatementResponse")
    private MinistatementResponse mMinistatementResponse;

    /**
     * Reads status, message and the nested response, in step with writeToParcel.
     */
    protected ICICIMiniStatementReponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        mMinistatementResponse = in.readParcelable(MinistatementResponse.class.getClassLoader());
    }

    public MinistatementResponse getMinistatementResponse() {
        return mMinistatementResponse;
    }

    public void setMinistatementResponse(MinistatementResponse ministatementResponse) {
        mMinistatementResponse = ministatementResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        // writeParcelable records the nested object's class name before its fields, which is why
        // the constructor passes MinistatementResponse's class loader to readParcelable; a null
        // nested response round-trips as null.
        dest.writeParcelable(mMinistatementResponse, flags);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; it delegates to the Parcel
     * constructor or allocates an empty array.
     */
    public static final Creator<ICICIMiniStatementReponse> CREATOR = new Creator<ICICIMiniStatementReponse>() {
        @Override
        public ICICIMiniStatementReponse createFromParcel(Parcel in) {
            return new ICICIMiniStatementReponse(in);
        }

        @Override
        public ICICIMiniStatementReponse[] newArray(int size) {
            return new ICICIMiniStatementReponse[size];
        }
    };
}
