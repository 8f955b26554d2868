/*
 * Gson model for a bank-details reply: the JSON "list" array binds to mList as BankList items and
 * "status" binds to mStatus, with plain getters and setters for both.
 */
package com.finance.softmint.model.userBankDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserBankDetailsResposne {

    @SerializedName("list")
    private ArrayList<BankList> mList;
    @SerializedName("status")
    private String mStatus;

    public ArrayList<BankList> getList() {
        return mList;
    }

    public void setList(ArrayList<BankList> mList) {
        this.mList = mList;

    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
