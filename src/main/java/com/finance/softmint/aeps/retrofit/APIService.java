package com.finance.softmint.aeps.retrofit;

import com.finance.softmint.aeps.model.AepsReport.AepsReportMain;
import com.finance.softmint.aeps.model.AepsSettlementMain;
import com.finance.softmint.aeps.model.RequestApi;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.icici_aeps.models.reportResponse.FingPayReportResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit endpoint set. Relative paths resolve against the base URL of whichever client creates
 * this interface. The service-check GET uses an absolute URL, which Retrofit sends as written
 * whatever the base URL is. Every POST sends its RequestApi body as JSON.
 */
public interface APIService {

    /**
     * The bank list returned here is what getAEPSBankList passes on to the calling screen.
     */
    @POST("getBankDetailAEPSNew")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> getAEPSBankDetail(@Body RequestApi requestApi);

    // API get RD data Hash in Protobuf
    @POST("yesBankrddatahashAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> getRdDataHashProtoBuf(@Body RequestApi requestApi);
    // API call for Yes bank AEPS registration
    @POST("yesBankregisterAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> yesBankregisterAndroid(@Body RequestApi requestApi);
//API for yesbank Transaction
    @POST("yesBankTransactionAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> yesBankTransactionAndroid(@Body RequestApi requestApi);
    // API for getting Yes Bank Transaction History
    @POST("yesBanksearchAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> yesBankSearchAndroid(@Body RequestApi requestApi);
    //To show Aeps Report
    @POST("getFingerAEPSReportAndroid")
    @Headers("Content-Type:application/json")
    Call<FingPayReportResponse> getFingPayAepsReport(@Body RequestApi requestApi);
    /**
     * The body maps to AepsReportMain, and its report list arrives under the "rblReport" key.
     */
    @POST("aepsReportAndroid")
    @Headers("Content-Type:application/json")
    Call<AepsReportMain> getAepsReport(@Body RequestApi requestApi);
    // for Aeps settlement balance Request
    @POST("getSettlementBalanceAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> getSettlementBalanceAndroid(@Body RequestApi requestApi);

    // for Aeps settlement Request
    @POST("settlementReqAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> settlementReqAndroid(@Body RequestApi requestApi);
    // for Aeps settlement Report
    @POST("getSettlementReportAndroid")
    @Headers("Content-Type:application/json")
    Call<AepsSettlementMain> getSettlementReportAndroid(@Body RequestApi requestApi);
    // API to register RBL bank
    @POST("addRblBankAndroid")
    @Headers("Content-Type:application/json")
    Call<ResponseMain> addRblBankAndroid(@Body RequestApi requestApi);
    // Api for curl check service
    @GET("https://www.service-check.example")
    Call<ResponseBody> checkServiceIsActive();
}
