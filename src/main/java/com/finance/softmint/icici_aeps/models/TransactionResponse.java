/*
 * Wrapper whose only field is the object that Gson reads from the "EncoreAEPSResponse" key. It is
 * made Parcelable by handing that nested object's own parceling to the Parcel.
 */
package com.finance.softmint.icici_aeps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse implements Parcelable{
    @SerializedName("EncoreAEPSResponse")
    private EncoreAEPSResponse mEncoreAEPSResponse;
    protected TransactionResponse(Parcel in) {
        // Passing the class loader of EncoreAEPSResponse lets the Parcel find that type's CREATOR.
        // A null field is written as null by writeParcelable and comes back as null here.
        mEncoreAEPSResponse=in.readParcelable(EncoreAEPSResponse.class.getClassLoader());
    }
    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(in);
        }
        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
    public EncoreAEPSResponse getEncoreAEPSResponse() {
        return mEncoreAEPSResponse;
    }
    public void setEncoreAEPSResponse(EncoreAEPSResponse encoreAEPSResponse) {
        mEncoreAEPSResponse = encoreAEPSResponse;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are passed on unchanged to the nested object's writeToParcel.
        parcel.writeParcelable(mEncoreAEPSResponse,i);
    }
}
