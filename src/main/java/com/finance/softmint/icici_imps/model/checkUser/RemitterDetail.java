/*
 * Holds a remitter's details as Gson maps them from JSON: id, name, mobile, KYC status, an OTP
 * flag and a nested list of beneficiaries. The accessors only read or replace fields, with no
 * checks or copying.
 */
package com.finance.softmint.icici_imps.model.checkUser;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RemitterDetail {

    /**
     * Gson builds one BeneficiaryList per element of the "BeneficiaryList" JSON array; the field
     * stays null, not empty, when the key is missing.
     */
    @SerializedName("BeneficiaryList")
    private ArrayList<BeneficiaryList> mBeneficiaryList;

    @SerializedName("id")
    private Long mId;

    @SerializedName("kycstatus")
    private String mKycstatus;

    @SerializedName("name")
    private String mName;

    /**
     * A boxed Boolean, so it is null when the key is absent, and unboxing it directly in a
     * condition would then throw.
     */
    @SerializedName("otpverified")
    private Boolean mOtpverified;

    @SerializedName("remmobile")
    private String mRemmobile;

    public ArrayList<BeneficiaryList> getBeneficiaryList() {
        return mBeneficiaryList;
    }

    public void setBeneficiaryList(ArrayList<BeneficiaryList> beneficiaryList) {
        mBeneficiaryList = beneficiaryList;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getKycstatus() {
        return mKycstatus;
    }

    public void setKycstatus(String kycstatus) {
        mKycstatus = kycstatus;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Boolean getOtpverified() {
        return mOtpverified;
    }

    public void setOtpverified(Boolean otpverified) {
        mOtpverified = otpverified;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        mRemmobile = remmobile;
    }
}
