/*
 * Callback with one entry point for a parsed mobile plan response and one for a DTH plan response.
 */
package com.finance.softmint.activity.planInfo;

import com.finance.softmint.model.PlanInfoResponseDth;
import com.finance.softmint.model.PlanInfoResponseMobile;

public interface PlanInfoView {
    void setMobilePlanResponse(PlanInfoResponseMobile response);

    void setDthPlanResponse(PlanInfoResponseDth response);
}
