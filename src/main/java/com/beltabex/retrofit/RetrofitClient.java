package com.beltabex.retrofit;

import retrofit2.Retrofit;

/**
 * Client of the beltabex IMPS API (APIService), the twin of ICICIRetrofitClient. baseUrl is read
 * when the first getApiService call builds the Retrofit instance.
 */
public class RetrofitClient {

    public static String baseUrl = "https://imps.payments.example/rest/";

    private static Retrofit retrofit = null;

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = com.finance.softmint.retrofit.RetrofitClient.build(baseUrl);
        }
        return retrofit.create(APIService.class);
    }
}
