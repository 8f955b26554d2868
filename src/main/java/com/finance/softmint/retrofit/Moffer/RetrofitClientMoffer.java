package com.finance.softmint.retrofit.Moffer;

import com.finance.softmint.retrofit.RetrofitClient;

import retrofit2.Retrofit;

/**
 * Client of the mobile/DTH offer service. baseUrl is read when the first getApiService call
 * builds the Retrofit instance.
 */
public class RetrofitClientMoffer {

    public static String baseUrl = "https://api.payments.example/moffer/";

    private static Retrofit retrofit = null;

    public static ApiServiceMoffer getApiService() {
        if (retrofit == null) {
            retrofit = RetrofitClient.build(baseUrl);
        }
        return retrofit.create(ApiServiceMoffer.class);
    }
}
