/*
 * Implemented by PanCouponRequestActivity to receive a parsed coupon report together with an int.
 */
package com.finance.softmint.activity.pan_services;

import com.finance.softmint.model.pan.responses.CouponReportRespMain;

public interface PanReportController {
    void showCouponReport(CouponReportRespMain response, int size);
}
