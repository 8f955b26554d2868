/*
 * One offer row as Gson reads it, with eight string fields exposed only through getters, so any
 * value missing from the JSON comes back as null. Price and balance arrive as text and must be
 * parsed by callers before any arithmetic. The same type also serves as each plan in
 * PlanInfoResponseMobileV3.
 */
package com.finance.softmint.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Moffer {

    /**
     * Kept as the raw JSON string, for example "199", not as a number.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("offer")
    @Expose
    private String offer;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subsBalance")
    @Expose
    private String subsBalance;

    @SerializedName("offerType")
    @Expose
    private String offerType;

    @SerializedName("mobileno")
    @Expose
    private String mobileno;

    @SerializedName("schemeName")
    @Expose
    private String schemeName;

    @SerializedName("status")
    @Expose
    private String status;

    public String getPrice() {
        return price;
    }

    public String getOffer() {
        return offer;
    }

    public String getName() {
        return name;
    }

    public String getSubsBalance() {
        return subsBalance;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getStatus() {
        return status;
    }
}
