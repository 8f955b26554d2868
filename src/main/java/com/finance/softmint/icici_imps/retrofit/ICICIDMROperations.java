/*
 * Runs the remitter, beneficiary, payment and report requests for one Activity. Each public method
 * reads the stored user id and password from a session, wraps them with a payload in RequestApi
 * and RequestInput, and enqueues the call. The callback runs on the main thread and either toasts,
 * updates the views passed to the constructor, opens a dialog or starts the next activity. The
 * usual chain is check user, then register and OTP for an unknown remitter, then a fresh check
 * after OTP success. Callers must pick the constructor that supplies every view their method
 * touches.
 */
package com.finance.softmint.icici_imps.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.softmint.R;
import com.finance.softmint.icici_imps.activity.ICICIImpsConsumerAuthActivity;
import com.finance.softmint.icici_imps.activity.ImpsTransferBalance;
import com.finance.softmint.icici_imps.adapter.ICICIDMRReportRecycler;
import com.finance.softmint.icici_imps.dialog.ICICINewRemitterOtpDialog;
import com.finance.softmint.icici_imps.model.Authentication;
import com.finance.softmint.icici_imps.model.Ifsc;
import com.finance.softmint.icici_imps.model.RequestApi;
import com.finance.softmint.icici_imps.model.RequestInput;
import com.finance.softmint.icici_imps.model.ResponceOutput;
import com.finance.softmint.icici_imps.model.add_ben.AddBenResponse;
import com.finance.softmint.icici_imps.model.add_ben.ICICIBeneficiary;
import com.finance.softmint.icici_imps.model.checkUser.BeneficiaryList;
import com.finance.softmint.icici_imps.model.checkUser.CheckUserResponse;
import com.finance.softmint.icici_imps.model.checkUser.ICICIUser;
import com.finance.softmint.icici_imps.model.register.ICICIRemitterRegister;
import com.finance.softmint.icici_imps.model.register.RegisterResponse;
import com.finance.softmint.icici_imps.model.report.DmrReport;
import com.finance.softmint.icici_imps.model.transfermoney.ICICIPayment;
import com.finance.softmint.icici_imps.model.verify.OTPVerify;
import com.finance.softmint.icici_imps.model.verify.VerifyResponse;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.beltabex.bean.skypointimps.Fetchbank;
import com.beltabex.bean.skypointimps.responce.ListItem;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICICIDMROperations {

    private static String remitterId;
    private Activity activity;
    private ICICIDMRReportRecycler mAdapter;
    private RecyclerView recyclerView;
    private RelativeLayout layoutdmrreport;
    private ProgressBar progressBar;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private TextInputLayout textInputLayoutFname,textInputLayoutLname;
    private Button button;
    private ProgressDialog mProgressDialog;
    /**
     * Obtained per instance from ICICIRetrofitClient, so every call here goes to that client's
     * base URL and shares its OkHttp client and disk cache.
     */
    private ICICIAPIService apiService = ICICIRetrofitClient.getApiService();
    String otp_ = null;
    public static String contentype = "application/json";
    /**
     * Enough for methods that only toast or start screens, such as skypointRegisterRemitter and
     * skypointAddBeneficiary.
     */
    public ICICIDMROperations(Activity activity) {
        this.activity = activity;
    }
    public ICICIDMROperations(Activity activity, ProgressDialog mProgressDialog) {
        this.activity = activity;
        this.mProgressDialog = mProgressDialog;
    }
    /**
     * Stores only the progress bar; getDmrRemport also writes to the report layout and list, so it
     * needs the four-argument constructor below.
     */
    public ICICIDMROperations(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        ICICIDMROperations.this.progressBar=progressBar;
    }
    /**
     * The constructor getDmrRemport needs: its callback hides progressBar, reveals layoutdmrreport
     * and fills recyclerView.
     */
    public ICICIDMROperations(Activity activity,ProgressBar progressBar,RecyclerView recyclerView,RelativeLayout layoutdmrreport) {
        this.activity = activity;
        this.progressBar=progressBar;
        this.recyclerView=recyclerView;
        this.layoutdmrreport=layoutdmrreport;
    }

    /**
     * Supplies the loading indicator that payDmrPayment and skypointcheckuserAndroid hide when a
     * reply arrives; both check it for null first.
     */
    public ICICIDMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
    }

    public ICICIDMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, TextInputLayout textInputLayoutFname, Button button) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        this.textInputLayoutFname=textInputLayoutFname;
        this.button=button;
    }

    /**
     * Supplies every view skypointcheckuserAndroid can touch: status "0" shows both name fields
     * and the button, so this is the constructor for that method.
     */
    public ICICIDMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, TextInputLayout textInputLayoutFname,TextInputLayout textInputLayoutLname, Button button) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        this.textInputLayoutFname=textInputLayoutFname;
        this.textInputLayoutLname=textInputLayoutLname;
        this.button=button;
    }
    /**
     * Fetches the bank IFSC list and attaches it to the given intent under "parcelifsc". The list
     * is added in the callback, after this method has returned, so the intent holds it only once
     * the response is in. A non-200 reply or null body toasts the error text instead.
     */
    private void getBankIfscCode(Authentication authentication, Intent intent)
    {
        try {

            RequestApi requestApi=new RequestApi(new RequestInput(authentication,new Fetchbank()));
            Call<ResponceOutput> call=apiService.fetchbank(requestApi);
            call.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput>   response) {
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    if (response.code()==200 && response.body()!=null){


                        ArrayList<Ifsc> ifscList = response.body().getIfsc();
                        intent.putParcelableArrayListExtra("parcelifsc", ifscList);
                    }
                    else {

                        String eMsg;
                        try {
                            // The server's error body is shown as-is; if reading it throws, the
                            // fixed text replaces it.
                            eMsg = response.errorBody().string();
                        } catch (IOException e) {
                            eMsg = "Server Error!";
                        }
                        Toast.makeText(activity, eMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t)
                {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends an IMPS transfer of amount to the given beneficiary with the caller's credentials.
     * Status "1" hands the amount, beneficiary and server message back to the starting activity
     * and finishes this one; any other reply is shown as a toast.
     */
    public void payDmrPayment(final String amount, final BeneficiaryList bene, String userId, String password)
    {
        try {
            // Account, IFSC, both mobiles and name all come from the beneficiary record; the mode
            // is fixed to "IMPS" and the amount string is passed unchanged.
            ICICIPayment payment=new ICICIPayment(bene.getAccount(),bene.getIfsc(),bene.getMobile(),bene.getName(),bene.getRemmobile(),"IMPS",amount);
            RequestApi inp=new RequestApi(new RequestInput(new Authentication(password,userId),payment));

            Call<RegisterResponse> inpCall=apiService.transferMoney(inp);
            inpCall.enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    Log.e("payDmrPayment", "onResponse: "+new Gson().toJson( String.valueOf(response.body())+
                            " "+new Gson().toJson(response.errorBody()))  );
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    // Only this branch can succeed, since it needs a non-null status equal to "1",
                    // compared case-insensitively.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus()!=null){
                        if(response.body().getStatus().equalsIgnoreCase("1"))
                        {
                            Intent intent=new Intent();
                            intent.putExtra("flag","ICICIDMT");
                            intent.putExtra("amount",amount);
                            intent.putExtra("parcelbeneficiary", bene);
                            intent.putExtra("parcelcons", "Status: " + response.body().getMessage());
                            // RESULT_FIRST_USER lets the caller's onActivityResult tell this
                            // payment result apart from RESULT_OK and RESULT_CANCELED.
                            activity.setResult(Activity.RESULT_FIRST_USER, intent);
                            activity.finish();
                        }
                        else
                        {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if (response.code() == 200 && response.body() != null && response.body().getMessage()!=null){
                        if(!"1".equals(response.body().getStatus()))
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    else if (response.code() == 200 && response.body() != null){
                        if(!"1".equals(response.body().getStatus()))
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(activity,"Internal Error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    Toast.makeText(activity,"Server Error!", Toast.LENGTH_SHORT).show();

                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the remitter by mobile number and routes on the status string. "1" opens the
     * transfer screen, "2" opens the OTP dialog for customer verification, and "0" reveals the
     * registration fields. Any other status changes nothing on screen.
     */
    public void skypointcheckuserAndroid(final String mobile) {

        // Unlike the other methods, credentials come from ImpsSession, under the keys "pass" and
        // "userid".
        HashMap<String, String> user= new ImpsSession(activity).getUserDetails();
        Authentication authentication=new Authentication(user.get("pass"),user.get("userid"));


        RequestApi requestApi=new RequestApi(new RequestInput(authentication,new ICICIUser(mobile)));
        Call<CheckUserResponse> call = apiService.checkuser(requestApi);
        call.enqueue(new Callback<CheckUserResponse>() {
            @Override
            public void onResponse(Call<CheckUserResponse> call, Response<CheckUserResponse>   response) {
                if (response.code()==200 && response.body()!=null){
                    Log.e("ChekUserResp:",new Gson().toJson(response.body()));
                    if (response.body().getStatus().equals("1"))
                    {
                        if(avLoadingIndicatorView != null) {
                            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        CheckUserResponse user=response.body();
                        Intent intent=new Intent(activity, ImpsTransferBalance.class);
                        // The transfer screen receives the beneficiary list, the mobile number and
                        // the remitter id as a string, and returns its result under request code
                        // 1.
                        intent.putParcelableArrayListExtra("parceloutput", user.getRemitterDetail().getBeneficiaryList());
                        intent.putExtra("mobile",mobile);
                        intent.putExtra("remitterid", String.valueOf(user.getRemitterDetail().getId()));
                        activity.startActivityForResult(intent,1);
                    }
                    else if (response.body().getStatus().equals("2"))
                    {
                        if(avLoadingIndicatorView != null) {
                            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        new ICICINewRemitterOtpDialog(activity,mobile,"CUSTVERIFICATION").show();
                    }
                    else if (response.body().getStatus().equals("0"))
                    {      if(avLoadingIndicatorView != null) {
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        // Status "0" reveals the first and last name fields and the button, which
                        // are the inputs skypointRegisterRemitter takes.
                        textInputLayoutFname.setVisibility(View.VISIBLE);
                        textInputLayoutLname.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    String eMsg;
                    try {
                        eMsg = response.errorBody().string();
                    } catch (IOException e) {
                        eMsg = "Server Error!";
                    }
                    Toast.makeText(activity, eMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckUserResponse> call, Throwable t) {
                // On network failure the indicator is hidden here, whereas the success path hides
                // it only inside the three known-status branches.
                if(avLoadingIndicatorView != null) {
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Registers a new remitter with first name, last name and mobile. On status "1" the server
     * message is toasted and the OTP dialog opens for the same mobile with "CUSTVERIFICATION"; a
     * 200 reply with any other status shows nothing.
     */
    public void skypointRegisterRemitter(final String firstName, final String lastName, final String rem_mob) {
        HashMap<String, String> user = new ICICIImpsSession(activity).getUserDetails();

        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(user.get("pass"), user.get("userid")),
                 new ICICIRemitterRegister(firstName, lastName, rem_mob)));
        Call<RegisterResponse> call = apiService.registerRem(requestApi);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                Log.e("AddRemRes:", new Gson().toJson(response.body()));
                if (response.code() == 200 && response.body() != null) {
                    Log.e("AddRemitterReq", "onResponse: "+new Gson().toJson(response.body()));
                    if (response.body().getStatus().equals("1")) {
                        RegisterResponse register = response.body();
                        Toast.makeText(activity, register.getMessage(), Toast.LENGTH_SHORT).show();
                        if (register.getStatus().equals("1")) {
                            new ICICINewRemitterOtpDialog(activity, rem_mob, "CUSTVERIFICATION").show();
                        }
                    }
                } else {

                    String eMsg;
                    try {
                        eMsg = response.errorBody().string();
                    } catch (IOException e) {
                        eMsg = "Server Error!";
                    }
                    Toast.makeText(activity, eMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                Toast.makeText(activity, "Server response error!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Adds a beneficiary for the remitter's mobile with the given account, IFSC, name and mode. On
     * status "1" it returns to ICICIImpsConsumerAuthActivity with the session map; otherwise the
     * server message is toasted.
     */
    public void skypointAddBeneficiary(String benmobile, final String benename, final String accno, final String mode, final String ifsc, final String remmobile)
    {
        try {

            // Declared final because the callback passes this same map on as "parcelmap".
            final HashMap<String, String> user = new ICICIImpsSession(activity).getUserDetails();
            Authentication authentication=new Authentication(user.get("pass"),user.get("userid"));
            RequestApi addBen=new RequestApi(new RequestInput(authentication,new ICICIBeneficiary(ifsc, benename, remmobile, accno, mode)));
            Call<AddBenResponse> call=apiService.addBen(addBen);
            call.enqueue(new Callback<AddBenResponse>() {
                @Override
                public void onResponse(Call<AddBenResponse> call, Response<AddBenResponse> response) {
                    if (response.code()==200 && response.body()!=null){
                        Log.e("AddBenRes:",new Gson().toJson(response.body()));
                        if(response.body().getStatus().equals("1"))
                        {
                            Intent intent=new Intent(activity, ICICIImpsConsumerAuthActivity.class);
                            intent.putExtra("parcelmap",user);
                            // With CLEAR_TOP, if ICICIImpsConsumerAuthActivity is already in the
                            // task, the activities above it are closed rather than a second copy
                            // being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivityForResult(intent,1);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                        }
                        else
                        {
                            // Prefixing the empty string turns a null message into the text "null"
                            // instead of passing null to the toast.
                            Toast.makeText(activity, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    else {

                        Log.e("AddBenRes", "onResponse: "+new Gson().toJson(response.errorBody()) );

                        String eMsg;
                        try {
                            eMsg = response.errorBody().string();
                        } catch (IOException e) {
                            eMsg = "Server Error!";
                        }
                        Toast.makeText(activity, eMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AddBenResponse> call, Throwable t)
                {

                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Submits the OTP for the mobile number. On status "1" it repeats the user check with a fresh
     * instance carrying this instance's views, so that check's status decides the next screen;
     * other 200 statuses show nothing.
     */
    public void validateRemitterWithOtp(final String otp,final String mobileNo) {
        HashMap<String, String> userdetails= new ICICIImpsSession(activity).getUserDetails();

        RequestApi otpVerifyRequest=new RequestApi(new RequestInput(new Authentication(userdetails.get("pass"),userdetails.get("userid")),new OTPVerify(mobileNo,otp)));
        Call<VerifyResponse> call = apiService.verifyRem(otpVerifyRequest);
        call.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (response.code()==200 && response.body()!=null){
                    Log.e("ValidateRemRes:",new Gson().toJson(response.body()));
                    if (response.body().getStatus().equals("1"))
                    {
                        new ICICIDMROperations(activity, avLoadingIndicatorView, textInputLayoutFname, textInputLayoutLname, button).skypointcheckuserAndroid(mobileNo);

                    }
                }
                else {

                    String eMsg;
                    try {
                        eMsg = response.errorBody().string();
                    } catch (IOException e) {
                        eMsg = "Server Error!";
                    }
                    Toast.makeText(activity, eMsg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                Toast.makeText(activity, "Failed on otpvalidation", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Lists the user's ICICI transfers from startdate to enddate in the report list.
     */
    public void getDmrRemport(final String remitterId, final String startdate, final String enddate, final String flag)
    {
        // The request carries only the session credentials and the date range.
        HashMap<String, String> user = new ICICIImpsSession(activity).getUserDetails();
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(user.get("pass"), user.get("userid")),
                new DmrReport(startdate, enddate)));
        Call<ResponceOutput> call = apiService.dmrReport(requestApi);
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // The progress bar is hidden and the report area shown before the reply is
                // checked, so the area appears even when an error toast follows.
                progressBar.setVisibility(View.GONE);
                layoutdmrreport.setVisibility(View.VISIBLE);
                // A missing list is treated like a server error, while an empty list still goes on
                // to get an adapter.
                if (response.code() == 200 && response.body() != null && response.body().getList() != null) {
                    ArrayList<ListItem> reports = response.body().getList();
                    mAdapter = new ICICIDMRReportRecycler(activity, reports);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setAdapter(mAdapter);
                    // An empty list still replaces the adapter, so rows from an earlier query
                    // disappear, and the toast explains the blank list.
                    if (reports.isEmpty()) {
                        Toast.makeText(activity, "No transfers in this period", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                // On failure only the progress bar is hidden; the report area keeps its previous
                // visibility.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
