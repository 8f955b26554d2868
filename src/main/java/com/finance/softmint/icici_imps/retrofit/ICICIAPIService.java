/*
 * Declares the Retrofit endpoints for the transfer service. Each POST sends a RequestApi as a JSON
 * body to a path resolved against the creating client's base URL, and returns a Call that the
 * caller enqueues for a typed response. translateText is the one GET, and it takes its
 * Content-Type header and query parameters from the caller.
 */
package com.finance.softmint.icici_imps.retrofit;

import com.finance.softmint.icici_imps.model.LanguageBean;
import com.finance.softmint.icici_imps.model.RequestApi;
import com.finance.softmint.icici_imps.model.ResponceOutput;
import com.finance.softmint.icici_imps.model.add_ben.AddBenResponse;
import com.finance.softmint.icici_imps.model.checkUser.CheckUserResponse;
import com.finance.softmint.icici_imps.model.delete_ben.DeleteBenResponse;
import com.finance.softmint.icici_imps.model.register.RegisterResponse;
import com.finance.softmint.icici_imps.model.verify.VerifyResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ICICIAPIService {

    @Headers("Content-Type:application/json")
    @POST("checkuserIciciAndroid")
    Call<CheckUserResponse> checkuser(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("ICICInewBeneficiary")
    Call<AddBenResponse> addBen(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("ICICIdeleteBeneficiary")
    Call<DeleteBenResponse> deleteBen(@Body RequestApi input);

    @Headers("Content-Type:application/json")
    @POST("otpverifyAndroid")
    Call<VerifyResponse> verifyRem(@Body RequestApi input);

    @Headers("Content-Type:application/json")
    @POST("iciciRegisterAndroid")
    Call<RegisterResponse> registerRem(@Body RequestApi inp);
    /**
     * transferMoney shares RegisterResponse with registerRem, so a payment outcome is read through
     * the same status and message fields.
     */
    @Headers("Content-Type:application/json")
    @POST("ICICIPaymentAndroid")
    Call<RegisterResponse> transferMoney(@Body RequestApi inp);


    @Headers("Content-Type:application/json")
    @POST("fetchbank")
    Call<ResponceOutput> fetchbank(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("dmrReportAndroid")
    Call<ResponceOutput> dmrReport(@Body RequestApi requestApi);


    /**
     * Each map entry becomes a URL query parameter; the path is relative, so the host comes from
     * whichever client created the service.
     */
    @GET("translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String contentType, @QueryMap Map<String, String> params);
}
