/*
 * Implemented by PanCouponRequestActivity to receive the caller's list of agencies.
 */
package com.finance.softmint.activity.pan_services;

import com.finance.softmint.model.pan.responses.CouponUserListMain;

public interface CouponUserListView {
    void showCouponUserList(CouponUserListMain response);
}
