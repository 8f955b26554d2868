package com.finance.softmint.retrofit.planInfo;

import com.finance.softmint.retrofit.RetrofitClient;

import retrofit2.Retrofit;

/**
 * Client of the recharge plan-info service. baseUrl is read when the first getApiService call
 * builds the Retrofit instance.
 */
public class RetrofitClientPlanInfo {

    public static String baseUrl = "https://api.payments.example/planinfo/";

    private static Retrofit retrofit = null;

    public static APIServicePlanInfo getApiService() {
        if (retrofit == null) {
            retrofit = RetrofitClient.build(baseUrl);
        }
        return retrofit.create(APIServicePlanInfo.class);
    }
}
