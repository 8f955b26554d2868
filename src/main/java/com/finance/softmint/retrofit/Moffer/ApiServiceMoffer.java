/*
 * Retrofit interface whose two POST calls, to the relative paths "mobileoffer" and "dthoffer",
 * send a RequestApi body and parse the reply into MPlanInfoMain. That RequestApi comes from the
 * model package, not from pan.reqests.
 */
package com.finance.softmint.retrofit.Moffer;

import com.finance.softmint.activity.moffer.mofferModel.MPlanInfoMain;
import com.finance.softmint.model.RequestApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiServiceMoffer {

    @POST("mobileoffer")
    Call<MPlanInfoMain> getMofferInfo(@Body RequestApi requestApi);

    @POST("dthoffer")
    Call<MPlanInfoMain> getMofferDth(@Body RequestApi requestApi);
}
