/*
 * Wraps a single MMap so that Gson nests all of its fields under the JSON key "mMap". The wrapper
 * can also travel in an Android Parcel: writeToParcel stores the inner object as one nested
 * parcelable, and the Parcel constructor reads it back through MMap's own Parcelable code.
 */
package com.finance.softmint.micro_atm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MATMLogReq implements Parcelable {


    @SerializedName("mMap")
    private MMap mMMap;

    public MATMLogReq(MMap mMMap) {
        this.mMMap = mMMap;
    }

    public MMap getMMap() {
        return mMMap;
    }

    public void setMMap(MMap mMMap) {
        this.mMMap = mMMap;
    }

    /**
     * The MMap class loader lets readParcelable find MMap's CREATOR, and a null mMMap written by
     * writeToParcel comes back as null.
     */
    protected MATMLogReq(Parcel in) {
        mMMap = (MMap) in.readParcelable(MMap.class.getClassLoader());
    }

    public static final Creator<MATMLogReq> CREATOR = new Creator<MATMLogReq>() {
        @Override
        public MATMLogReq createFromParcel(Parcel in) {
            return new MATMLogReq(in);
        }

        @Override
        public MATMLogReq[] newArray(int size) {
            return new MATMLogReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through unchanged, so MMap.writeToParcel receives the same flags
        // this call got.
        dest.writeParcelable(mMMap, flags);
    }
}
