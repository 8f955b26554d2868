/*
 * Implemented by PanCouponRequestActivity to receive the result of a coupon purchase.
 */
package com.finance.softmint.activity.pan_services;

import com.finance.softmint.model.pan.responses.CouponResponse;

public interface CouponRequestReponseView {
    void showCouponReport(CouponResponse response);
}
