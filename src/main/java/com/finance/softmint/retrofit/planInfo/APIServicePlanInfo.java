/*
 * Retrofit interface for GET lookups of recharge plans and of the operator behind a number. Each
 * call turns its arguments into query parameters on a path relative to the base URL and parses the
 * JSON reply into the declared type.
 */
package com.finance.softmint.retrofit.planInfo;

import com.finance.softmint.activity.planinfov3.PlanInfoResponseMobileV3;
import com.finance.softmint.model.PlanInfoOperator.OperatorInfoMain;
import com.finance.softmint.model.PlanInfoResponseDth;
import com.finance.softmint.model.PlanInfoResponseMobile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIServicePlanInfo {

    /**
     * Retrofit drops a query parameter whose argument is null, so for example a null circle simply
     * leaves it out of the URL.
     */
    @GET("mobileplans")
    Call<PlanInfoResponseMobile> getMobilePlanInfo(@Query("op") String op, @Query("circle") String circle,
                                                   @Query("mobile") String mobile, @Query("token") String token);

    /**
     * The v3 call uses other parameter names, opCode and number, has no circle, and parses into a
     * type from another package.
     */
    @GET("mobileplansv3")
    Call<PlanInfoResponseMobileV3> getMobilePlanInfoV3(@Query("opCode") String opCode, @Query("number") String number,
                                                       @Query("token") String token);

    @GET("dthplans")
    Call<PlanInfoResponseDth> getDthPlanInfo(@Query("op") String op, @Query("circle") String circle,
                                             @Query("mobile") String mobile, @Query("token") String token);

    /**
     * Takes only mobile and token, while the plan calls also need op and circle.
     */
    @GET("operatorinfo")
    Call<OperatorInfoMain> getOperatorNameByNumber(@Query("mobile") String mobile, @Query("token") String token);
}
