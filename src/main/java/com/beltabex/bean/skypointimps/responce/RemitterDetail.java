package com.beltabex.bean.skypointimps.responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The remitter inside the user check's reply, with its beneficiaries.
 */
public class RemitterDetail {

    @SerializedName("BeneficiaryList")
    private ArrayList<BeneficiaryList> mBeneficiaryList;

    @SerializedName("id")
    private Long mId;

    public ArrayList<BeneficiaryList> getBeneficiaryList() {
        return mBeneficiaryList;
    }

    public Long getId() {
        return mId;
    }
}
