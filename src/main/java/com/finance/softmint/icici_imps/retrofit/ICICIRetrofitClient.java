/*
 * Provides a shared Retrofit instance for the transfer service. It is built lazily on the first
 * getApiService call, over a static OkHttp client that caches responses on disk and logs each
 * exchange.
 */
package com.finance.softmint.icici_imps.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ICICIRetrofitClient {

        public static HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BASIC);

        public static String baseUrl = "https://bc.payments.example/rest/";
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache, kept in the JVM temp directory.
         */
        static int cacheSize = 10 * 1024 * 1024;
        static Cache cache = new Cache(
                new File(System.getProperty("java.io.tmpdir"), "icici-imps-cacheapp"), cacheSize
        );

        static OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .cache(cache)
                .addInterceptor(logging)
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
            // The Retrofit object is reused, but create builds a new service proxy on every call.
            apiService = retrofit.create(ICICIAPIService.class);
            return apiService;
        }
    }
