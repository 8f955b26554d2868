package com.finance.softmint.activity.planinfov3;

import com.finance.softmint.activity.moffer.mofferModel.Moffer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Plans of an operator; each plan has the offer row's price and offer text.
 */
public class PlanInfoResponseMobileV3 {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("plans")
    @Expose
    private ArrayList<Moffer> plans;

    public String getStatus() {
        return status;
    }

    public ArrayList<Moffer> getPlans() {
        return plans;
    }
}
