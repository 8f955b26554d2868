package com.finance.softmint.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the main APIService (paths "rest/..."). baseUrl is read when the first getApiService
 * call builds the Retrofit instance.
 */
public class RetrofitClient {

    public static String baseUrl = "https://api.payments.example/";

    private static Retrofit retrofit = null;

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = build(baseUrl);
        }
        return retrofit.create(APIService.class);
    }

    /** A Retrofit instance on baseUrl with Gson and a logging OkHttp client; the other clients build theirs here too. */
    public static Retrofit build(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
}
