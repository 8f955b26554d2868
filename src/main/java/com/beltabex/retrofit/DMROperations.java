package com.beltabex.retrofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.adapter.NewIMPSReportRecycler;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.skypointimps.Fetchbank;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.bean.skypointimps.responce.ListItem;
import com.beltabex.utils.ImpsSession;
import com.finance.softmint.icici_imps.model.Authentication;
import com.finance.softmint.icici_imps.model.RequestApi;
import com.finance.softmint.icici_imps.model.RequestInput;
import com.finance.softmint.icici_imps.model.add_ben.ICICIBeneficiary;
import com.finance.softmint.icici_imps.model.checkUser.ICICIUser;
import com.finance.softmint.icici_imps.model.register.ICICIRemitterRegister;
import com.finance.softmint.icici_imps.model.report.DmrReport;
import com.finance.softmint.icici_imps.model.transfermoney.ICICIPayment;
import com.finance.softmint.icici_imps.model.verify.OTPVerify;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The IMPS calls of the beltabex screens, in the request format of the ICICI twin: remitter
 * lookup, registration and OTP, banks, beneficiaries, transfers and the transfer report.
 */
public class DMROperations {

    public static String contentype = "application/json";
    /** The IMPS API; read by each new instance. */
    public static String baseUrl = "https://imps.payments.example/rest/";

    interface Api {
        @POST("checkuserAndroid")
        Call<JsonObject> checkuser(@Body RequestApi requestApi);

        @POST("registerAndroid")
        Call<JsonObject> registerRem(@Body RequestApi requestApi);

        @POST("otpverifyAndroid")
        Call<JsonObject> verifyRem(@Body RequestApi requestApi);

        @POST("fetchbank")
        Call<JsonObject> fetchbank(@Body RequestApi requestApi);

        @POST("newBeneficiary")
        Call<JsonObject> addBen(@Body RequestApi requestApi);

        @POST("paymentAndroid")
        Call<JsonObject> transferMoney(@Body RequestApi requestApi);

        @POST("dmrReportAndroid")
        Call<JsonObject> dmrReport(@Body RequestApi requestApi);
    }

    private interface Reply {
        void onReply(JsonObject body);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Api api = new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    private final Activity activity;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private RelativeLayout layoutdmrreport;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private TextInputLayout textInputLayoutFname, textInputLayoutLname;
    private Button button;

