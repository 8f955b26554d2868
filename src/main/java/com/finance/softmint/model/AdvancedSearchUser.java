/*
 * Carries one mobile number under the JSON key "mobile", with the same single-string Parcelable
 * round trip as AdvancedCustomerNo: writeToParcel writes the string and the protected constructor
 * reads it back.
 */
package com.finance.softmint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvancedSearchUser implements Parcelable {

    @Expose
    @SerializedName("mobile")
    private String mobile;


    protected AdvancedSearchUser(Parcel in) {
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvancedSearchUser> CREATOR = new Creator<AdvancedSearchUser>() {
        @Override
        public AdvancedSearchUser createFromParcel(Parcel in) {
            return new AdvancedSearchUser(in);
        }

        @Override
        public AdvancedSearchUser[] newArray(int size) {
            return new AdvancedSearchUser[size];
        }
    };

    public String getMobile() {
        return mobile;
    }

    /**
     * The public constructor is the way to build one in code; mobile is neither validated nor
     * trimmed, and no setter exists to change it afterward.
     */
    public AdvancedSearchUser(String mobile) {
        this.mobile = mobile;
    }
}
