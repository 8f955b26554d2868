/*
 * Holds the result of a remitter lookup: a nested RemitterDetail object plus status and message
 * strings, which Gson fills from the RemitterDetail, status and message keys. It is Parcelable,
 * and it writes the nested object first and then the two strings.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckRemitterResponse implements Parcelable {

    @SerializedName("RemitterDetail")
    private RemitterDetail mRemitterDetail;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String Mmessage;
    public final static Parcelable.Creator<CheckRemitterResponse> CREATOR = new Creator<CheckRemitterResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CheckRemitterResponse createFromParcel(Parcel in) {
            return new CheckRemitterResponse(in);
        }

        public CheckRemitterResponse[] newArray(int size) {
            return (new CheckRemitterResponse[size]);
        }

    };

    protected CheckRemitterResponse(Parcel in) {
        // The RemitterDetail class loader is passed so that the class of the nested Parcelable can
        // be resolved when it is read back.
        this.mRemitterDetail = in.readParcelable(RemitterDetail.class.getClassLoader());
        this.mStatus = in.readString();
        this.Mmessage = in.readString();
    }

    public RemitterDetail getRemitterDetail() {
        return mRemitterDetail;
    }

    public void setRemitterDetail(RemitterDetail remitterDetail) {
        this.mRemitterDetail = remitterDetail;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // This must stay first to match the constructor, which reads the nested object before the
        // strings.
        dest.writeParcelable(mRemitterDetail, flags);
        dest.writeString(mStatus);
        dest.writeString(Mmessage);
    }

    public int describeContents() {
        return 0;
    }

}
