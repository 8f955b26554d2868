/*
 * Declares the Retrofit endpoints the app calls on its backend, one method per relative path, each
 * returning a Call that the caller executes or enqueues. Paths are resolved against the Retrofit
 * base URL: most sit under rest/, while the two micro ATM log calls do not. Most methods send a
 * RequestApi as the request body. Some take the Content-Type as a per-call header argument, others
 * fix it with @Headers, and several set neither. Each response is parsed into the model type named
 * in its Call.
 */
package com.finance.softmint.retrofit;

import com.finance.softmint.OpenBankDMT.Models.BeneficiaryRegisterResponse;
import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.DeleteBeneficiaryResponse;
import com.finance.softmint.OpenBankDMT.Models.MoneyTransferOpenResponse;
import com.finance.softmint.OpenBankDMT.Models.OpenBenValidateResponse;
import com.finance.softmint.OpenBankDMT.Models.RegisterRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.VerifyRemitterResponse;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.gibl.Models.GIBMRegisterResposne;
import com.finance.softmint.gibl.Models.GIBURlResponse;
import com.finance.softmint.icici_aeps.models.Ekyc.Response.EKYCResponse;
import com.finance.softmint.icici_aeps.models.Ekyc.Response.EkeycOtpRespose;
import com.finance.softmint.icici_aeps.models.TransactionResponse;
import com.finance.softmint.kyc.KycReport.KYCReportResponse;
import com.finance.softmint.kyc.KycReport.UploadKYCResponse;
import com.finance.softmint.micro_atm.models.MATMFinalRespone;
import com.finance.softmint.micro_atm.models.MATMLogReq;
import com.finance.softmint.micro_atm.models.MATMLogResponse;
import com.finance.softmint.micro_atm.models.MATMResult;
import com.finance.softmint.micro_atm.models.matm_report.MicroReportResponse;
import com.finance.softmint.mini_statement.models.NewResponse.NewMiniStatementResponse;
import com.finance.softmint.mini_statement.models.Request.MiniStatementRequest;
import com.finance.softmint.mini_statement.models.icici_ministatement_.ICICIMiniStatementReponse;
import com.finance.softmint.model.AddBalance;
import com.finance.softmint.model.BBPSUtilityResponse;
import com.finance.softmint.model.BalanceRequest;
import com.finance.softmint.model.Complain;
import com.finance.softmint.model.ComplainReport;
import com.finance.softmint.model.FetchMicroAtmPriceResponse;
import com.finance.softmint.model.ForgotPasswordResponse;
import com.finance.softmint.model.GetDownLineUserList;
import com.finance.softmint.model.Getoperator;
import com.finance.softmint.model.LanguageBean;
import com.finance.softmint.model.RechargeResponce;
import com.finance.softmint.model.Report;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestApiThree;
import com.finance.softmint.model.RequestApiTwo;
import com.finance.softmint.model.ResponceChangePassword;
import com.finance.softmint.model.ResponceOutput;
import com.finance.softmint.model.ResponseAeps;
import com.finance.softmint.model.ResponseRequest;
import com.finance.softmint.model.Tokenizer;
import com.finance.softmint.model.User;
import com.finance.softmint.model.ViewUser;
import com.finance.softmint.model.YesBankRegisterResponse;
import com.finance.softmint.model.p2a.ReportResponse;
import com.finance.softmint.model.p2a.checkregister.CheckP2AReg;
import com.finance.softmint.model.p2a.sendmoney.SendMoneyResponse;
import com.finance.softmint.model.pan.responses.AgencyReportRespmain;
import com.finance.softmint.model.pan.responses.AgencyResponse;
import com.finance.softmint.model.pan.responses.CouponReportRespMain;
import com.finance.softmint.model.pan.responses.CouponResponse;
import com.finance.softmint.model.pan.responses.CouponUserListMain;
import com.finance.softmint.model.pan.responses.WalletToPanResponse;
import com.finance.softmint.model.userBankDetails.UserBankDetailsResposne;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {

    /**
     * Posts the login request and returns a User; loginOtp further down returns the same User type
     * from the OTP route.
     */
    @POST("rest/userLogin")
    Call<User> authenticateLogin(@Header("Content-Type") String contentType, @Body RequestApi body);

    /**
     * A GET with no body: the token travels as a query parameter, so a token abc calls
     * rest/tokenizer?tokenId=abc, yet the Content-Type header argument is still required.
     */
    @GET("rest/tokenizer")
    Call<Tokenizer> authenticateToken(@Header("Content-Type") String contentType, @Query("tokenId") String tokenId);

    /**
     * This and addUtilityBalance take the same RequestApi and both return AddBalance.
     */
    @POST("rest/addBalance")
    Call<AddBalance> addUserBalance(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/addUtilityBalance")
    Call<AddBalance> addUtilityBalance(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/changePassword")
    Call<ResponceChangePassword> changePassword(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/viewComplain")
    Call<ComplainReport> getComplainReport(@Header("Content-Type") String contentType, @Body RequestApi body);

    /**
     * The five report endpoints that return Report share one response type, so the caller must
     * know which endpoint produced a given Report.
     */
    @POST("rest/viewBalanceTransfer")
    Call<Report> getFundTransferReport(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/balanceRequest")
    Call<BalanceRequest> requestBalance(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/getOperator")
    Call<Getoperator> getOperators(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/purchaseReport")
    Call<Report> getPurchaseReport(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/rechargeReport")
    Call<Report> getRechargeReport(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/utilityReport")
    Call<Report> getUtilityReport(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/transactionReport")
    Call<Report> getTransactionReport(@Header("Content-Type") String contentType, @Body RequestApi body);

    /**
     * advancedCustomerNo and news both return ResponceOutput.
     */
    @POST("rest/advancedCustomerNo")
    Call<ResponceOutput> getAdvancedCustomerNo(@Header("Content-Type") String contentType, @Body RequestApi body);

    /**
     * The search, add and view user endpoints all return ViewUser.
     */
    @POST("rest/advancedSearchUser")
    Call<ViewUser> viewOneUser(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/addUser")
    Call<ViewUser> addUser(@Header("Content-Type") String contentType, @Body RequestApi body);

    @POST("rest/viewUser")
    Call<ViewUser> viewUser(@Header("Content-Type") String contentType, @Body RequestApi body);

    /**
     * The AEPS agent lookup and request use their own body classes, RequestApiTwo and
     * RequestApiThree, instead of RequestApi.
     */
    @POST("rest/fetchagentcode")
    Call<ResponseAeps> getAgent(@Header("Content-Type") String contentType, @Body RequestApiTwo body);

    @POST("rest/sendaepsreq")
    Call<ResponseRequest> sendAepsReq(@Header("Content-Type") String contentType, @Body RequestApiThree requestApi);


    @POST("rest/news")
    Call<ResponceOutput> getNews(@Header("Content-Type") String contentType, @Body RequestApi requestApi);

    /**
     * Returns ResponseMain from the aeps model package, not a type from the general model package.
     */
    @POST("rest/checkBalance")
    Call<ResponseMain> checkUpdatedBalance(@Header("Content-Type") String contentType, @Body RequestApi requestApi);

    /**
     * Recharge and utility bill payment both return RechargeResponce.
     */
    @POST("rest/sendRechargeRequst")
    Call<RechargeResponce> sendRechargeRequst(@Header("Content-Type") String contentType, @Body RequestApi requestApi);

    @POST("rest/utilityBillPayment")
    Call<RechargeResponce> sendUtilityPayRequst(@Header("Content-Type") String contentType, @Body RequestApi requestApi);

    @POST("rest/addComplain")
    Call<Complain> sendComplain(@Header("Content-Type") String contentType, @Body RequestApi complain);

    @POST("rest/userotpLogin")
    Call<User> loginOtp(@Header("Content-Type") String contentType, @Body RequestApi requestApi);

    @Multipart
    @POST("rest/kycandroid")
    Call<UploadKYCResponse> updateKYC(@Part("userId") RequestBody id, @Part("kycuserId") RequestBody kycid, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3, @Part MultipartBody.Part file4, @Part MultipartBody.Part file5, @Part MultipartBody.Part file6);

    @POST("rest/kycreportapp")
    Call<KYCReportResponse> kycReport(@Body RequestApi requestApi);

    @POST("rest/fetchminiatm")
    Call<FetchMicroAtmPriceResponse> fetchATMPrice(@Body RequestApi requestApi);

    @POST("rest/bookminiatm")
    Call<FetchMicroAtmPriceResponse> bookMATM(@Body RequestApi requestApi);

    /**
     * The eKYC request returns EKYCResponse, while the three OTP calls after it share
     * EkeycOtpRespose.
     */
    @POST("rest/ekeycRequestAndroid")
    Call<EKYCResponse> requestEKYC(@Body RequestApi requestApi);

    @POST("rest/ekeycOtpAndroid")
    Call<EkeycOtpRespose> sendOTPForEKey(@Body RequestApi requestApi);

    @POST("rest/ekeycResendOtpAndroid")
    Call<EkeycOtpRespose> reSendOTPForEKey(@Body RequestApi requestApi);

    @POST("rest/ekeycValidateOtpAndroid")
    Call<EkeycOtpRespose> vallidateOTP(@Body RequestApi requestApi);

    /**
     * The AEPS transaction and the Aadhaar pay request both return TransactionResponse.
     */
    @POST("rest/encoreaepstransactionAndroid")
    Call<TransactionResponse> doTransaction(@Body RequestApi requestApi);

    /**
     * These two paths have no rest/ prefix, so they resolve directly under the base URL, and they
     * take the dedicated bodies MATMLogReq and MATMResult rather than RequestApi.
     */
    @POST("microatmrequest")
    Call<MATMLogResponse> sendMatmLogReq(@Body MATMLogReq matmLogReq);

    @POST("microatmresponse")
    Call<MATMFinalRespone> sendATMFinalResponse(@Body MATMResult matmResult);

    @POST("rest/getMicroAEPSReportAndroid")
    Call<MicroReportResponse> getmatmReport(@Body RequestApi requestApi);

    /**
     * Takes a MiniStatementRequest body, whereas the ICICI mini statement call below takes
     * RequestApi.
     */
    @POST("rest/miniStatementAndroid")
    Call<NewMiniStatementResponse> getminiStatements(@Body MiniStatementRequest requestApi);

    @POST("rest/minitransactionNewAndroid")
    Call<ICICIMiniStatementReponse> iciciMinistatement(@Body RequestApi requestApi);

    @POST("rest/encoreaadhartransactionAndroid")
    Call<TransactionResponse> sendAadharPayReq(@Body RequestApi requestApi);

    /**
     * The JSON Content-Type is fixed on the method, so callers pass only the body.
     */
    @Headers("Content-Type:application/json")
    @POST("rest/doopmeBBPSBillFetch")
    Call<BBPSUtilityResponse> doopmeBBPSBillFetch(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("rest/doopmeBBPSBillPay")
    Call<BBPSUtilityResponse> doopmeBBPSBillPay(@Body RequestApi requestApi);

    @POST("rest/yesBankregisterAndroid")
    Call<YesBankRegisterResponse> yesbankRegister(@Body RequestApi requestApi);

    /**
     * The body is the RequestApi from the pan.reqests package, a different class from the imported
     * RequestApi. The five coupon and agency calls that follow use it too, but getP2AReport does
     * not.
     */
    @Headers("Content-Type:application/json")
    @POST("rest/walletToPan")
    Call<WalletToPanResponse> walletTopan(@Body com.finance.softmint.model.pan.reqests.RequestApi post);

    @Headers("Content-Type:application/json")
    @POST("rest/getp2aReportAndroid")
    Call<ReportResponse> getP2AReport(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/couponreportapp")
    Call<CouponReportRespMain> couponreportapp(@Body com.finance.softmint.model.pan.reqests.RequestApi post);

    @Headers("Content-Type:application/json")
    @POST("rest/fetchCouponIdapp")
    Call<CouponUserListMain> fetchCouponIdapp(@Body com.finance.softmint.model.pan.reqests.RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/couponrequestapp")
    Call<CouponResponse> couponRequestapp(@Body com.finance.softmint.model.pan.reqests.RequestApi post);

    @Headers("Content-Type:application/json")
    @POST("rest/agencyreportapp")
    Call<AgencyReportRespmain> agencyreportapp(@Body com.finance.softmint.model.pan.reqests.RequestApi post);

    @Headers("Content-Type:application/json")
    @POST("rest/agencyrequestapp")
    Call<AgencyResponse> agencyRequestapp(@Body com.finance.softmint.model.pan.reqests.RequestApi post);

    /**
     * A GET whose map entries each become a query parameter, so a map {key=value} appends
     * ?key=value. translateText below has the same shape and the same LanguageBean result.
     */
    @GET("rest/getLangs")
    Call<LanguageBean> getLangaugeList(@Header("Content-Type") String contentType, @QueryMap Map<String, String> requestMap);

    @Headers("Content-Type:application/json")
    @POST("rest/viewRblBankAndroid")
    Call<UserBankDetailsResposne> getUserBankDetails(@Body RequestApi requestBody);

    @POST("rest/GetDownlineapp")
    Call<GetDownLineUserList> getDownline(@Body RequestApi requestBody);

    /**
     * The seven open bank money transfer endpoints all fix a JSON Content-Type and take
     * RequestApi, and each one returns its own response type.
     */
    @Headers("Content-Type:application/json")
    @POST("rest/RemitterRegisterOPENapp")
    Call<RegisterRemitterResponse> remitterRegisterOpenBank(@Body RequestApi registrationndmt);

    @Headers("Content-Type:application/json")
    @POST("rest/MoneytransferOPENapp")
    Call<MoneyTransferOpenResponse> moneyTransferOpenBank(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/otpverifyOPENapp")
    Call<VerifyRemitterResponse> verifyRemitterOpenBank(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/checkuserOPENapp")
    Call<CheckRemitterResponse> checkRemitterOpenBank(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/BeneficiaryRegistrationOPENapp")
    Call<BeneficiaryRegisterResponse> beneficiaryRegisterOpenBank(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/deletebeneOPENapp")
    Call<DeleteBeneficiaryResponse> deleteBenOpenBank(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/BeneficiaryValidationOPENapp")
    Call<OpenBenValidateResponse> veriftBOpenBan(@Body RequestApi requestBody);

    /**
     * Password reset goes through the same RequestApi body with a fixed JSON header.
     */
    @Headers("Content-Type:application/json")
    @POST("rest/forgetPassword")
    Call<ForgotPasswordResponse> forgotPassword(@Body RequestApi requestApi);

    @GET("rest/translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String contentType, @QueryMap Map<String, String> requestMap);

    /**
     * Registration and the user check share CheckP2AReg, so a caller reads the same fields from
     * both.
     */
    @Headers("Content-Type:application/json")
    @POST("rest/p2aregisterAndroid")
    Call<CheckP2AReg> registerP2A(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/checkP2AUser")
    Call<CheckP2AReg> checkP2AUser(@Body RequestApi requestBody);

    @Headers("Content-Type:application/json")
    @POST("rest/p2amoneytransferAndroid")
    Call<SendMoneyResponse> sendmoney(@Body RequestApi requestBody);

    /**
     * The two GIBL bill payment calls set no header and return separate registration and URL
     * response types.
     */
    @POST("rest/giblBillPaymentRegistration")
    Call<GIBMRegisterResposne> registerGIBl(@Body RequestApi requestApi);

    @POST("rest/giblBillPayment")
    Call<GIBURlResponse> getGIBLUrl(@Body RequestApi requestApi);


}
