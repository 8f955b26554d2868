/*
 * Declares seven POST endpoints that Retrofit turns into calls; each sends its RequestApi as the
 * JSON body and expects a ResponceOutput. The paths have no leading slash, so Retrofit appends
 * them to the base URL's path, which must end in a slash.
 */
package com.beltabex.retrofit;

import com.beltabex.bean.skypointimps.ResponceOutput;
import com.finance.softmint.icici_imps.model.RequestApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The IMPS API of the beltabex screens, the twin of ICICIAPIService: the same requests, paths
 * relative to RetrofitClient's base URL, and every reply a ResponceOutput.
 */
public interface APIService {

    /**
     * Headers are declared per method, so a new endpoint needs its own annotation to send the same
     * Content-Type.
     */
    @Headers("Content-Type:application/json")
    @POST("checkuserAndroid")
    Call<ResponceOutput> checkuser(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("newBeneficiary")
    Call<ResponceOutput> addBen(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("otpverifyAndroid")
    Call<ResponceOutput> verifyRem(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("registerAndroid")
    Call<ResponceOutput> registerRem(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("paymentAndroid")
    Call<ResponceOutput> transferMoney(@Body RequestApi requestApi);

    /**
     * Takes the same wrapper type; DMROperations puts an empty Fetchbank inside it.
     */
    @Headers("Content-Type:application/json")
    @POST("fetchbank")
    Call<ResponceOutput> fetchbank(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("dmrReportAndroid")
    Call<ResponceOutput> dmrReport(@Body RequestApi requestApi);
}
