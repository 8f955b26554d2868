/*
 * JSON payload for registering a beneficiary. The public constructor fills the account number,
 * beneficiary mobile, beneficiary name, IFSC code and mobile. Gson writes these under the keys
 * named in the annotations, which mix camelCase, snake_case and upper-case styles. The object can
 * also be parcelled: it writes the five strings in declaration order and reads them back in that
 * same order.
 */
package com.finance.softmint.OpenBankDMT.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryRegistrationOPEN implements Parcelable {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("beneMobileNumber")
    private String mBeneMobileNumber;
    @SerializedName("bene_name")
    private String mBeneName;
    /**
     * The JSON key is the upper-case IFSC_CODE, so renaming this annotation would change the key
     * Gson emits for this field.
     */
    @SerializedName("IFSC_CODE")
    private String mIFSCCODE;
    @SerializedName("mobile")
    private String mMobile;
    public final static Parcelable.Creator<BeneficiaryRegistrationOPEN> CREATOR = new Creator<BeneficiaryRegistrationOPEN>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BeneficiaryRegistrationOPEN createFromParcel(Parcel in) {
            return new BeneficiaryRegistrationOPEN(in);
        }

        public BeneficiaryRegistrationOPEN[] newArray(int size) {
            return (new BeneficiaryRegistrationOPEN[size]);
        }

    };

    /**
     * All five arguments are positional Strings, so swapping two of them, such as beneMobileNumber
     * and mobile, still compiles but puts values under the wrong keys.
     */
    public BeneficiaryRegistrationOPEN(String accountNumber, String beneMobileNumber, String beneName, String ifsccode, String mobile) {
        this.mAccountNumber = accountNumber;
        this.mBeneMobileNumber = beneMobileNumber;
        this.mBeneName = beneName;
        this.mIFSCCODE = ifsccode;
        this.mMobile = mobile;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; a new field has to go at the
     * same position in both methods.
     */
    protected BeneficiaryRegistrationOPEN(Parcel in) {
        this.mAccountNumber = in.readString();
        this.mBeneMobileNumber = in.readString();
        this.mBeneName = in.readString();
        this.mIFSCCODE = in.readString();
        this.mMobile = in.readString();
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public String getBeneMobileNumber() {
        return mBeneMobileNumber;
    }

    public void setBeneMobileNumber(String beneMobileNumber) {
        this.mBeneMobileNumber = beneMobileNumber;
    }

    public String getBeneName() {
        return mBeneName;
    }

    public void setBeneName(String beneName) {
        this.mBeneName = beneName;
    }

    public String getIFSCCODE() {
        return mIFSCCODE;
    }

    public void setIFSCCODE(String iFSCCODE) {
        this.mIFSCCODE = iFSCCODE;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccountNumber);
        dest.writeString(mBeneMobileNumber);
        dest.writeString(mBeneName);
        dest.writeString(mIFSCCODE);
        dest.writeString(mMobile);
    }

    public int describeContents() {
        return 0;
    }

}
