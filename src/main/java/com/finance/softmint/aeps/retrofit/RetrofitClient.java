package com.finance.softmint.aeps.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance is fixed from baseUrl on the first getApiService call. baseUrl therefore
 * has to be chosen before that happens.
 */
public class RetrofitClient {
    private static String baseUrlLive="https://live.gateway.example/app/";
    private static String baseUrlUAT="http://dev.gateway.example:8090/app/";
    public static String baseUrl = baseUrlLive;

    private static Retrofit retrofit = null;

    public static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    static int cacheSize = 10 * 1024 * 1024; // 10 MiB
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "aeps-cacheapp"), cacheSize);
    /**
     * The connect timeout of 100000 ms is 100 seconds. Reads and writes time out after 600 s,
     * which is 10 minutes.
     */
    static OkHttpClient client = new OkHttpClient.Builder().cache(cache).addInterceptor(logging).connectTimeout(100000, TimeUnit.MILLISECONDS).readTimeout(600, TimeUnit.SECONDS).writeTimeout(600, TimeUnit.SECONDS).build();

    private static APIService apiService = null;

    public static APIService getApiService() {
        if (retrofit==null)
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(client)
                .build();

        // Every call creates a new proxy, but the Retrofit instance underneath is shared.
        apiService = retrofit.create(APIService.class);
        return apiService;
    }

}
