/*
 * Carries the same six JSON keys as BeneficiaryList (account, id, ifsc, mobile, name, remmobile)
 * as a plain Gson-mapped object, without Parcelable support. The id is a boxed Long, so it can be
 * null. Only the default constructor exists, so every field starts null until a setter or Gson
 * fills it.
 */
package com.finance.softmint.icici_imps.model.delete_ben;

import com.google.gson.annotations.SerializedName;

public class DeleteBene {

    @SerializedName("account")
    private String mAccount;

    @SerializedName("id")
    private Long mId;

    @SerializedName("ifsc")
    private String mIfsc;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("name")
    private String mName;

    @SerializedName("remmobile")
    private String mRemmobile;

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getIfsc() {
        return mIfsc;
    }

    public void setIfsc(String ifsc) {
        mIfsc = ifsc;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getRemmobile() {
        return mRemmobile;
    }

    public void setRemmobile(String remmobile) {
        mRemmobile = remmobile;
    }
}
