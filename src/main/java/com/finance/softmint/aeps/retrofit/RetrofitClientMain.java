/*
 * Lazily builds one shared Retrofit instance for baseUrl and hands out APIService proxies from it.
 * It uses an OkHttp client with a 10 MiB disk cache in the temp directory, basic logging and the
 * timeouts below.
 */
package com.finance.softmint.aeps.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientMain {
     /**
      * Read only when the first getApiService call builds the Retrofit instance; changing it
      * afterwards does not move requests to another host.
      */
     public static String baseUrl = "https://api.payments.example/rest/";
    public static String baseUrlProduction;


    private static Retrofit retrofit = null;

    public static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    static int cacheSize = 10 * 1024 * 1024; // 10 MiB
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "aeps-main-cacheapp"), cacheSize);
    /**
     * The connect timeout of 6000 ms is 6 seconds. Reads and writes allow 600 s each.
     */
    static OkHttpClient client = new OkHttpClient.Builder().cache(cache).addInterceptor(logging).connectTimeout(6000, TimeUnit.MILLISECONDS).readTimeout(600, TimeUnit.SECONDS).writeTimeout(600, TimeUnit.SECONDS).build();

    private static APIService apiService = null;

    public static APIService getApiService() {
        if (retrofit==null)
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(client)
                .build();

        // A new proxy is created on every call, but all of them share the one Retrofit and client,
        // so the cache and logging are common to every caller.
        apiService = retrofit.create(APIService.class);
        return apiService;
    }

}
