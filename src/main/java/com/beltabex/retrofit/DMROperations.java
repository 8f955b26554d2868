/*
 * Each public method builds a RequestApi around a credentials object and one request model,
 * enqueues it on a Retrofit proxy, and handles the reply on the main thread. The callback hides
 * the loaders, treats a missing body or status as a server error, then navigates or toasts
 * according to the status string. The constructor used decides which views the callbacks can
 * touch, and a method that reaches a view its constructor left null throws. The remitter path
 * chains calls: a lookup with status "1" fetches banks before opening the transfer screen for a
 * result, status "2" opens an OTP dialog whose verification reruns the lookup, and a successful
 * registration also leads to that dialog. Credentials come from ImpsSession for every call except
 * payment and the report, which receive the user id and password as arguments.
 */
package com.beltabex.retrofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.beltabex.bean.skypointimps.Fetchbank;
import com.beltabex.bean.skypointimps.ResponceOutput;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.bean.skypointimps.responce.ListItem;
import com.beltabex.bean.skypointimps.responce.RemitterDetail;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IMPS calls of the beltabex screens, in the request format of the ICICI twin: remitter
 * lookup, registration and OTP, banks, beneficiaries, transfers and the transfer report.
 */
public class DMROperations {

    public static String contentype = "application/json";
    /**
     * Each instance gets a new service proxy. The Retrofit instance and HTTP client behind it are
     * shared.
     */
    private APIService apiService = RetrofitClient.getApiService();
    /**
     * Used as the context for toasts, dialogs, intents and ImpsSession, and as the activity that
     * starts screens or finishes with a result.
     */
    private final Activity activity;
    /**
     * These views are set only by the constructors that take them and stay null otherwise.
     * hideLoaders checks the two loaders, but the report branch and the unknown-remitter branch
     * use their views directly, so callers of those methods must use the matching constructor.
     */
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private RelativeLayout layoutdmrreport;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private TextInputLayout textInputLayoutFname, textInputLayoutLname;
    private Button button;

