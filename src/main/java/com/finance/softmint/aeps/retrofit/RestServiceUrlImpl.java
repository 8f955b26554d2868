/*
 * Sends the AEPS banking requests for an Activity and routes each asynchronous result back to that
 * Activity. Each request method builds a RequestApi around an Authentication of the stored userid
 * and pass and enqueues it on the APIService from RetrofitClientMain. In the Retrofit callback it
 * usually hides the shared ProgressDialog, then either casts the Activity to a view interface to
 * hand over the data, or shows a Toast and often finishes the Activity. The credentials map is
 * read in the constructor through setSession, so setSession must be called again if the stored
 * user changes.
 */
package com.finance.softmint.aeps.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.finance.softmint.aeps.Aeps.AepsBanklistView;
import com.finance.softmint.aeps.Aeps.AepsReportController;
import com.finance.softmint.aeps.Aeps.AepsSettlementReportView;
import com.finance.softmint.aeps.Aeps.AepsSettlementView;
import com.finance.softmint.aeps.Aeps.AepsView;
import com.finance.softmint.aeps.AepsSessionManager;
import com.finance.softmint.aeps.model.AEPSReport;
import com.finance.softmint.aeps.model.AddRBLBank;
import com.finance.softmint.aeps.model.AepsReport.AepsReportMain;
import com.finance.softmint.aeps.model.AepsReport.RBLReport;
import com.finance.softmint.aeps.model.AepsSettlementMain;
import com.finance.softmint.aeps.model.PojoSettlement;
import com.finance.softmint.aeps.model.RequestApi;
import com.finance.softmint.aeps.model.RequestInput;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.model.SettlementReport;
import com.finance.softmint.aeps.model.SettlementRequest;
import com.finance.softmint.icici_aeps.IFingPayReport;
import com.finance.softmint.icici_aeps.models.FingerAEPSReport;
import com.finance.softmint.icici_aeps.models.reportResponse.FingPayReportResponse;
import com.finance.softmint.icici_aeps.models.reportResponse.FingeraepsReport;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestServiceUrlImpl {
    /**
     * Supplies the context for dialogs and Toasts and is also cast to the view interface a method
     * reports to, so it must implement the interface that the called method expects.
     */
    public Activity activity;
    public static String contentype = "application/json";
    private static final String TAG = RestServiceUrlImpl.class.getName();
    private ProgressDialog progressDialog;
    private APIService apiServiceMain;
    private ProgressBar mProgressView;
    private View mLoginFormView;
    private SessionManager mSessionManager;
    /*
    AEPS Session
     */
    private AepsSessionManager aepsSessionManager;
    /**
     * Snapshot of the AepsSessionManager user details; its "userid" and "pass" entries
     * authenticate every request except the FingPay report, which reads SessionManager instead.
     */
    private HashMap<String, String> hashMap;
    private AepsView aepsView;
    private AepsBanklistView aepsBanklistView;
    private String refno_generated;
    /**
     * Static, so the last result of checkServiceAvailability is shared by every instance; it
     * becomes true only after a 200 reply.
     */
    private static boolean SERVICE_IS_AVAILABLE=false;

    /**
     * The API service and credentials map are set here, before any request method can run, and the
     * ProgressDialog is bound to this Activity's window.
     */
    public RestServiceUrlImpl(Activity context) {
        this.activity = context;
        apiServiceMain= RetrofitClientMain.getApiService();
        setSession(context);
        progressDialog = new ProgressDialog(context);
        mSessionManager=new SessionManager(context);
    }

    /**
     * Re-reads the user details; requests built after this call use the new userid and pass.
     */
    public void setSession(Activity context) {
        aepsSessionManager = new AepsSessionManager(context);
        hashMap = aepsSessionManager.getUserDetails();
    }

    /**
     * One dialog is reused: each call re-applies the title, spinner style and non-cancelable flag,
     * then shows or cancels it, and returns the same instance.
     */
    public ProgressDialog showProgress(boolean show) {
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (show) {
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
        return progressDialog;
    }



    /**
     * Keeps whichever of the two bank list views the Activity implements; AepsView wins when both
     * are implemented, and neither field is set when neither matches.
     */
    public void getAEPSBankList() {
        showProgress(true);
        if (activity instanceof AepsView) {
            aepsView = (AepsView) activity;
        } else if (activity instanceof AepsBanklistView) {
            aepsBanklistView = (AepsBanklistView) activity;
        }
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass"))));
        Gson gson=new Gson();
        apiServiceMain.getAEPSBankDetail(requestApi).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                showProgress(false);
                // Success needs a 200, a body and a non-null bank list; anything else, even a 200
                // with no list, shows the error Toast and closes the Activity.
                if (response.code() == 200 && response.body()!=null && response.body().getAepsBankLists()!=null) {
                    // Tests the Activity type again, so the list goes to the same view that was
                    // chosen before the request.
                    if (activity instanceof AepsView) {
                        aepsView.setAepsBankList(response.body().getAepsBankLists());
                    } else if (activity instanceof AepsBanklistView) {
                        aepsBanklistView.setAepsBankList(response.body().getAepsBankLists());
                    }
                }
                else {
                    Toast.makeText(activity, "YesBank BankList error:\ncode:YESBANK_BL_RES002", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                // A network or conversion failure only shows a Toast and keeps the Activity open,
                // unlike the error-reply branch above.
                showProgress(false);
                Toast.makeText(activity, "Failed to get Bank list:\ncode:YESBANK_BL003", Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void getAepsReport(String fromDate,String toDate){
        showProgress(true);
        // The cast runs before anything is sent, so an Activity that is not an
        // AepsReportController fails here without a request.
        AepsReportController aepsReportController=(AepsReportController)activity;
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),new AEPSReport(fromDate,toDate)));
        apiServiceMain.getAepsReport(requestApi).enqueue(new Callback<AepsReportMain>() {
            @Override
            public void onResponse(Call<AepsReportMain> call, Response<AepsReportMain> response) {
                showProgress(false);
                // Only a 200 reply is handled; any other code just hides the dialog with no
                // message.
                if (response.code() == 200) {
                    ArrayList<RBLReport> reports=response.body().getRblReports();
                    if (reports!=null) {
                        // Reverses in place, so rows that arrive as A, B, C reach the view as C,
                        // B, A.
                        Collections.reverse(reports);
                    }
                    // A null list is still passed on, with 0 as the second argument.
                    if (aepsReportController!=null)
                        aepsReportController.showAepsReport(reports,0);
                }
            }

            @Override
            public void onFailure(Call<AepsReportMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity,"Failed to get result",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Runs without the progress dialog. A 200 with status "1" hands the whole ResponseMain to an
     * AepsSettlementView, and other statuses or codes are ignored without a message.
     */
    public void getSettlementBalanceAndroid() {
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass"))));
        apiServiceMain.getSettlementBalanceAndroid(requestApi).enqueue(new Callback<ResponseMain>() {

            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                // Logs each reply body as JSON at error level.
                Log.e(TAG, "onResponse: "+new Gson().toJson(response.body()));
                if (response.code() == 200 && (response.body().getStatus().equals("1"))) {
                    ResponseMain responseMain=response.body();
                    if (activity instanceof AepsSettlementView) {
                        ((AepsSettlementView) activity).initAepsSettlement(responseMain);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * amount, rblBankID and remarks go into a SettlementRequest. A 200 with status "1" or "0", or
     * a network failure, closes the Activity after its Toast.
     */
    public void settlementReqAndroid(String amount,String rblBankID,String remarks) {
        showProgress(true);
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),new SettlementRequest(amount,rblBankID,remarks)));
        apiServiceMain.settlementReqAndroid(requestApi).enqueue(new Callback<ResponseMain>() {

            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                showProgress(false);
                // Writing "1".equals(...) means a null status does not throw; other statuses and
                // non-200 codes only hide the dialog.
                if (response.code() == 200 && ("1".equals(response.body().getStatus()))) {
                    Toast.makeText(activity, "Successfully Transferred Your amount", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                else if (response.code() == 200 && ("0".equals(response.body().getStatus()))) {
                    Toast.makeText(activity, "Failed to transfer Your amount", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }
    public void getSettlementReportAndroid(String fromDate,String toDate) {
        showProgress(true);
        RequestApi requestApi;
        // The userid is compared to "ADMIN" ignoring case; for that user the SettlementReport also
        // carries "Settle To Bank" as a third value, while others send only the two dates.
        if (hashMap.get("userid").equalsIgnoreCase("ADMIN"))
            requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),new SettlementReport(fromDate,toDate,"Settle To Bank")));
        else
            requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),new SettlementReport(fromDate,toDate)));
        apiServiceMain.getSettlementReportAndroid(requestApi).enqueue(new Callback<AepsSettlementMain>() {

            @Override
            public void onResponse(Call<AepsSettlementMain> call, Response<AepsSettlementMain> response) {
                showProgress(false);
                if (response.code() == 200 && ("1".equals(response.body().getStatus()))) {
                    if (activity instanceof AepsSettlementReportView) {
                        AepsSettlementReportView settlementReportView=(AepsSettlementReportView)activity;
                        ArrayList<PojoSettlement> settlements=response.body().getPojoSettlements();
                        if (settlements!=null) {
                            // Reversed in place, as in getAepsReport, before display.
                            Collections.reverse(settlements);
                        }
                        // settlements may be null here and is passed on as it is.
                        settlementReportView.viewSettlementReport(settlements);
                    }
                }
                else if (response.code() == 200 && ("0".equals(response.body().getStatus()))) {
                    Toast.makeText(activity, "Failed to Get response", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<AepsSettlementMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The seven bank fields go into an AddRBLBank in the order given. Only a 200 with status "1"
     * gives feedback and closes the Activity; other replies only hide the dialog.
     */
    public void addRblBankAndroid(String bankName, String accountNumber, String ifscCode,String txNameSave,String namePassbook,String branch,String bankAddress) {
        showProgress(true);
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),new AddRBLBank(bankName,accountNumber,ifscCode,txNameSave,namePassbook,branch,bankAddress)));
        apiServiceMain.addRblBankAndroid(requestApi).enqueue(new Callback<ResponseMain>() {

            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                showProgress(false);
                if (response.code() == 200 && (response.body().getStatus().equals("1"))) {
                    Toast.makeText(activity, "Successfully Registered your bank details", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Response failure", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Uses no dialog and no credentials. A 200 sets the shared flag; any other code or a network
     * failure clears it, shows "Service Unavailable" and closes the Activity.
     */
    public void checkServiceAvailability(){
        apiServiceMain.checkServiceIsActive().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code()==200)
                    SERVICE_IS_AVAILABLE=true;
                else {
                    SERVICE_IS_AVAILABLE=false;
                    Toast.makeText(activity, "Service Unavailable", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SERVICE_IS_AVAILABLE=false;
                Toast.makeText(activity, "Service Unavailable", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }
    /**
     * Credentials come from SessionManager rather than the AEPS session map, and its user details
     * are read twice per call.
     */
    public void getFIngPayAepsReport(String startDate,String endDate){
        showProgress(true);
        // The cast is unchecked, so the Activity must implement IFingPayReport.
        IFingPayReport aepsReportController=(IFingPayReport) activity;
        Gson gson=new Gson();
        RequestApi requestApi=new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")),new FingerAEPSReport(endDate,startDate)));
        apiServiceMain.getFingPayAepsReport(requestApi).enqueue(new Callback<FingPayReportResponse>() {
            @Override
            public void onResponse(Call<FingPayReportResponse> call, Response<FingPayReportResponse> response) {
                showProgress(false);
                Log.e("Aeps Repo:: ",gson.toJson(response.body()));
                // isSuccessful accepts any 2xx code, which is wider than the 200 checks in the
                // other methods.
                if (response.isSuccessful() && response.body()!=null){
                    // The status must be exactly "1"; a null or different status shows the server
                    // message when one is present.
                    if (response.body().getStatus()!=null && response.body().getStatus().equals("1")){
                        ArrayList<FingeraepsReport> reports = response.body().getFingeraepsReport();
                        // A null list is dropped without a message; rows go to the view with
                        // IFingPayReport.TYPE_ALL and, unlike the other reports, are not reversed.
                        if (reports!=null && aepsReportController!=null)
                            aepsReportController.showfingPayReport(reports,IFingPayReport.TYPE_ALL);
                    }else {
                        if (response.body().getMessage()!=null)
                            Toast.makeText(activity,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FingPayReportResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity,"Failed to get result",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
