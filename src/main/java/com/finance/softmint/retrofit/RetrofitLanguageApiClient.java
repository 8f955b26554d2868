package com.finance.softmint.retrofit;

import retrofit2.Retrofit;

/**
 * Client for APIService.translateText (GET "rest/translate"). baseUrl is read when the first
 * getApiService call builds the Retrofit instance.
 */
public class RetrofitLanguageApiClient {

    public static String baseUrl = "https://api.payments.example/";

    private static Retrofit retrofit = null;

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = RetrofitClient.build(baseUrl);
        }
        return retrofit.create(APIService.class);
    }
}
