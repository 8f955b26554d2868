package com.finance.softmint.model.pan.responses;

public class CouponUserListMain {
}