    /**
     * For the report screen: getDmrRemport needs recyclerView, while progressBar and
     * layoutdmrreport may be null.
     */
    public DMROperations(Activity activity, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout layoutdmrreport) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.layoutdmrreport = layoutdmrreport;
    }

    /**
     * Leaves the report views, name fields and button null; on replies only the loader is hidden.
     */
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
        // mobile is final so the callback can reuse it for the transfer screen's extras and for
        // the OTP dialog.
        Call<ResponceOutput> call = apiService.checkuser(new RequestApi(new RequestInput(session(), new ICICIUser(mobile))));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // Runs first on every reply, so the loader stops whatever the outcome.
                hideLoaders();
                // Retrofit leaves the body null on a non-2xx reply, so such replies fall through
                // to the generic error, as does a reply without a status.
                if (response.body() != null && response.body().getStatus() != null) {
                    String status = response.body().getStatus();
                    if (status.equals("1")) {
                        RemitterDetail detail = response.body().getRemitterDetail();
                        Intent intent = new Intent(activity, ImpsTransferBalance.class);
                        // Status "1" replies must carry RemitterDetail, or this line throws; its
                        // beneficiary list goes to the transfer screen under "parceloutput".
                        intent.putParcelableArrayListExtra("parceloutput", detail.getBeneficiaryList());
                        intent.putExtra("mobile", mobile);
                        // String.valueOf on the boxed id gives "57" for 57L, or the text "null"
                        // when the id is missing.
                        intent.putExtra("remitterid", String.valueOf(detail.getId()));
                        // The screen is not opened here: the intent waits until the bank list
                        // arrives and is added to it.
                        openWithBanks(intent);
                    } else if (status.equals("2")) {
                        askOtp(mobile);
                    } else if (status.equals("0")) {
                        // Needs the name fields and button, so only the five-argument constructor
                        // can handle this status.
                        textInputLayoutFname.setVisibility(View.VISIBLE);
                        textInputLayoutLname.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);
                    } else {
                        // Any other status shows the server's message or the fallback text.
                        toast(response.body());
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                // Network errors and unreadable replies both end here; nothing is retried.
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void skypointRegisterRemitter(String firstName, String lastName, final String mobile) {
        Call<ResponceOutput> call = apiService.registerRem(new RequestApi(new RequestInput(session(), new ICICIRemitterRegister(firstName, lastName, mobile))));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                hideLoaders();
                if (response.body() != null && response.body().getStatus() != null) {
                    // The message is shown for every status; only "1" continues to the OTP dialog.
                    toast(response.body());
                    if (response.body().getStatus().equals("1")) {
                        askOtp(mobile);
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void validateRemitterWithOtp(String otp, final String mobile) {
        // OTPVerify takes the mobile before the OTP, the reverse of this method's parameter order.
        Call<ResponceOutput> call = apiService.verifyRem(new RequestApi(new RequestInput(session(), new OTPVerify(mobile, otp))));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                hideLoaders();
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("1")) {
                        // A verified remitter is looked up again with the same mobile and this
                        // instance's views, so the lookup's "1" branch then opens the transfer
                        // screen.
                        skypointcheckuserAndroid(mobile);
                    } else {
                        toast(response.body());
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** On success the remitter screen opens again, as in the twin. */
    public void skypointAddBeneficiary(String benMobile, String benName, String accNo, String accType, String ifsc,
                                       String remitterMobile) {
        // Read before the call so the map can be attached as "parcelmap" when the remitter screen
        // reopens.
        final HashMap<String, String> user = new ImpsSession(activity).getUserDetails();
        // Built from the IFSC, beneficiary name, remitter mobile, account number and account type;
        // the credentials come from the session.
        Call<ResponceOutput> call = apiService.addBen(new RequestApi(new RequestInput(session(), new ICICIBeneficiary(ifsc, benName, remitterMobile, accNo, accType))));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                hideLoaders();
                if (response.body() != null && response.body().getStatus() != null) {
                    toast(response.body());
                    if (response.body().getStatus().equals("1")) {
                        Intent intent = new Intent(activity, ImpsConsumerAuthActivity.class);
                        intent.putExtra("parcelmap", user);
                        // CLEAR_TOP finishes the activities above an existing remitter screen in
                        // the task, such as the transfer screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivityForResult(intent, 1);
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** On success the screen closes with RESULT_FIRST_USER and the server's message in "parcelcons". */
    public void payDmrPayment(final String amount, String mode, final BeneficiaryList beneficiaryList, String userid, String pass,
                              String remitterMobile) {
        // The beneficiary's account, IFSC, mobile and name come from the picked BeneficiaryList,
        // so beneficiaryList must not be null.
        ICICIPayment payment = new ICICIPayment(beneficiaryList.getAccount(), beneficiaryList.getIfsc(), beneficiaryList.getMobile(),
                beneficiaryList.getName(), remitterMobile, mode, amount);
        // Authentication takes the password before the user id, as in session().
        Call<ResponceOutput> call = apiService.transferMoney(new RequestApi(new RequestInput(new Authentication(pass, userid), payment)));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                hideLoaders();
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("1")) {
                        Intent intent = new Intent();
                        // Besides "parcelcons", the result carries the flag "DMT", the amount
                        // string as passed in, and the beneficiary.
                        intent.putExtra("flag", "DMT");
                        intent.putExtra("amount", amount);
                        intent.putExtra("parcelbeneficiary", beneficiaryList);
                        intent.putExtra("parcelcons", "Status: " + response.body().getMessage());
                        activity.setResult(Activity.RESULT_FIRST_USER, intent);
                        activity.finish();
                    } else {
                        // A refused payment leaves the screen open and shows the server's message.
                        toast(response.body());
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Fills the list with the transfers from fromdate to todate. */
    public void getDmrRemport(String fromdate, String todate, String userid, String pass) {
        // The dates go into DmrReport unchanged, so they must already be in the format the server
        // expects.
        Call<ResponceOutput> call = apiService.dmrReport(new RequestApi(new RequestInput(new Authentication(pass, userid), new DmrReport(fromdate, todate))));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                hideLoaders();
                if (response.body() != null && response.body().getStatus() != null) {
                    // A reply with a status but no "list" throws at isEmpty below, so such replies
                    // must carry at least an empty list.
                    ArrayList<ListItem> reports = response.body().getList();
                    if (layoutdmrreport != null) {
                        layoutdmrreport.setVisibility(View.VISIBLE);
                    }
                    // The layout manager and a new adapter are set on every call, replacing any
                    // earlier report.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setAdapter(new NewIMPSReportRecycler(activity, reports));
                    // An empty range still shows the now-empty list, and the server's message
                    // explains it.
                    if (reports.isEmpty()) {
                        toast(response.body());
                    }
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openWithBanks(final Intent intent) {
        // Fetchbank has no fields, so the payload is just the credentials and an empty object.
        Call<ResponceOutput> call = apiService.fetchbank(new RequestApi(new RequestInput(session(), new Fetchbank())));
        call.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // The lookup has already hidden the loader; setting the visibility again changes
                // nothing.
                hideLoaders();
                if (response.body() != null && response.body().getStatus() != null) {
                    intent.putParcelableArrayListExtra("parcelifsc", response.body().getIfsc());
                    // Request code 1 routes the transfer screen's result back to this activity's
                    // onActivityResult.
                    activity.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                hideLoaders();
                Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void askOtp(final String mobile) {
        // Accepts numeric input only; the text is trimmed before sending, and an empty OTP is
        // still sent.
        final EditText otp = new EditText(activity);
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Cancel just closes the dialog, and the remitter stays unverified until the next lookup.
        new AlertDialog.Builder(activity)
                .setTitle("Enter the OTP sent to " + mobile)
                .setView(otp)
                .setPositiveButton("Verify", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        validateRemitterWithOtp(otp.getText().toString().trim(), mobile);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private Authentication session() {
        // Credentials are read from ImpsSession on each call, so a changed login applies to the
        // next request; missing keys become null values.
        HashMap<String, String> user = new ImpsSession(activity).getUserDetails();
        return new Authentication(user.get("pass"), user.get("userid"));
    }

    private void hideLoaders() {
        if (avLoadingIndicatorView != null) {
            // INVISIBLE keeps the indicator's space in the layout, while the progress bar below is
            // set to GONE and gives up its space.
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void toast(ResponceOutput body) {
        // A null message falls back to the same text as the other error paths.
        Toast.makeText(activity, body.getMessage() != null ? body.getMessage() : "Server Error!", Toast.LENGTH_SHORT).show();
    }
}
