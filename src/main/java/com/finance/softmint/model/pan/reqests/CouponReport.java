/*
 * Coupon report filter: a from and to date plus a coupon id, all strings set once in that order
 * and sent inside RequestInput.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponReport {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    @SerializedName("couponId")
    @Expose
    private String couponId;

    public CouponReport(String fromDate, String toDate, String couponId) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.couponId = couponId;
    }
}
