/*
 * Field-less payload whose JSON form is {}, sent under "CouponId".
 */
package com.finance.softmint.model.pan.reqests;

public class CouponId {

    public CouponId() {
    }
}
