/*
 * Wraps the app's backend calls in one object bound to an Activity: each network method builds a
 * request, usually with the stored user id and password from SessionManager, enqueues it on one of
 * three Retrofit services, and routes the parsed reply back to that Activity. Replies reach the
 * screen through dialogs and toasts, or through view interfaces the Activity is tested or cast
 * against, such as RechargeView, PlanInfoView or BookMATMResult. The constructor used decides
 * which UI fields exist, so a method works only with its matching constructor; the progress
 * dialog, ProgressUtil and plan-info views are set only by the single-Activity constructor. Every
 * network method returns at once, and its callback later hides progress, may save a new balance to
 * the session, and may finish the Activity on failure.
 */
package com.finance.softmint.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.finance.softmint.OpenBankDMT.CallBack.OpenBankAddBenResponse;
import com.finance.softmint.OpenBankDMT.CallBack.OpenBankCheckUserIMPSResult;
import com.finance.softmint.OpenBankDMT.CallBack.OpenbankIAddRem;
import com.finance.softmint.OpenBankDMT.Models.BeneficiaryRegisterResponse;
import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.CheckuserOPEN;
import com.finance.softmint.OpenBankDMT.Models.DeleteBeneficiaryResponse;
import com.finance.softmint.OpenBankDMT.Models.MoneyTransferOpenResponse;
import com.finance.softmint.OpenBankDMT.Models.OpenBenValidateResponse;
import com.finance.softmint.OpenBankDMT.Models.RegisterRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.RemitterRegisterOPEN;
import com.finance.softmint.R;
import com.finance.softmint.activity.LoginActivity;
import com.finance.softmint.activity.MainActivity;
import com.finance.softmint.activity.bankdetails.BankDetailsView;
import com.finance.softmint.activity.moffer.RechargeOffer;
import com.finance.softmint.activity.moffer.mofferModel.DTHOffer;
import com.finance.softmint.activity.moffer.mofferModel.MPlanInfoMain;
import com.finance.softmint.activity.moffer.mofferModel.MofferResponse;
import com.finance.softmint.activity.moffer.mofferModel.ViewMoffer;
import com.finance.softmint.activity.pan_services.AgencyReportResponseView;
import com.finance.softmint.activity.pan_services.AgencyRequestResponseView;
import com.finance.softmint.activity.pan_services.CouponRequestReponseView;
import com.finance.softmint.activity.pan_services.CouponUserListView;
import com.finance.softmint.activity.pan_services.PanReportController;
import com.finance.softmint.activity.planInfo.PlanInfoView;
import com.finance.softmint.activity.planinfov3.PlanInfoResponseMobileV3;
import com.finance.softmint.activity.planinfov3.PlanInfoViewV3;
import com.finance.softmint.activity.service.RechargeView;
import com.finance.softmint.activity.service.ViewUpdatedBalance;
import com.finance.softmint.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.dialog.AmountEnterDialog;
import com.finance.softmint.dialog.MyBottomSheetDialogFragment;
import com.finance.softmint.dialog.SuccessRechargeDialog;
import com.finance.softmint.micro_atm.IReportData;
import com.finance.softmint.micro_atm.models.matm_report.MATMReport;
import com.finance.softmint.micro_atm.models.matm_report.MicroReportResponse;
import com.finance.softmint.mini_statement.ChooseScanner;
import com.finance.softmint.mini_statement.RegisterYesBankDialog;
import com.finance.softmint.mini_statement.models.NewResponse.NewMiniStatementResponse;
import com.finance.softmint.mini_statement.models.Request.MiniStatementRequest;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.BBPSBillFetch;
import com.finance.softmint.model.BBPSBillPay;
import com.finance.softmint.model.BBPSUtilityResponse;
import com.finance.softmint.model.BankDetails;
import com.finance.softmint.model.CheckBalance;
import com.finance.softmint.model.FetchMicroAtmPriceResponse;
import com.finance.softmint.model.ForgotPasswordResponse;
import com.finance.softmint.model.Getoperator;
import com.finance.softmint.model.Operator;
import com.finance.softmint.model.PlanInfoOperator.OperatorInfoMain;
import com.finance.softmint.model.PlanInfoOperator.SetOperator;
import com.finance.softmint.model.PlanInfoOperator.SetoperatorList;
import com.finance.softmint.model.PlanInfoResponseDth;
import com.finance.softmint.model.PlanInfoResponseMobile;
import com.finance.softmint.model.Recharge;
import com.finance.softmint.model.RechargeResponce;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.Token;
import com.finance.softmint.model.User;
import com.finance.softmint.model.YesBankRegisterResponse;
import com.finance.softmint.model.YesBankRegistration;
import com.finance.softmint.model.pan.reqests.AgencyReport;
import com.finance.softmint.model.pan.reqests.AgencyRequest;
import com.finance.softmint.model.pan.reqests.CouponId;
import com.finance.softmint.model.pan.reqests.CouponReport;
import com.finance.softmint.model.pan.reqests.CouponRequest;
import com.finance.softmint.model.pan.responses.AgencyReportRespmain;
import com.finance.softmint.model.pan.responses.AgencyResponse;
import com.finance.softmint.model.pan.responses.CouponReportRespMain;
import com.finance.softmint.model.pan.responses.CouponResponse;
import com.finance.softmint.model.pan.responses.CouponUserListMain;
import com.finance.softmint.model.userBankDetails.UserBankDetailsResposne;
import com.finance.softmint.retrofit.Moffer.ApiServiceMoffer;
import com.finance.softmint.retrofit.Moffer.RetrofitClientMoffer;
import com.finance.softmint.retrofit.planInfo.APIServicePlanInfo;
import com.finance.softmint.retrofit.planInfo.RetrofitClientPlanInfo;
import com.finance.softmint.utils.BookMATMResult;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.NetworkUtil;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.beltabex.activity.DetailsReportActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class RestServiceUrlImpl {
    private static final String TAG = RestServiceUrlImpl.class.getName();

    /**
     * Host screen for every dialog, toast and result callback; callbacks test or cast it against
     * view interfaces, so it must implement the interface that a called method reports to.
     */
    public Activity activity;
    private View mLoginFormView;
    private ProgressBar mProgressView;
    private SessionManager sessionManager;
    /**
     * User details read from the session in setSession; requests take "userid", "pass", "mobile"
     * and "dmrutilbal" from this map, while a few later methods call
     * sessionManager.getUserDetails() again instead.
     */
    private HashMap<String, String> hashMap;
    /**
     * Three separate Retrofit services: the main backend, the plan-info lookup and the offer
     * lookup, each taken from its own client when the instance is built.
     */
    private APIService apiService = RetrofitClient.getApiService();
    private APIServicePlanInfo apiServicePlanInfo = RetrofitClientPlanInfo.getApiService();
    private ApiServiceMoffer apiServiceMoffer = RetrofitClientMoffer.getApiService();

    /**
     * Shared spinner toggled by showProgress; only the single-Activity constructor creates it, so
     * showProgress needs that constructor.
     */
    private ProgressDialog progressDialog;
    /**
     * Title-less dialog holding the avl_loader layout, toggled by showProgressAlert.
     */
    private Dialog alertDialog;
    private ProgressUtil progressUtil;

    /**
     * Passed as the token argument of every plan-info and operator-by-number call on
     * apiServicePlanInfo.
     */
    public static final String TOKEN = "YOUR_PLAN_INFO_TOKEN";
    /**
     * Content type sent with the login, operator, recharge and balance calls; it is static and not
     * final, so a change made through any instance affects all of them.
     */
    public static String contentype = "application/json";
    /**
     * Last operator list received by getOperator or getAllOperatorandSettoActivity; both overwrite
     * it.
     */
    private ArrayList<Operator> operators;

    /**
     * Set only when the first constructor receives an Activity implementing the matching
     * interface; plan-info replies are dropped while the field is null.
     */
    PlanInfoView planInfoView;
    PlanInfoViewV3 planInfoViewV3;

    /**
     * Static amount read by the bill-fetch flow when its amount dialog closes; it must hold the
     * entered value by then, and every instance shares it.
     */
    public static String amount;
    private TextToSpeech tts;

    private List<ImageView> imageViews;
    private List<TextView> textViews;

    /**
     * List that getOperator fills for service codes "2", "3", "5", "6" and "7"; only the second
     * constructor supplies it.
     */
    private RecyclerView datalist;
    private OperatorRecyclerViewAdapter mAdapter;
    private OperatorPassInterface dataPassInterface;

    /**
     * Full constructor: besides the session, it keeps the plan-info views when the Activity
     * implements them and builds the progress dialog, the loader dialog and the ProgressUtil that
     * most network methods show and hide.
     */
    public RestServiceUrlImpl(Activity activity) {
        this.activity = activity;
        setSession(activity);
        if (activity instanceof PlanInfoView) {
            planInfoView = (PlanInfoView) activity;
        }
        if (activity instanceof PlanInfoViewV3) {
            planInfoViewV3 = (PlanInfoViewV3) activity;
        }
        progressDialog = new ProgressDialog(activity);
        alertDialog = new Dialog(activity);
        // The title feature must be dropped before setContentView, because Android throws when a
        // window feature is requested after content has been added.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.avl_loader);
        progressUtil = new ProgressUtil(activity);

    }

    /**
     * Operator-list constructor: keeps the RecyclerView that getOperator fills; it builds no
     * progress objects, so it fits only methods that need neither showProgress nor progressUtil.
     */
    public RestServiceUrlImpl(Activity activity, RecyclerView datalist) {
        this.activity = activity;
        this.datalist = datalist;
        setSession(activity);
        if (activity instanceof OperatorPassInterface) {
            dataPassInterface = (OperatorPassInterface) activity;
        }
    }

    /**
     * Constructor for the bottom-sheet path of getOperator, which reads textViews at indexes 1 and
     * 3 and imageViews at index 1, so the lists need at least four and two entries.
     */
    public RestServiceUrlImpl(Activity activity, List<ImageView> imageViews, List<TextView> textViews) {
        this.activity = activity;
        this.imageViews = imageViews;
        this.textViews = textViews;
        setSession(activity);
    }

    /**
     * Keeps a progress bar and form view alongside the session; like the other short constructors
     * it creates no dialogs.
     */
    public RestServiceUrlImpl(ProgressBar mProgressView, Activity activity, View mLoginFormView) {
        this.mProgressView = mProgressView;
        this.activity = activity;
        this.mLoginFormView = mLoginFormView;
        setSession(activity);
    }


    /**
     * Rebinds sessionManager to the given context and reloads hashMap from it; every constructor
     * calls it so request credentials are in place before any network method runs.
     */
    public void setSession(Activity ctx) {
        sessionManager = new SessionManager(ctx);
        hashMap = sessionManager.getUserDetails();
    }

    /**
     * Builds and shows a new non-cancelable spinner on each call, then styles the SpinKitView
     * found in the Activity's own layout, so the Activity must contain views with ids spin_kit and
     * name; the caller owns the returned dialog and must dismiss it.
     */
    public ProgressDialog showAlertProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        SpinKitView spinKitView = activity.findViewById(R.id.spin_kit);
        TextView textView = activity.findViewById(R.id.name);
        // Picks the SpinKit style by its enum position 11, so the look follows the library's enum
        // order.
        Style style = Style.values()[11];
        textView.setText(style.name());
        Sprite doubleBounce = SpriteFactory.create(style);
        spinKitView.setIndeterminateDrawable(doubleBounce);

        return progressDialog;
    }

    /**
     * Same styling, but the SpinKitView and label live in the dialog's own layout, so no Activity
     * views are needed; setCancelable is never called, so the dialog keeps Android's default and
     * can be closed with back.
     */
    public Dialog showCustomProgress() {
        Dialog progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.custom_loader_view_base);
        SpinKitView spinKitView = progressDialog.findViewById(R.id.spin_kit);
        TextView textView = progressDialog.findViewById(R.id.name);
        Style style = Style.values()[11];
        textView.setText("Please Wait");
        Sprite doubleBounce = SpriteFactory.create(style);
        spinKitView.setIndeterminateDrawable(doubleBounce);

        progressDialog.show();
        return progressDialog;
    }

    /**
     * Message-only spinner; params[0] is read unconditionally, so calling it with no arguments
     * throws ArrayIndexOutOfBoundsException, and extra arguments are ignored.
     */
    public ProgressDialog showAlertProgressDialog(String... params) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(params[0]);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Progress dialog from the SweetAlert library with a fixed bar colour; the caller dismisses
     * it.
     */
    public SweetAlertDialog showSweetAlert() {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }


    /**
     * Toggles the one shared progressDialog: true shows it and false cancels it, with title and
     * style reapplied each time. Because the dialog is shared, overlapping requests on one
     * instance all hide the same spinner when the first reply arrives.
     */
    public ProgressDialog showProgress(boolean visivility) {
        progressDialog.setTitle("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (visivility)
            progressDialog.show();
        else
            progressDialog.cancel();

        return progressDialog;
    }

    /**
     * Shows or dismisses the loader dialog built in the constructor and returns it so callers can
     * keep a handle.
     */
    public Dialog showProgressAlert(boolean visiblity) {
        if (visiblity) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
        return alertDialog;
    }


    /**
     * Sends the mobile and password with the session token to the login endpoint. Only a 200 reply
     * whose message equals "Login Successfully!" ignoring case saves a session; any other 200
     * reply closes the spinner and shows nothing, a non-200 reply toasts the raw error body, and a
     * network failure toasts a fixed message.
     */
    public void attemptLogin(String mobile, String pass) {

        final RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mobile, pass),
                new Token(sessionManager.getToken())));

        showProgress(true);
        // Retrofit on Android runs these callbacks on the main thread, which is why they can touch
        // dialogs, toasts and the Activity directly.
        apiService.authenticateLogin(contentype, requestApi).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    User user = response.body();
                    if (user.getMessage().equalsIgnoreCase("Login Successfully!")) {
                        Toast.makeText(activity, user.getMessage(), Toast.LENGTH_SHORT).show();
                        String text = activity.getString(R.string.welcome) + " " + activity.getString(R.string.to) + " " + activity.getString(R.string.app_name);
                        SessionManager sessionManager = new SessionManager(activity);

                        // The password typed in is written into the user details before saving, so
                        // later requests that read "pass" from the session send it; the agent code
                        // from the reply is also copied into the AEPS agent code field.
                        user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                        user.getUserDetails().setAepsAgentCode(user.getAgentcode());

                        // The session is stored with the logged-in flag set; nothing here
                        // navigates, so the calling screen decides what follows.
                        sessionManager.createLoginSession(true, user.getUserDetails());
                    }
                } else {
                    String errMsg;
                    try {
                        // The error body is read once as a string; an IOException while reading
                        // puts the exception message in the toast instead.
                        errMsg = response.errorBody().string();
                    } catch (IOException e) {
                        errMsg = e.getMessage();
                    }
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-login with the stored "mobile" and "pass" to refresh the saved user details. No spinner
     * is shown and network failures are ignored, but a non-200 reply still toasts the error body.
     */
    public void updateUserDetails() {
        String userid = hashMap.get("mobile");
        String pass = hashMap.get("pass");

        final RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userid, pass),
                new Token(sessionManager.getToken())));

        apiService.authenticateLogin(contentype, requestApi).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.code() == 200 && response.body() != null) {
                    User user = response.body();
                    if (user.getMessage().equalsIgnoreCase("Login Successfully!")) {
                        String text = activity.getString(R.string.welcome) + " " + activity.getString(R.string.to) + " " + activity.getString(R.string.app_name);
                        SessionManager sessionManager = new SessionManager(activity);

                        user.getUserDetails().setPassword(requestApi.getRequestInput().getAuthentication().getPassword());
                        user.getUserDetails().setAepsAgentCode(user.getAgentcode());

                        sessionManager.createLoginSession(true, user.getUserDetails());
                        // The bank detail list is only written to the log here.
                        ArrayList<BankDetails> bankDetails = user.getBankDetails();

                        Log.d("BankDetails :: ", new Gson().toJson(bankDetails));
                    }
                } else {
                    String errMsg;
                    try {
                        errMsg = response.errorBody().string();
                    } catch (IOException e) {
                        errMsg = e.getMessage();
                    }
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches operators for the service code in count and shows them by code: "1" and "4" open a
     * bottom sheet bound to the caller's text and image views, "2", "3", "5", "6" and "7" fill
     * datalist, and any other code only hands the list on through onDataOperatorPressed. For
     * example, count "4" with status "1" builds the sheet with textViews.get(1), textViews.get(3)
     * and imageViews.get(1).
     */
    public void getOperator(final String count) {

        final ProgressDialog sweetAlertDialog = showAlertProgressDialog();
        // Without a network the request is still sent; the spinner only changes to a cancelable
        // no-network message so the user can close it, and the failure callback dismisses it
        // later.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            sweetAlertDialog.setMessage("No Network Available");
            sweetAlertDialog.setCancelable(true);
        }

        final RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                new Getoperator(count)));

        apiService.getOperators(contentype, requestApi).enqueue(new Callback<Getoperator>() {
            @Override
            public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {

                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                if (response.code() == 200 && response.body() != null) {
                    // Status "1" means the list is usable; any other status toasts that the
                    // operator does not exist.
                    String status = response.body().getStatus();

                    if (status.equalsIgnoreCase("1")) {
                        operators = response.body().getOperator();

                        // Every successful list first goes to an Activity implementing
                        // OperatorPassInterface, so that screen receives it even for codes that
                        // build no view here.
                        onDataOperatorPressed(operators);

                        if (count.equals("1") || count.equals("4")) {

                            BottomSheetDialogFragment bottomSheetDialogFragment = MyBottomSheetDialogFragment.newInstance(operators,
                                    textViews.get(1), textViews.get(3), count, imageViews.get(1));
                            bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                            // The cast requires an AppCompatActivity, since the sheet is shown
                            // through its support fragment manager.
                            bottomSheetDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                        } else if (count.equals("3") || count.equals("2") || count.equals("5") || count.equals("6") || count.equals("7")) {


                            mAdapter = new OperatorRecyclerViewAdapter(activity, count, operators);
                            // The manager uses LinearLayoutManager's default vertical orientation.
                            LinearLayoutManager horizontalLayoutManager
                                    = new LinearLayoutManager(activity);
                            datalist.setLayoutManager(horizontalLayoutManager);
                            datalist.setItemAnimator(new DefaultItemAnimator());
                            datalist.setAdapter(mAdapter);
                        }
                    } else {
                        Toast.makeText(activity, "Operator does not exist", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String errMsg;
                    try {
                        errMsg = response.errorBody().string();
                    } catch (IOException e) {
                        errMsg = e.getMessage();
                    }
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Getoperator> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Operator fetch for recharge screens that checks the network first; with no network it
     * returns without showing anything. The Activity is cast to RechargeView before the request,
     * so the calling screen must implement it.
     */
    public void getOperatorList(String servicetype) {

        if (NetworkUtil.isNetworkAvailable(activity)) {
            final RechargeView rechargeView = (RechargeView) activity;

            HashMap<String, String> userDetail = sessionManager.getUserDetails();
            String userid = userDetail.get("userid");
            String pass = userDetail.get("pass");

            progressUtil.show();

            final RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(userid, pass),
                    new Getoperator(servicetype)));

            apiService.getOperators(contentype, requestApi).enqueue(new Callback<Getoperator>() {
                @Override
                public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {
                    progressUtil.hide();
                    // A non-200 reply only hides the spinner; a 200 reply whose status is not "1"
                    // shows a generic toast.
                    if (response.code() == 200 && response.body() != null) {
                        Getoperator resp = response.body();
                        if (resp.getStatus().equalsIgnoreCase("1")) {
                            ArrayList<Operator> operator = resp.getOperator();
                            Gson gson = new Gson();
                            rechargeView.showOperators(operator, servicetype);
                        } else {
                            Toast.makeText(activity, "Got Wrong Response", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Getoperator> call, Throwable t) {
                    // A network failure shows the custom alert and then closes the screen.
                    progressUtil.hide();
                    LoginActivity.showCustomAlert("Internal Server Error!", activity, activity.getLayoutInflater());
                    activity.finish();
                }
            });
        }
    }

    /**
     * Sends one recharge and, on status "1", saves the closing balance and shows
     * SuccessRechargeDialog with [message, mobile, amount, closing balance]; for example, an
     * amount of "199" that leaves 1024.5 gives [msg, number, "199", "1024.5"]. A refused or
     * non-200 reply toasts and finishes the Activity, and any exception while handling the reply
     * sends the user to MainActivity.
     */
    public void sendRechargeRequest(String mobile, String amount, String operatorcode, String servicetype) {
        progressUtil.show();
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                new Recharge(mobile, amount, operatorcode, servicetype)));

        // Values are read back from the built request so the log shows exactly what is sent.
        Log.d(TAG, "sendRechargeRequest: mobile=" + requestApi.getRequestInput().getRecharge().getMobile());
        Log.d(TAG, "sendRechargeRequest: amount=" + requestApi.getRequestInput().getRecharge().getAmount());
        Log.d(TAG, "sendRechargeRequest: operatorcode=" + requestApi.getRequestInput().getRecharge().getOperator());
        Log.d(TAG, "sendRechargeRequest: servicetype=" + requestApi.getRequestInput().getRecharge().getServiceType());

        apiService.sendRechargeRequst(contentype, requestApi).enqueue(new Callback<RechargeResponce>() {
            @Override
            public void onResponse(Call<RechargeResponce> call, Response<RechargeResponce> response) {
                try {
                    progressUtil.hide();
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getStatus().equals("1")) {
                            double balance = response.body().getClosingBalance();
                            String msg = response.body().getMessage();
                            ArrayList<String> details = new ArrayList<>();
                            details.add(msg);
                            details.add(requestApi.getRequestInput().getRecharge().getMobile());
                            details.add(requestApi.getRequestInput().getRecharge().getAmount());
                            details.add(String.valueOf(balance));

                            // The session balance is saved before the dialog opens, so any screen
                            // that reads it afterwards sees the new figure.
                            sessionManager.updateBalance(balance);

                            SuccessRechargeDialog successDialog = new SuccessRechargeDialog(activity, details);
                            successDialog.show();
                            successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            successDialog.setCancelable(false);
                        } else {
                            // A status other than "1" toasts the server message and closes the
                            // recharge screen.
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    } else {
                        String errMsg;
                        try {
                            errMsg = response.errorBody().string();
                        } catch (IOException e) {
                            errMsg = e.getMessage();
                        }
                        Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } catch (Exception e) {
                    Log.e("error_recharge", e.getMessage());
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is
                    // brought forward and the screens above it are cleared, instead of a new copy
                    // being stacked.
                    final Intent mainIntent = new Intent(activity, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(mainIntent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }

            @Override
            public void onFailure(Call<RechargeResponce> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refreshes the balance, using the fixed number in CheckBalance. On status "1" the wallet and
     * PAN wallet figures go to a ViewUpdatedBalance Activity and are saved to the session in
     * either case; any other result, including a network failure, leaves both unchanged without
     * telling the user.
     */
    public void getUpdatedBalance() {
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                new CheckBalance("0000000000")));
        apiService.checkUpdatedBalance(contentype, requestApi).enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equals("1")) {
                        if (activity instanceof ViewUpdatedBalance) {
                            ((ViewUpdatedBalance) activity).showUpdatedBalance(response.body().getWallet(), response.body().getPanwallet());
                        }
                        sessionManager.updateBalanceAndPanBalace(response.body().getWallet(), response.body().getPanwallet());

                        Log.e("Bal", response.body().getWallet() + " " + response.body().getPanwallet());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {

            }
        });
    }

    /**
     * Looks up mobile plans by operator name, circle name and number through the plan-info
     * service; the reply reaches planInfoView only when the first constructor found that
     * interface, and is otherwise discarded after the spinner hides.
     */
    public void getMobilePlanInfo(String operatorName, String circlename, String mobilenumber) {
        progressUtil.show();
        Gson gson = new Gson();
        Log.d("PlanInfoRequest :: ", operatorName + " " + circlename + " " + mobilenumber);
        apiServicePlanInfo.getMobilePlanInfo(operatorName, circlename, mobilenumber, TOKEN).enqueue(new Callback<PlanInfoResponseMobile>() {
            @Override
            public void onResponse(Call<PlanInfoResponseMobile> call, Response<PlanInfoResponseMobile> response) {
                progressUtil.hide();
                // The body is logged twice, through Log and through System.out, before it is
                // handed on.
                if (response.code() == 200 && response.body() != null && planInfoView != null) {
                    Log.d("OperatorInfo ::", gson.toJson(response.body()));
                    System.out.println(gson.toJson(response.body()));
                    planInfoView.setMobilePlanResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseMobile> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Version-3 plan lookup keyed by operator code and number and delivered to planInfoViewV3;
     * unlike the other two plan lookups, a network failure here also finishes the Activity.
     */
    public void getMobilePlanInfoV3(String operatorCode, String operatorNumber) {
        progressUtil.show();
        Gson gson = new Gson();
        Log.d("PlanInfoRequest :: ", operatorCode + " " + operatorNumber);
        apiServicePlanInfo.getMobilePlanInfoV3(operatorCode, operatorNumber, TOKEN).enqueue(new Callback<PlanInfoResponseMobileV3>() {
            @Override
            public void onResponse(Call<PlanInfoResponseMobileV3> call, Response<PlanInfoResponseMobileV3> response) {
                progressUtil.hide();
                if (response.code() == 200 && response.body() != null && planInfoViewV3 != null) {
                    Log.d("OperatorInfo ::", gson.toJson(response.body()));
                    System.out.println(gson.toJson(response.body()));
                    planInfoViewV3.setMobilePlanResponseV3(response.body());
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseMobileV3> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /**
     * DTH counterpart of getMobilePlanInfo with the same arguments and rules, delivered through
     * setDthPlanResponse.
     */
    public void getDthPlanInfo(String operatorName, String circlename, String mobilenumber) {
        progressUtil.show();
        Gson gson = new Gson();
        Log.d("PlanInfoRequest :: ", operatorName + " " + circlename + " " + mobilenumber);
        apiServicePlanInfo.getDthPlanInfo(operatorName, circlename, mobilenumber, TOKEN).enqueue(new Callback<PlanInfoResponseDth>() {
            @Override
            public void onResponse(Call<PlanInfoResponseDth> call, Response<PlanInfoResponseDth> response) {
                progressUtil.hide();
                if (response.code() == 200 && response.body() != null && planInfoView != null) {
                    Log.d("OperatorInfo ::", gson.toJson(response.body()));
                    System.out.println(gson.toJson(response.body()));
                    planInfoView.setDthPlanResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<PlanInfoResponseDth> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches offers for a number after mapping the operator name, ignoring case, to the offer
     * service's code; for example "idea" maps to "ID", and a name matched by no branch falls back
     * to "AT", the same as the first branch. The request carries the fixed offer-service
     * credentials instead of the user's.
     */
    public void getMofferInfo(String mobileNumber, String operatorCode) {
        progressUtil.show();
        String opCode = "";

        if (operatorCode.equalsIgnoreCase("AIRTEL"))
            opCode = "AT";
        else if (operatorCode.equalsIgnoreCase("IDEA"))
            opCode = "ID";
        else if (operatorCode.equalsIgnoreCase("VODAFONE"))
            opCode = "VF";
        else
            opCode = "AT";

        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication("YOUR_MOFFER_USER_ID", "YOUR_MOFFER_PASSWORD"),
                new RechargeOffer(mobileNumber, opCode)));
        apiServiceMoffer.getMofferInfo(requestApi).enqueue(new Callback<MPlanInfoMain>() {
            @Override
            public void onResponse(Call<MPlanInfoMain> call, Response<MPlanInfoMain> response) {
                // The spinner is hidden separately in each branch because a network failure takes
                // the other callback.
                if (response.code() == 200 && response.body() != null) {
                    progressUtil.hide();
                    // Status "1" passes the offers to a ViewMoffer Activity, "0" toasts a mismatch
                    // and closes the screen, and any other status leaves the screen as it is.
                    if (response.body().getStatus().equals("1")) {
                        MofferResponse mofferResponse = response.body().getMofferResponse();
                        if (activity instanceof ViewMoffer) {
                            ((ViewMoffer) activity).viewMoffer(mofferResponse.getMoffers());
                        }
                    } else if (response.body().getStatus().equals("0")) {
                        Toast.makeText(activity, "Operator and Number Didn't matched", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    progressUtil.hide();
                    Toast.makeText(activity, "Internal Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MPlanInfoMain> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * DTH offer lookup: opCode starts as "DT", but every branch reassigns it, so an unmatched name
     * ends as "AD", and two different names both map to "DT".
     */
    public void getMofferDth(String dthNumber, String dthOpCode) {
        progressUtil.show();
        String opCode = "DT";
        if (dthOpCode.equalsIgnoreCase("AIRTEL DTH"))
            opCode = "AD";
        else if (dthOpCode.equalsIgnoreCase("DISH TV"))
            opCode = "DT";
        else if (dthOpCode.equalsIgnoreCase("VIDEOCON D2H"))
            opCode = "VD";
        else if (dthOpCode.equalsIgnoreCase("ZING TV"))
            opCode = "DT";
        else
            opCode = "AD";

        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication("YOUR_MOFFER_USER_ID", "YOUR_MOFFER_PASSWORD"),
                new DTHOffer(dthNumber, opCode)));
        apiServiceMoffer.getMofferDth(requestApi).enqueue(new Callback<MPlanInfoMain>() {
            @Override
            public void onResponse(Call<MPlanInfoMain> call, Response<MPlanInfoMain> response) {
                if (response.code() == 200 && response.body() != null) {
                    progressUtil.hide();
                    if (response.body().getStatus().equals("1")) {
                        MofferResponse mofferResponse = response.body().getMofferResponse();
                        Gson gson = new Gson();
                        Log.d("MofferResponse:", gson.toJson(mofferResponse));
                        if (activity instanceof ViewMoffer) {
                            ((ViewMoffer) activity).viewMoffer(mofferResponse.getMoffers());
                        }
                    } else if (response.body().getStatus().equals("0")) {
                        Toast.makeText(activity, "Operator and Number Didn't matched", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    progressUtil.hide();
                    Toast.makeText(activity, "Internal Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MPlanInfoMain> call, Throwable t) {
                progressUtil.hide();
                Toast.makeText(activity, "Failed to get response", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Detects the operator for a mobile number without showing progress. Found operator info goes
     * to a SetOperator Activity, a reply without it toasts, a non-200 reply is ignored, and a
     * network failure closes the screen.
     */
    public void getOperatorByNumber(String mobile) {
        apiServicePlanInfo.getOperatorNameByNumber(mobile, TOKEN).enqueue(new Callback<OperatorInfoMain>() {
            @Override
            public void onResponse(Call<OperatorInfoMain> call, Response<OperatorInfoMain> response) {
                if (response.code() == 200 && response.body() != null) {
                    OperatorInfoMain body = response.body();
                    // A 200 reply can still lack operator info, so the op info object is tested
                    // instead of the status.
                    if (body.getOpInfo() != null) {
                        Gson gson = new Gson();
                        Log.d("OperatorName: ", gson.toJson(body));
                        if (activity instanceof SetOperator) {
                            ((SetOperator) activity).setOperator(body.getOpInfo());
                        }
                    } else {
                        Toast.makeText(activity, "Operator not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OperatorInfoMain> call, Throwable t) {
                Toast.makeText(activity, "Wrong input", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /**
     * Sends the same operator request as getOperator, but the list goes only to a SetoperatorList
     * Activity and no views are built; it still uses showAlertProgressDialog, so the Activity
     * needs the spin_kit and name views.
     */
    public void getAllOperatorandSettoActivity(String servicetype) {
        final Gson gson = new Gson();
        final ProgressDialog sweetAlertDialog = showAlertProgressDialog();
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            sweetAlertDialog.setMessage("No Network Available");
            sweetAlertDialog.setCancelable(true);
        }

        final RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                new Getoperator(servicetype)));

        apiService.getOperators(contentype, requestApi).enqueue(new Callback<Getoperator>() {
            @Override
            public void onResponse(Call<Getoperator> call, Response<Getoperator> response) {

                // Gson writes a null body as the text null, so this log line does not throw before
                // the null check below.
                Log.d("Quikpay Response:: ", gson.toJson(response.body()));
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                if (response.code() == 200 && response.body() != null) {
                    String status = response.body().getStatus();

                    if (status.equalsIgnoreCase("1")) {
                        operators = response.body().getOperator();
                        if (activity instanceof SetoperatorList) {
                            ((SetoperatorList) activity).setOperatorList(operators);
                        }
                    } else {
                        Toast.makeText(activity, "Operator does not exist", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String errMsg;
                    try {
                        errMsg = response.errorBody().string();
                    } catch (IOException e) {
                        errMsg = e.getMessage();
                    }
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Getoperator> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismiss();
                }
                Toast.makeText(activity, "Internal Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hands the list to the Activity when it implements OperatorPassInterface; the log line calls
     * size(), so a null list throws here before the hand-off.
     */
    public void onDataOperatorPressed(ArrayList<Operator> operators) {
        Log.w(TAG, "getOperatorList: " + operators.size());
        OperatorPassInterface opi = null;
        if (activity instanceof OperatorPassInterface) {
            opi = (OperatorPassInterface) activity;
        }
        if (opi != null) {
            opi.getOperatorList(operators);
        }
    }

    /**
     * Fetches a utility bill and branches on its status: "1" shows the bill with a Pay button that
     * pays the fetched due amount, "0" shows the server message and closes on OK, and "2" asks for
     * an amount and pays it through doopmeBillPay. A non-200 reply, a null status, any other
     * status or a network failure only hides the spinner.
     */
    public void doopmeBBPSBillFetch(final String op, final String consumerNumber, final String mobile, final String customerName, final String duedate) {

        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                new BBPSBillFetch(op, consumerNumber, mobile)));

        progressUtil.show();
        apiService.doopmeBBPSBillFetch(requestApi).enqueue(new Callback<BBPSUtilityResponse>() {
            @Override
            public void onResponse(Call<BBPSUtilityResponse> call, Response<BBPSUtilityResponse> response) {
                progressUtil.hide();
                Log.e("doopmeBBPSBillFetch", "onResponse: " + new Gson().toJson(response.body()));
                // The null-status test lets the equals checks below run without throwing.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("1")) {
                        final BBPSUtilityResponse bbpsUtilityResponse = response.body();

                        new AlertDialog.Builder(activity).setTitle("Bill Status")
                                .setMessage("ConsumerId: " + bbpsUtilityResponse.getConsumerNumber() +
                                        "\nDue Date: " + bbpsUtilityResponse.getDueDate() + "\nBill Date: " + bbpsUtilityResponse.getBillDate()
                                        + "\nConsumer: " + bbpsUtilityResponse.getCustName() + "\nAmount: " + bbpsUtilityResponse.getDueAmount() + "\n")
                                .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Pay builds the payment from the fetch reply instead of
                                        // user input: the customer name, due amount and bill date
                                        // all come from bbpsUtilityResponse, with "APPS" as the
                                        // fixed channel value.
                                        progressUtil.show();
                                        RequestApi requestApi1 = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")),
                                                new BBPSBillPay(op, consumerNumber, mobile, bbpsUtilityResponse.getCustName(), String.valueOf(bbpsUtilityResponse.getDueAmount()), "APPS", bbpsUtilityResponse.getBillDate())));

                                        apiService.doopmeBBPSBillPay(requestApi1).enqueue(new Callback<BBPSUtilityResponse>() {
                                            @Override
                                            public void onResponse(Call<BBPSUtilityResponse> call, Response<BBPSUtilityResponse> response) {
                                                Log.i(TAG, "onResponse: " + new Gson().toJson(response.body()));
                                                // Only the status code is tested in this callback;
                                                // the body is then read without a null test.
                                                if (response.code() == 200) {
                                                    progressUtil.hide();
                                                    ArrayList<String> details = new ArrayList<>();
                                                    details.add(response.body().getMessage());
                                                    details.add(consumerNumber);
                                                    details.add(String.valueOf(bbpsUtilityResponse.getDueAmount()));

                                                    String status = response.body().getStatus();
                                                    // Status "1" shows and stores the new closing
                                                    // balance, status "0" shows the stored "dmrutilbal"
                                                    // value unchanged, and any other status leaves the
                                                    // list with three entries: message, consumer number
                                                    // and amount.
                                                    if (status.equalsIgnoreCase("1")) {
                                                        double closingbalance = response.body().getClosingBalance();
                                                        details.add(String.valueOf(closingbalance));
                                                        sessionManager.updateDmrBalance(closingbalance);
                                                    } else if (status.equalsIgnoreCase("0")) {
                                                        details.add(String.valueOf(hashMap.get("dmrutilbal")));
                                                    }
                                                    SuccessRechargeDialog successDialog = new SuccessRechargeDialog(activity, details);
                                                    successDialog.show();
                                                    successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    successDialog.setCancelable(false);
                                                } else {
                                                    progressUtil.hide();
                                                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<BBPSUtilityResponse> call, Throwable t) {
                                                progressUtil.hide();
                                                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Cancel closes the whole screen, not only the dialog.
                                        activity.finish();
                                    }
                                }).setCancelable(false).show();
                    } else if (response.body().getStatus().equals("0")) {
                        final BBPSUtilityResponse bbpsUtilityResponse = response.body();
                        new AlertDialog.Builder(activity).setTitle("Bill Status")
                                .setMessage(bbpsUtilityResponse.getMessage())
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        activity.finish();
                                    }
                                }).setCancelable(false).show();
                    } else if (response.body().getStatus().equals("2")) {
                        final BBPSUtilityResponse bbpsUtilityResponse = response.body();
                        AmountEnterDialog amountEnterDialog = new AmountEnterDialog(activity);
                        amountEnterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Payment starts when the amount dialog is dismissed, however that
                                // happens. It sends the static amount field, since this method has
                                // no amount parameter, together with the operator and consumer
                                // number echoed in the fetch reply.
                                doopmeBillPay(bbpsUtilityResponse.getOperator(), bbpsUtilityResponse.getConsumerNumber(), mobile, customerName, amount, duedate);
                            }
                        });
                        amountEnterDialog.setCancelable(false);
                        amountEnterDialog.show();

                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSUtilityResponse> call, Throwable t) {
                progressUtil.hide();
            }
        });
    }

    /**
     * Pays a bill for an entered amount with showProgress as the spinner. On a 200 reply with a
     * body, the success dialog gets [message, consumer number, amount, balance] under the same
     * status rules as the Pay button path; any other reply finishes the Activity, while a network
     * failure only toasts.
     */
    public void doopmeBillPay(String op, String consumerNumber, String mobile, String name, String amount, String duedate) {

        showProgress(true);

        RequestApi requestApi1 = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),
                hashMap.get("pass")), new BBPSBillPay(op, consumerNumber, mobile, name, amount, "APPS", duedate)));
        apiService.doopmeBBPSBillPay(requestApi1).enqueue(new Callback<BBPSUtilityResponse>() {
            @Override
            public void onResponse(Call<BBPSUtilityResponse> call, Response<BBPSUtilityResponse> response) {

                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    ArrayList<String> details = new ArrayList<>();
                    details.add(response.body().getMessage());
                    details.add(consumerNumber);
                    details.add(amount);

                    String status = response.body().getStatus();
                    if (status.equalsIgnoreCase("1")) {
                        double closingbalance = response.body().getClosingBalance();
                        details.add(String.valueOf(closingbalance));
                        sessionManager.updateDmrBalance(closingbalance);
                    } else if (status.equalsIgnoreCase("0")) {
                        details.add(String.valueOf(hashMap.get("dmrutilbal")));
                    }
                    SuccessRechargeDialog successDialog = new SuccessRechargeDialog(activity, details);
                    successDialog.show();
                    successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    successDialog.setCancelable(false);

                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<BBPSUtilityResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * PAN agency application. The PAN methods use the separate pan.reqests request classes, hence
     * the fully qualified names. A 200 reply with a body goes to an AgencyRequestResponseView
     * Activity whatever its status; other replies toast and finish the screen, and a network
     * failure only toasts.
     */
    public void agencyRequest(String organization, String name, String address, String mobile, String pan, String aadhaar, String email) {
        showProgress(true);
        com.finance.softmint.model.pan.reqests.RequestApi requestApi = new com.finance.softmint.model.pan.reqests.RequestApi(
                new com.finance.softmint.model.pan.reqests.RequestInput(new com.finance.softmint.model.pan.reqests.Authentication(hashMap.get("userid"),
                        hashMap.get("pass")),
                        new AgencyRequest(organization, name, address, mobile, pan, aadhaar, email)));
        apiService.agencyRequestapp(requestApi).enqueue(new Callback<AgencyResponse>() {
            @Override
            public void onResponse(Call<AgencyResponse> call, Response<AgencyResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    if (activity instanceof AgencyRequestResponseView) {
                        ((AgencyRequestResponseView) activity).showAgencyResponse(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<AgencyResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Coupon request with the same pattern as agencyRequest, delivered through
     * CouponRequestReponseView.showCouponReport.
     */
    public void couponRequest(String coupon, String name, String mobile, String email) {
        showProgress(true);
        com.finance.softmint.model.pan.reqests.RequestApi requestApi = new com.finance.softmint.model.pan.reqests.RequestApi(
                new com.finance.softmint.model.pan.reqests.RequestInput(new com.finance.softmint.model.pan.reqests.Authentication(hashMap.get("userid"),
                        hashMap.get("pass")),
                        new CouponRequest(coupon, name, mobile, email)));
        apiService.couponRequestapp(requestApi).enqueue(new Callback<CouponResponse>() {
            @Override
            public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    if (activity instanceof CouponRequestReponseView) {
                        ((CouponRequestReponseView) activity).showCouponReport(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CouponResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Agency report for a date range and Aadhaar number with the same reply rules, delivered
     * through AgencyReportResponseView.
     */
    public void agencyreport(String from, String to, String aadhaar) {
        showProgress(true);
        com.finance.softmint.model.pan.reqests.RequestApi requestApi = new com.finance.softmint.model.pan.reqests.RequestApi(
                new com.finance.softmint.model.pan.reqests.RequestInput(new com.finance.softmint.model.pan.reqests.Authentication(hashMap.get("userid"),
                        hashMap.get("pass")),
                        new AgencyReport(from, to, aadhaar)));
        apiService.agencyreportapp(requestApi).enqueue(new Callback<AgencyReportRespmain>() {
            @Override
            public void onResponse(Call<AgencyReportRespmain> call, Response<AgencyReportRespmain> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    if (activity instanceof AgencyReportResponseView) {
                        ((AgencyReportResponseView) activity).showAgencyReport(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<AgencyReportRespmain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Coupon report for a range and coupon id; a PanReportController Activity receives the body
     * with 0 as the second argument.
     */
    public void couponreport(String from, String to, String couponid) {
        showProgress(true);
        com.finance.softmint.model.pan.reqests.RequestApi requestApi = new com.finance.softmint.model.pan.reqests.RequestApi(
                new com.finance.softmint.model.pan.reqests.RequestInput(new com.finance.softmint.model.pan.reqests.Authentication(hashMap.get("userid"),
                        hashMap.get("pass")),
                        new CouponReport(from, to, couponid)));
        apiService.couponreportapp(requestApi).enqueue(new Callback<CouponReportRespMain>() {
            @Override
            public void onResponse(Call<CouponReportRespMain> call, Response<CouponReportRespMain> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    if (activity instanceof PanReportController) {
                        ((PanReportController) activity).showCouponReport(response.body(), 0);
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CouponReportRespMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Password reset request that carries only the mobile number, with no credentials. Status "1"
     * and "0" both toast the server message, a reply with another status or a null message shows
     * nothing, and an unreadable error body closes the screen.
     */
    public void forgotPassword(String mobile) {
        RequestApi requestApi = new RequestApi(new RequestInput(mobile));
        showProgress(true);
        apiService.forgotPassword(requestApi).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    ForgotPasswordResponse body = response.body();
                    // Both branches need a non-null message, so a status reply without one ends
                    // silently after the spinner hides.
                    if (body.getStatus() != null && body.getStatus().equalsIgnoreCase("1") && body.getMessage() != null) {
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (body.getStatus() != null && body.getStatus().equalsIgnoreCase("0") && body.getMessage() != null) {
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showProgress(false);
                    try {
                        Toast.makeText(activity, response.errorBody().string(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's coupon ids with an empty CouponId payload and passes the reply to a
     * CouponUserListView Activity.
     */
    public void fetchCouponId() {
        showProgress(true);
        com.finance.softmint.model.pan.reqests.RequestApi requestApi = new com.finance.softmint.model.pan.reqests.RequestApi(
                new com.finance.softmint.model.pan.reqests.RequestInput(new com.finance.softmint.model.pan.reqests.Authentication(
                        hashMap.get("userid"),
                        hashMap.get("pass")),
                        new CouponId()));
        apiService.fetchCouponIdapp(requestApi).enqueue(new Callback<CouponUserListMain>() {
            @Override
            public void onResponse(Call<CouponUserListMain> call, Response<CouponUserListMain> response) {
                if (response.code() == 200 && response.body() != null) {
                    showProgress(false);
                    if (activity instanceof CouponUserListView) {
                        ((CouponUserListView) activity).showCouponUserList(response.body());
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CouponUserListMain> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's bank accounts; only status "1" with a non-empty list reaches a
     * BankDetailsView Activity, and every other result just hides the spinner.
     */
    public void getSelfBankDetails() {
        showProgress(true);
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),
                hashMap.get("pass"))));
        apiService.getUserBankDetails(requestApi).enqueue(new Callback<UserBankDetailsResposne>() {
            @Override
            public void onResponse(Call<UserBankDetailsResposne> call, Response<UserBankDetailsResposne> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus().equals("1") && response.body().getList() != null && response.body().getList().size() != 0) {
                        if (activity instanceof BankDetailsView) {
                            ((BankDetailsView) activity).showAccountList(response.body().getList());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserBankDetailsResposne> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                showProgress(false);
            }
        });
    }

    /**
     * Requests a mini statement with a request built by the caller. Response code 300 with data
     * goes to a ChooseScanner Activity, code 687 opens the registration dialog, and any other code
     * toasts the response message; non-200 replies and network failures only hide the spinner.
     */
    public void getMinistatement(MiniStatementRequest request) {
        showProgress(true);
        apiService.getminiStatements(request).enqueue(new Callback<NewMiniStatementResponse>() {
            @Override
            public void onResponse(Call<NewMiniStatementResponse> call, Response<NewMiniStatementResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    NewMiniStatementResponse newMiniStatementResponse = response.body();
                    if (newMiniStatementResponse.getRespCode() == 300) {
                        if (newMiniStatementResponse.getData() != null) {
                            if (activity instanceof ChooseScanner) {
                                ((ChooseScanner) activity).getResponse(newMiniStatementResponse.getData());
                            }
                        }
                    } else if (newMiniStatementResponse.getRespCode() == 687) {
                        // Agent is not registered with Yes Bank yet; ask for the mobile numbers and register
                        RegisterYesBankDialog yesBankDialog = new RegisterYesBankDialog(activity);
                        // Once the AEPS number is entered, the dialog closes and registration
                        // pairs the session's primary mobile with that number; the name argument
                        // is not used.
                        yesBankDialog.setSetOnClickMobile(new RegisterYesBankDialog.SetOnClickMobile() {
                            @Override
                            public void onClickAepsMobile(String name, String aepsMob) {
                                yesBankDialog.dismiss();
                                registerYesBank(sessionManager.getUserDetails().get("mobile"), aepsMob);
                            }
                        });
                        yesBankDialog.show();
                    } else {
                        // Concatenating with an empty string turns a null message into the text
                        // null instead of throwing.
                        Toast.makeText(activity, "" + newMiniStatementResponse.getRespMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMiniStatementResponse> call, Throwable t) {
                showProgress(false);
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Registers the agent's primary and AEPS mobile numbers with credentials read again from the
     * session. Status "1" toasts the server message and finishes the Activity, any other status
     * shows a generic message, and a non-200 reply only hides the spinner.
     */
    private void registerYesBank(String primaryMob, String aepsMob) {
        showProgress(true);
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"), sessionManager.getUserDetails().get("pass")),
                new YesBankRegistration(primaryMob, aepsMob)));
        apiService.yesbankRegister(requestApi).enqueue(new Callback<YesBankRegisterResponse>() {
            @Override
            public void onResponse(Call<YesBankRegisterResponse> call, Response<YesBankRegisterResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        Toast.makeText(activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "Something went wrong....", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<YesBankRegisterResponse> call, Throwable t) {
                showProgress(false);
                Toast.makeText(activity, "Something went wrong....", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches micro ATM transactions for a date range and passes them to the Activity in reversed
     * order. The Activity must implement IReportData, since it is cast before the null test, and
     * MATMReport receives the to date before the from date.
     */
    public void getReports(String from, String to) {
        showProgress(true);
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"),
                sessionManager.getUserDetails().get("pass")), new MATMReport(to, from)));
        apiService.getmatmReport(requestApi).enqueue(new Callback<MicroReportResponse>() {
            @Override
            public void onResponse(Call<MicroReportResponse> call, Response<MicroReportResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        IReportData iReportData = (IReportData) activity;
                        if (iReportData != null) {
                            // Collections.reverse works in place, so the list inside the reply
                            // object is reversed as well.
                            Collections.reverse(response.body().getMicroreport());
                            iReportData.report(response.body().getMicroreport());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MicroReportResponse> call, Throwable t) {
                showProgress(false);
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Checks whether a remitter mobile is registered for the transfer service and hands the whole
     * reply to an OpenBankCheckUserIMPSResult Activity. showDialog calls it again after a
     * successful beneficiary check or delete, so the screen reloads.
     */
    public void checkOpenBankIMPSUser(String mobile) {
        progressUtil.show();
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"),
                sessionManager.getUserDetails().get("pass")), new CheckuserOPEN(mobile)));

        apiService.checkRemitterOpenBank(requestApi).enqueue(new Callback<CheckRemitterResponse>() {
            @Override
            public void onResponse(Call<CheckRemitterResponse> call, Response<CheckRemitterResponse> response) {
                progressUtil.hide();
                // The reply goes on whatever its status; the Activity decides how to read it.
                if (response.code() == 200 && response.body() != null) {
                    OpenBankCheckUserIMPSResult result = (OpenBankCheckUserIMPSResult) activity;
                    if (result != null) {
                        result.checkUserResult(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckRemitterResponse> call, Throwable t) {
                progressUtil.hide();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Registers a remitter with the OTP the user entered; no spinner is shown, and a reply with a
     * body goes to an OpenbankIAddRem Activity.
     */
    public void OpenBankRegisterRemitter(String mobile, String name, String otp) {
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"),
                sessionManager.getUserDetails().get("pass")), new RemitterRegisterOPEN(mobile, name, otp)));

        apiService.remitterRegisterOpenBank(requestApi).enqueue(new Callback<RegisterRemitterResponse>() {
            @Override
            public void onResponse(Call<RegisterRemitterResponse> call, Response<RegisterRemitterResponse> response) {
                // isSuccessful accepts any 2xx code, while most methods here test for exactly 200.
                if (response.isSuccessful() && response.body() != null) {
                    OpenbankIAddRem iAddRem = (OpenbankIAddRem) activity;
                    if (iAddRem != null) {
                        iAddRem.showAddRemResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterRemitterResponse> call, Throwable t) {
                Toast.makeText(activity, "Server response error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers a beneficiary from a request built by the caller; the try block only covers
     * building and enqueueing the call, because the callbacks run later, outside it.
     */
    public void OpenBankAddBeneficiary(RequestApi requestApi) {
        try {
            apiService.beneficiaryRegisterOpenBank(requestApi).enqueue(new Callback<BeneficiaryRegisterResponse>() {
                @Override
                public void onResponse(Call<BeneficiaryRegisterResponse> call, Response<BeneficiaryRegisterResponse> response) {
                    // A 2xx reply with a body goes to an OpenBankAddBenResponse Activity whatever
                    // its status; a network failure shows the exception message in a custom alert.
                    if (response.isSuccessful() && response.body() != null) {
                        OpenBankAddBenResponse benResponse = (OpenBankAddBenResponse) activity;
                        if (benResponse != null) {
                            benResponse.successResponse(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BeneficiaryRegisterResponse> call, Throwable t) {
                    CustomAlert.showCustomAlert(t.getMessage(), activity, activity.getLayoutInflater());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a money transfer and, on a 200 reply with a status, opens DetailsReportActivity with
     * an eight-entry receipt and closes this screen. For example, send type "4" with status "1"
     * gives [remitter mobile, name, mobile, account, "IMPS", amount, status code, IFSC].
     */
    public void payDmrPaymentOpenBank(RequestApi requestApi) {
        progressUtil.show();
        try {
            apiService.moneyTransferOpenBank(requestApi).enqueue(new Callback<MoneyTransferOpenResponse>() {
                @Override
                public void onResponse(Call<MoneyTransferOpenResponse> call, Response<MoneyTransferOpenResponse> response) {
                    progressUtil.hide();
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() != null) {
                        final ArrayList<String> list = new ArrayList<>();
                        list.add(requestApi.getRequestInput().getMoneytransferOPEN().getRemmobile());
                        list.add(requestApi.getRequestInput().getMoneytransferOPEN().getName());
                        list.add(requestApi.getRequestInput().getMoneytransferOPEN().getMobile());
                        list.add(requestApi.getRequestInput().getMoneytransferOPEN().getAccount());

                        // Send type "4" is labelled IMPS, and every other value is labelled NEFT.
                        if (requestApi.getRequestInput().getMoneytransferOPEN().getmSendType().equalsIgnoreCase("4"))
                            list.add("IMPS");
                        else
                            list.add("NEFT");

                        list.add(requestApi.getRequestInput().getMoneytransferOPEN().getAmount());

                        // Any status other than "1" still opens the receipt, with "Failed" in the
                        // status slot.
                        if (response.body().getStatus().equalsIgnoreCase("1"))
                            list.add(response.body().getmStatusCode());
                        else
                            list.add("Failed");

                        list.add(requestApi.getRequestInput().getMoneytransferOPEN().getIfsc());

                        final Intent intent = new Intent(activity, DetailsReportActivity.class);

                        // The list travels as the "Data" extra, with FLAG set to true.
                        intent.putExtra("FLAG", true);
                        intent.putExtra("Data", list);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        CustomAlert.showCustomAlert("Failed to get Response", activity, activity.getLayoutInflater());
                    }
                }

                @Override
                public void onFailure(Call<MoneyTransferOpenResponse> call, Throwable t) {
                    progressUtil.hide();
                    CustomAlert.showCustomAlert("Server Error!", activity, activity.getLayoutInflater());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates a beneficiary and reports through showDialog. Status "1" marks the dialog so that
     * its OK re-runs checkOpenBankIMPSUser for the remitter mobile; every other outcome, including
     * a network failure, shows a plain dialog with the message.
     */
    public void verifyBenOpen(RequestApi requestApi, String mobile) {
        showProgress(true);
        apiService.veriftBOpenBan(requestApi).enqueue(new Callback<OpenBenValidateResponse>() {
            @Override
            public void onResponse(Call<OpenBenValidateResponse> call, Response<OpenBenValidateResponse> response) {
                showProgress(false);
                // A status of "0" with a message and any other body lead to the same plain dialog,
                // so only "1" changes what OK does.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        showDialog(activity, response.body().getMessage(), true, mobile);
                    } else if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("0") && response.body().getMessage() != null) {
                        showDialog(activity, response.body().getMessage(), false, mobile);
                    } else {
                        showDialog(activity, response.body().getMessage(), false, mobile);
                    }
                } else {
                    showDialog(activity, "Failed to get Response", false, mobile);
                }
            }

            @Override
            public void onFailure(Call<OpenBenValidateResponse> call, Throwable t) {
                showProgress(false);
                Log.d(TAG, "onFailure() returned: " + t.getMessage());
                showDialog(activity, t.getMessage(), false, mobile);
            }
        });
    }

    /**
     * Deletes a beneficiary with the same dialog rules: status "1" reloads the remitter after OK,
     * any other non-null status shows the server message, and a missing status or non-200 reply
     * shows a fixed message.
     */
    public void deleteOpenBen(RequestApi requestApi, String mobile) {
        showProgress(true);
        apiService.deleteBenOpenBank(requestApi).enqueue(new Callback<DeleteBeneficiaryResponse>() {
            @Override
            public void onResponse(Call<DeleteBeneficiaryResponse> call, Response<DeleteBeneficiaryResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        showDialog(activity, response.body().getMessage(), true, mobile);
                    } else if (response.body().getStatus() != null) {
                        showDialog(activity, response.body().getMessage(), false, mobile);
                    } else {
                        showDialog(activity, "Failed to get Response", false, mobile);
                    }
                } else {
                    showDialog(activity, "Failed to get Response", false, mobile);
                }
            }

            @Override
            public void onFailure(Call<DeleteBeneficiaryResponse> call, Throwable t) {
                showProgress(false);
                showDialog(activity, t.getMessage(), false, mobile);
            }
        });
    }

    /**
     * Fetches the micro ATM device price. Status "1" goes to a BookMATMResult Activity, another
     * status shows the server message in a custom alert, and a non-200 reply or network failure
     * shows a fixed one.
     */
    public void fetchATMPrice() {
        showProgress(true);
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(sessionManager.getUserDetails().get("userid"), sessionManager.getUserDetails().get("pass"))));
        apiService.fetchATMPrice(requestApi).enqueue(new Callback<FetchMicroAtmPriceResponse>() {
            @Override
            public void onResponse(Call<FetchMicroAtmPriceResponse> call, Response<FetchMicroAtmPriceResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        // The cast requires the Activity to implement BookMATMResult; the null
                        // test only covers a null activity.
                        BookMATMResult bookMATMResult = (BookMATMResult) activity;
                        if (bookMATMResult != null) {
                            bookMATMResult.result(response.body());
                        }
                    } else {
                        CustomAlert.showCustomAlert(response.body().getMessage(), activity, activity.getLayoutInflater());
                    }
                } else {
                    CustomAlert.showCustomAlert("Failed to get Response", activity, activity.getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<FetchMicroAtmPriceResponse> call, Throwable t) {
                showProgress(false);
                CustomAlert.showCustomAlert("Failed to get Response", activity, activity.getLayoutInflater());
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Books the device with a request built by the caller and reports through the same
     * BookMATMResult.result callback as fetchATMPrice, so the Activity has to tell the two replies
     * apart itself.
     */
    public void bookATM(RequestApi requestApi) {
        showProgress(true);
        apiService.bookMATM(requestApi).enqueue(new Callback<FetchMicroAtmPriceResponse>() {
            @Override
            public void onResponse(Call<FetchMicroAtmPriceResponse> call, Response<FetchMicroAtmPriceResponse> response) {
                showProgress(false);
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        BookMATMResult bookMATMResult = (BookMATMResult) activity;
                        if (bookMATMResult != null) {
                            bookMATMResult.result(response.body());
                        }
                    } else {
                        CustomAlert.showCustomAlert(response.body().getMessage(), activity, activity.getLayoutInflater());
                    }
                } else {
                    CustomAlert.showCustomAlert("Failed to get Response", activity, activity.getLayoutInflater());
                }
            }

            @Override
            public void onFailure(Call<FetchMicroAtmPriceResponse> call, Throwable t) {
                showProgress(false);
                CustomAlert.showCustomAlert("Failed to get Response", activity, activity.getLayoutInflater());
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Non-cancelable alert with a fixed title. When isValidate is true, OK also reloads the
     * remitter through checkOpenBankIMPSUser, which shows progressUtil, so this path needs the
     * full constructor.
     */
    private void showDialog(Activity ct, String msg, boolean isValidate, String mobile) {
        new android.app.AlertDialog.Builder(ct)
                .setTitle("Payline")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isValidate)
                            checkOpenBankIMPSUser(mobile);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
