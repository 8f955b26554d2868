/*
 * Retrofit endpoint declarations: a GET of the bank list resolved against the client's base URL,
 * and a POST of a withdrawal request. The POST takes its headers from a map the caller supplies,
 * so each call must bring its own keys, and its body is serialised by the client's Gson converter.
 */
package com.finance.softmint.icici_aeps.network;

import com.finance.softmint.icici_aeps.models.BankListPOJO;
import com.finance.softmint.icici_aeps.models.bal_enq_req.WithdrawalReq;
import com.finance.softmint.icici_aeps.models.bal_enq_req.WithdrawalRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ICICIAPIService {
    @GET("fingpay/getBankDetailsMasterData")
    Call<BankListPOJO> getICICIBankList();

    /**
     * An absolute URL in the annotation is used as written, so this call ignores the base URL set
     * on the Retrofit builder.
     */
    @POST("https://fingpayap.tapits.in/fpaepsservice/api/cashWithdrawal/merchant/withdrawal")
    Call<WithdrawalRes> withdrawalBal(@HeaderMap Map<String, String> apiKeys, @Body WithdrawalReq withdrawalReq);
}
