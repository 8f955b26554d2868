/*
 * Supplies the Retrofit service to callers: getApiService builds one Retrofit instance on its
 * first call, backed by an OkHttp client with a disk cache, basic request logging and long
 * timeouts, then returns a proxy for ICICIAPIService. The Retrofit instance and the cache are
 * static, so every caller shares them.
 */
package com.finance.softmint.icici_aeps.network;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ICICIRetrofitClient {

    public static String baseUrl = "https://fingpayap.tapits.in";

    public static String baseUrlForAboutUs = "https://appvendor.example/contact.html";

    static HttpLoggingInterceptor loggingInterceptor;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the response cache may hold on disk.
     */
    static int cacheSize = 10 * 1024 * 1024; // 10 MiB
    /**
     * Created when the class loads, in a subfolder of the JVM temporary directory.
     */
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "icici-aeps-cacheapp"), cacheSize);

    private static Retrofit retrofit;
    private static ICICIAPIService apiService = null;

    public static ICICIAPIService getApiService() {

        // Only the first call builds Retrofit; later calls reuse it, so changing baseUrl
        // afterwards has no effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getRequestHeader())
                    .build();
        }
        // A fresh service proxy is created on every call, even though the Retrofit instance
        // underneath is shared.
        apiService = retrofit.create(ICICIAPIService.class);
        return apiService;
    }

    private static OkHttpClient getRequestHeader() {
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connecting may take 6000 ms, that is 6 seconds, while reads and writes may each take 600
        // seconds, that is 10 minutes, before the call fails.
        return new OkHttpClient().newBuilder()
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build();
    }
}
