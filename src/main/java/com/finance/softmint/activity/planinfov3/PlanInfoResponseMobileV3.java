package com.finance.softmint.activity.planinfov3;

public class PlanInfoResponseMobileV3 {
}
