package com.bridera.epmoney.epmoneylib.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridera.epmoney.epmoneylib.BuildConfig;
import com.bridera.epmoney.epmoneylib.request_model.AepsTransactionRequest;
import com.bridera.epmoney.epmoneylib.request_model.AgentAvailabilityCheckRequest;
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.BankMiniStatementResponse;
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The library's state: its Gson, the partner API's base URLs and the REST client built on them.
 * The host calls init from its Application.
 */
public class PaisaNikalApp {
    /** Partner API of the "network_sand_box" environment; read when a screen resets the base URL. */
    public static String baseUrl = BuildConfig.BASE_URL;
    /** Partner API of every other environment. */
    public static String liveBaseUrl = BuildConfig.BASE_URL_LIVE;
    public static Gson gson = new Gson();
    public static PartnerApi api;
    private static String restUrl;
    private static Application application;

    public interface PartnerApi {
        @POST("agent/check")
        Call<CheckAgentAvailabilityResponse> checkAgentAvailability(@Body AgentAvailabilityCheckRequest request);

        @POST("aeps/balance")
        Call<AepsTransactionResponse> balance(@Body AepsTransactionRequest request);

        @POST("aeps/withdrawal")
        Call<AepsTransactionResponse> withdrawal(@Body AepsTransactionRequest request);

        @POST("aeps/ministatement")
        Call<BankMiniStatementResponse> miniStatement(@Body AepsTransactionRequest request);
    }

    public static void init(Application app) {
        application = app;
    }

    public static void resetBaseUrlRestApi(String environment) {
        restUrl = "network_sand_box".equals(environment) ? baseUrl : liveBaseUrl;
    }

    /** After the agent check, the partner's own calls go under its partner code. */
    public static void changeBaseUrl(String environment, String partnerCode) {
        resetBaseUrlRestApi(environment);
        restUrl = restUrl + partnerCode + "/";
    }

    public static void resetRestApi() {
        api = new Retrofit.Builder().baseUrl(restUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(PartnerApi.class);
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