    public DMROperations(Activity activity, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout layoutdmrreport) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.layoutdmrreport = layoutdmrreport;
    }

    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
    }

    /** The name fields and the register button are shown when the remitter is unknown. */
    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, TextInputLayout textInputLayoutFname,
                         TextInputLayout textInputLayoutLname, Button button) {
        this(activity, avLoadingIndicatorView);
        this.textInputLayoutFname = textInputLayoutFname;
        this.textInputLayoutLname = textInputLayoutLname;
        this.button = button;
    }

    /** "1" opens the transfer screen with the beneficiaries and banks, "2" asks for the OTP, "0" offers registration. */
    public void skypointcheckuserAndroid(final String mobile) {
        send(api.checkuser(new RequestApi(new RequestInput(session(), new ICICIUser(mobile)))), body -> {
            String status = body.get("status").getAsString();
            if (status.equals("1")) {
                JsonObject detail = body.getAsJsonObject("RemitterDetail");
                ArrayList<BeneficiaryList> beneficiaries = new Gson().fromJson(detail.get("BeneficiaryList"),
                        new TypeToken<ArrayList<BeneficiaryList>>() {}.getType());
                Intent intent = new Intent(activity, ImpsTransferBalance.class);
                intent.putParcelableArrayListExtra("parceloutput", beneficiaries);
                intent.putExtra("mobile", mobile);
                intent.putExtra("remitterid", detail.get("id").getAsString());
                openWithBanks(intent);
            } else if (status.equals("2")) {
                askOtp(mobile);
            } else if (status.equals("0")) {
                textInputLayoutFname.setVisibility(View.VISIBLE);
                textInputLayoutLname.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
            } else {
                toast(body);
            }
        });
    }

    public void skypointRegisterRemitter(String firstName, String lastName, final String mobile) {
        send(api.registerRem(new RequestApi(new RequestInput(session(), new ICICIRemitterRegister(firstName, lastName, mobile)))), body -> {
            toast(body);
            if (body.get("status").getAsString().equals("1")) {
                askOtp(mobile);
            }
        });
    }

    public void validateRemitterWithOtp(String otp, final String mobile) {
        send(api.verifyRem(new RequestApi(new RequestInput(session(), new OTPVerify(mobile, otp)))), body -> {
            if (body.get("status").getAsString().equals("1")) {
                skypointcheckuserAndroid(mobile);
            } else {
                toast(body);
            }
        });
    }

    /** On success the remitter screen opens again, as in the twin. */
    public void skypointAddBeneficiary(String benMobile, String benName, String accNo, String accType, String ifsc,
                                       String remitterMobile) {
        final HashMap<String, String> user = new ImpsSession(activity).getUserDetails();
        send(api.addBen(new RequestApi(new RequestInput(session(), new ICICIBeneficiary(ifsc, benName, remitterMobile, accNo, accType)))), body -> {
            toast(body);
            if (body.get("status").getAsString().equals("1")) {
                Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                intent.putExtra("parcelmap", user);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivityForResult(intent, 1);
            }
        });
    }

    /** On success the screen closes with RESULT_FIRST_USER and the server's message in "parcelcons". */
    public void payDmrPayment(final String amount, String mode, final BeneficiaryList beneficiaryList, String userid, String pass,
                              String remitterMobile) {
        ICICIPayment payment = new ICICIPayment(beneficiaryList.getAccount(), beneficiaryList.getIfsc(), beneficiaryList.getMobile(),
                beneficiaryList.getName(), remitterMobile, mode, amount);
        send(api.transferMoney(new RequestApi(new RequestInput(new Authentication(pass, userid), payment))), body -> {
            if (body.get("status").getAsString().equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("flag", "DMT");
                intent.putExtra("amount", amount);
                intent.putExtra("parcelbeneficiary", beneficiaryList);
                intent.putExtra("parcelcons", "Status: " + body.get("message").getAsString());
                activity.setResult(Activity.RESULT_FIRST_USER, intent);
                activity.finish();
            } else {
                toast(body);
            }
        });
    }

    /** Fills the list with the transfers from fromdate to todate. */
    public void getDmrRemport(String fromdate, String todate, String userid, String pass) {
        send(api.dmrReport(new RequestApi(new RequestInput(new Authentication(pass, userid), new DmrReport(fromdate, todate)))), body -> {
            ArrayList<ListItem> reports = new Gson().fromJson(body.get("list"), new TypeToken<ArrayList<ListItem>>() {}.getType());
            if (layoutdmrreport != null) {
                layoutdmrreport.setVisibility(View.VISIBLE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(new NewIMPSReportRecycler(activity, reports));
            if (reports.isEmpty()) {
                toast(body);
            }
        });
    }

    private void openWithBanks(final Intent intent) {
        send(api.fetchbank(new RequestApi(new RequestInput(session(), new Fetchbank()))), body -> {
            ArrayList<Ifsc> banks = new Gson().fromJson(body.get("ifsc"), new TypeToken<ArrayList<Ifsc>>() {}.getType());
            intent.putParcelableArrayListExtra("parcelifsc", banks);
            activity.startActivityForResult(intent, 1);
        });
    }

    private void askOtp(final String mobile) {
        final EditText otp = new EditText(activity);
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setTitle("Enter the OTP sent to " + mobile)
                .setView(otp)
                .setPositiveButton("Verify", (dialog, which) -> validateRemitterWithOtp(otp.getText().toString().trim(), mobile))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private Authentication session() {
        HashMap<String, String> user = new ImpsSession(activity).getUserDetails();
        return new Authentication(user.get("pass"), user.get("userid"));
    }

    /** Hides the indicators, then hands a reply to the caller; a failure only shows a toast. */
    private void send(Call<JsonObject> call, final Reply reply) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoaders();
                if (response.body() != null && response.body().has("status")) {
                    reply.onReply(response.body());
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideLoaders() {
        if (avLoadingIndicatorView != null) {
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void toast(JsonObject body) {
        Toast.makeText(activity, body.has("message") ? body.get("message").getAsString() : "Server Error!", Toast.LENGTH_SHORT).show();
    }
}
