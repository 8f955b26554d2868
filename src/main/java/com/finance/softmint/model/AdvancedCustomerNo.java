/*
 * Wraps a single customer number sent or received under the JSON key "customerNo", and is
 * Parcelable so it can be put in an Intent or Bundle.
 */
package com.finance.softmint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvancedCustomerNo implements Parcelable {

    @Expose
    @SerializedName("customerNo")
    private String customerNo;


    public AdvancedCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    protected AdvancedCustomerNo(Parcel in) {
        customerNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvancedCustomerNo> CREATOR = new Creator<AdvancedCustomerNo>() {
        @Override
        public AdvancedCustomerNo createFromParcel(Parcel in) {
            return new AdvancedCustomerNo(in);
        }

        @Override
        public AdvancedCustomerNo[] newArray(int size) {
            return new AdvancedCustomerNo[size];
        }
    };

    /**
     * There is no setter; the value comes from the public constructor, from a Parcel, or from Gson
     * writing the private field directly.
     */
    public String getCustomerNo() {
        return customerNo;
    }

}
