/*
 * Callback that receives a V3 plan response, whose plans are Moffer rows.
 */
package com.finance.softmint.activity.planinfov3;

public interface PlanInfoViewV3 {
    void setMobilePlanResponseV3(PlanInfoResponseMobileV3 response);
}
