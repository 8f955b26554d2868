/*
 * Gson model of a settlement reply: a status string and the list read from the pojoSettlement key.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AepsSettlementMain {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("pojoSettlement")
    @Expose
    private ArrayList<PojoSettlement> pojoSettlements;

    public String getStatus() {
        return status;
    }

    /**
     * Returns null, not an empty list, when the reply has no pojoSettlement key.
     */
    public ArrayList<PojoSettlement> getPojoSettlements() {
        return pojoSettlements;
    }
}
