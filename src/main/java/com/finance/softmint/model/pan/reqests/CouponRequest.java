/*
 * Request body for one coupon, holding the coupon value with a name, mobile and email; constructor
 * order is coupon, name, mobile, email, and it travels inside RequestInput.
 */
package com.finance.softmint.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRequest {

    @SerializedName("coupon")
    @Expose
    private String coupon;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("email")
    @Expose
    private String email;

    public CouponRequest(String coupon, String name, String mobile, String email) {
        this.coupon = coupon;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
    }
}
