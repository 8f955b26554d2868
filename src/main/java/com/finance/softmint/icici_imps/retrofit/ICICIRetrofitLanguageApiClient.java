/*
 * Follows the same lazy pattern as ICICIRetrofitClient, but against the translation host and over
 * a client with no cache or logging interceptor.
 */
package com.finance.softmint.icici_imps.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ICICIRetrofitLanguageApiClient {

    public static String baseUrl = "https://translate.yandex.net/api/v1.5/tr.json/";

    static int cacheSize = 10 * 1024 * 1024;

    /**
     * Timeouts match the transfer client: 6 s to connect, 600 s for each read or write.
     */
    static OkHttpClient okHttpClient = new OkHttpClient()
            .newBuilder()
            .connectTimeout(6000, TimeUnit.MILLISECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build();


    private static Retrofit retrofit = null;

    private static ICICIAPIService apiService = null;

    public static ICICIAPIService getApiService() {

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        // The proxy exposes every ICICIAPIService method, with paths resolved against the
        // translation base URL.
        apiService = retrofit.create(ICICIAPIService.class);
        return apiService;
    }
}
