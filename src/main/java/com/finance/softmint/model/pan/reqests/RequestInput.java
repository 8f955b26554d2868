/*
 * Body of each PAN service request: an Authentication plus one payload, chosen by one of six
 * constructors that each pair the credentials with a different payload type. Only the chosen
 * payload is set and the other five stay null, and with Gson's default settings null fields are
 * left out, so the JSON holds Authentication and one payload key. RequestApi wraps it under the
 * outer "RequestInput" key.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("Authentication")
    @Expose
    private Authentication authentication;

    @SerializedName("AgencyRequest")
    @Expose
    private AgencyRequest agencyRequest;

    @SerializedName("CouponRequest")
    @Expose
    private CouponRequest couponRequest;

    @SerializedName("AgencyReport")
    @Expose
    private AgencyReport agencyReport;

    @SerializedName("CouponReport")
    @Expose
    private CouponReport couponReport;

    @SerializedName("CouponId")
    @Expose
    private CouponId couponId;

    @SerializedName("WalletToPan")
    @Expose
    private WalletToPan walletToPan;

    /**
     * The overloads differ only in the second parameter's type, so a bare null literal there is
     * ambiguous and will not compile without a cast.
     */
    public RequestInput(Authentication authentication, AgencyRequest agencyRequest) {
        this.authentication = authentication;
        this.agencyRequest = agencyRequest;
    }

    public RequestInput(Authentication authentication, CouponRequest couponRequest) {
        this.authentication = authentication;
        this.couponRequest = couponRequest;
    }

    public RequestInput(Authentication authentication, AgencyReport agencyReport) {
        this.authentication = authentication;
        this.agencyReport = agencyReport;
    }

    public RequestInput(Authentication authentication, CouponReport couponReport) {
        this.authentication = authentication;
        this.couponReport = couponReport;
    }

    /**
     * CouponId has no fields, so this form sends an empty "CouponId": {} next to the credentials.
     */
    public RequestInput(Authentication authentication, CouponId couponId) {
        this.authentication = authentication;
        this.couponId = couponId;
    }

    public RequestInput(Authentication authentication, WalletToPan walletToPan) {
        this.authentication = authentication;
        this.walletToPan = walletToPan;
    }
}
