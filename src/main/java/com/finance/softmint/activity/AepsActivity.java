/*
 * On open it starts loading the bank list and searches for the agent at Yes Bank; a successful
 * search marks the agent registered, and a refused one stays silent so the first Proceed opens
 * registration instead. Once registered, Proceed checks the form and sends a capture intent to the
 * chosen RD service. The returned PID XML is checked with regexes; if its Resp errCode is 0 it
 * goes to the hash step, whose reply is then sent as the transaction. Every network step runs
 * through post(), which shows the shared progress dialog and picks the callback by step.
 */
package com.finance.softmint.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.aeps.Aeps.AepsView;
import com.finance.softmint.aeps.model.AEPSBankList;
import com.finance.softmint.aeps.model.RequestApi;
import com.finance.softmint.aeps.model.RequestInput;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.model.yesbank.YesBankRequest;
import com.finance.softmint.aeps.model.yesbank.YesBankResponse;
import com.finance.softmint.aeps.retrofit.APIService;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;
import com.finance.softmint.aeps.retrofit.RetrofitClientMain;
import com.finance.softmint.icici_aeps.ViewYesBankAllTx;
import com.finance.softmint.icici_aeps.YesBankProtobufResult;
import com.finance.softmint.mini_statement.RegisterYesBankDialog;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.YesBankRegistration;
import com.finance.softmint.utils.SessionManager;

import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AEPS through the agent's Yes Bank code ("agent_code"): the agent must be registered with Yes Bank
 * (searched, else registered); the customer's fingerprint goes to the RD data hash, then the
 * balance enquiry (type 0) or withdrawal (type 1) is sent with that hash.
 */
public class AepsActivity extends AppCompatActivity implements AepsView, YesBankProtobufResult, ViewYesBankAllTx {

    private static final String TAG = "AepsActivity";
    /**
     * Step codes only pick which callback handles a status "1" reply in post().
     */
    private static final int STEP_SEARCH = 0, STEP_REGISTER = 1, STEP_HASH = 2, STEP_TX = 3;
    /**
     * DEVICES and PACKAGES are parallel: the index picked in the scanner dialog selects the RD
     * service package, so Mantra goes to com.mantra.rdservice.
     */
    private static final String[] DEVICES = {"Mantra", "Morpho", "Startek"};
    private static final String[] PACKAGES = {"com.mantra.rdservice", "com.scl.rdservice", "com.acpl.registersdk"};
    /**
     * Matches a Resp tag whose errCode is exactly "0", scanning the text instead of parsing the
     * XML.
     */
    private static final Pattern OK = Pattern.compile("<Resp[^>]*errCode=\"0\"");
    /**
     * Captures errInfo up to the next quote.
     */
    private static final Pattern ERR_INFO = Pattern.compile("<Resp[^>]*errInfo=\"([^\"]*)\"");

    private String mAgentCode;
    private APIService mApiService;
    private HashMap<String, String> mUser;
    private ProgressDialog mProgressDialog;
    /**
     * Starts empty and is replaced by setAepsBankList; until then the bank dialog lists nothing.
     */
    private ArrayList<AEPSBankList> mBanks = new ArrayList<>();
    private AEPSBankList mBank;
    /**
     * -1 until a scanner is picked; proceed refuses to capture while it is negative.
     */
    private int mDevice = -1;
    /**
     * 0 balance, 1 withdrawal; set on each Proceed and carried through every step as type.
     */
    private int mType;
    /**
     * Not stored; each opening learns it again from the search.
     */
    private boolean mRegistered;
    private RadioButton mWithdrawal;
    private EditText mMobile, mAadhar, mAmount;
    private TextView mBankName, mDeviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_aeps_dashboard);
        mAgentCode = getIntent().getStringExtra("agent_code");
        mApiService = RetrofitClientMain.getApiService();
        mUser = new SessionManager(this).getUserDetails();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");
        mWithdrawal = findViewById(R.id.rb_cash_withdrawal);
        mMobile = findViewById(R.id.edt_mobile_no);
        mAadhar = findViewById(R.id.edt_aadhar_card);
        mAmount = findViewById(R.id.edt_amount);
        mBankName = findViewById(R.id.txt_bank_name);
        mDeviceName = findViewById(R.id.txt_deviceName);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWithdrawal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The amount field shows only while withdrawal is checked.
                findViewById(R.id.layout_amount).setVisibility(checked ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        });
        findViewById(R.id.layout_select_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are built at each click, so a bank list that arrived later is shown.
                String[] names = new String[mBanks.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mBanks.get(i).getBank_name();
                }
                new AlertDialog.Builder(AepsActivity.this).setTitle("Select Bank").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBank = mBanks.get(which);
                        mBankName.setText(mBank.getBank_name());
                    }
                }).show();
            }
        });
        findViewById(R.id.layout_select_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AepsActivity.this).setTitle("Select Scanner Device").setItems(DEVICES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDevice = which;
                        mDeviceName.setText(DEVICES[which]);
                    }
                }).show();
            }
        });
        findViewById(R.id.txt_proceed_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });

        new RestServiceUrlImpl(this).getAEPSBankList();
        // The search has no PID data, so the second argument is null; a refused search shows
        // nothing.
        post(mApiService.yesBankSearchAndroid(request(new YesBankRequest(mAgentCode, null))), STEP_SEARCH, 0);
    }

    private void proceed() {
        // The type is taken before any check, so registration also carries it.
        mType = mWithdrawal.isChecked() ? 1 : 0;
        // Unregistered agents get the registration dialog instead of a form check; they press
        // Proceed again afterwards.
        if (!mRegistered) {
            register();
        } else if (mBank == null || mDevice < 0) {
            Toast.makeText(this, "Please Select Bank and Scanner Device", Toast.LENGTH_SHORT).show();
        } else if (mMobile.getText().toString().trim().length() != 10) {
            mMobile.setError("Please enter mobile no");
        } else if (mAadhar.getText().toString().trim().length() != 12) {
            mAadhar.setError("Please enter Aadhar no");
        } else if (mType == 1 && mAmount.getText().toString().trim().isEmpty()) {
            mAmount.setError("Please enter valid amount");
        } else {
            // Request code 1 ties the capture to onActivityResult; PID_OPTIONS is the XML from
            // pidOptions().
            Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            capture.setPackage(PACKAGES[mDevice]);
            capture.putExtra("PID_OPTIONS", pidOptions());
            startActivityForResult(capture, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or missing data is ignored with no message.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String pid = data.getStringExtra("PID_DATA");
            // A null PID becomes an empty string so the matcher still runs.
            Matcher info = ERR_INFO.matcher(pid == null ? "" : pid);
            // Example: errCode="0" gives null, so the hash step runs; errCode="1" with
            // errInfo="Timeout" gives "Timeout"; with no errInfo the default text is used.
            String errMsg = pid != null && OK.matcher(pid).find() ? null
                    : info.find() ? info.group(1) : "Device Not Connected Or not Ready";
            setYesBankProtobufResult(pid, errMsg);
        }
    }

    @Override
    public void setAepsBankList(ArrayList<AEPSBankList> aepsBankLists) {
        mBanks = aepsBankLists;
    }

    @Override
    public void setYesBankProtobufResult(String pidDataXML, String errMsg) {
        // A non-null message shows the failure dialog and sends nothing.
        if (errMsg != null) {
            showYesBankTxFailure(errMsg, mType);
        } else {
            // The raw PID XML goes to the hash step with the agent code.
            post(mApiService.getRdDataHashProtoBuf(request(new YesBankRequest(mAgentCode, pidDataXML))), STEP_HASH, mType);
        }
    }

    @Override
    public void showSearchUserSuccess(String response, int type) {
        // Any status "1" search reply counts; its message is not used.
        mRegistered = true;
    }

    @Override
    public void showRegisterUserSuccess(String response, int type) {
        mRegistered = true;
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRdDataHashGenerationSuccess(String response, int type) {
        // The hash step's message is sent as the hash. Aadhaar, mobile and amount are read from
        // the fields now, not at capture time; a balance enquiry sends amount "0" and BALANCEINFO.
        post(mApiService.yesBankTransactionAndroid(request(new YesBankRequest(mAgentCode, mAadhar.getText().toString().trim(),
                mMobile.getText().toString().trim(), mBank.getIin(), type == 1 ? mAmount.getText().toString().trim() : "0",
                type == 1 ? "WITHDRAWAL" : "BALANCEINFO", response))), STEP_TX, type);
    }

    @Override
    public void showYesBankTxSuccess(String response, int type, YesBankResponse yesBankResponse) {
        // The amount line appears only for withdrawals; balance, RRN and order ID come from the
        // YesBankResponse in the reply.
        new AlertDialog.Builder(this).setTitle("Transaction Successful")
                .setMessage(response + (type == 1 ? "\nAmount: ₹" + yesBankResponse.getAmount() : "")
                        + "\nBalance: ₹" + yesBankResponse.getBalance() + "\nRRN: " + yesBankResponse.getRrn()
                        + "\nOrder ID: " + yesBankResponse.getOrderId())
                .setPositiveButton("OK", null).show();
    }

    @Override
    public void showYesBankTxFailure(String response, int type) {
        new AlertDialog.Builder(this).setTitle("Transaction Failed").setMessage(response).setPositiveButton("OK", null).show();
    }

    /** The agent registers its AEPS mobile with Yes Bank (its login mobile is the primary one). */
    private void register() {
        RegisterYesBankDialog dialog = new RegisterYesBankDialog(this);
        dialog.setSetOnClickMobile(new RegisterYesBankDialog.SetOnClickMobile() {
            @Override
            public void onClickAepsMobile(String name, String mobile) {
                // The dialog closes before the call, so a failure comes back as the failure
                // dialog.
                dialog.dismiss();
                // Registration builds its request directly, not through request(), with
                // YesBankRegistration instead of the agent code; the entered name is not sent.
                post(mApiService.yesBankregisterAndroid(new RequestApi(new RequestInput(authentication(),
                        new YesBankRegistration(mUser.get("mobile"), mobile)))), STEP_REGISTER, mType);
            }
        });
        dialog.show();
    }

    /** Sends one Yes Bank step and hands its answer to the matching ViewYesBankAllTx callback. */
    private void post(Call<ResponseMain> call, final int step, final int type) {
        // Shown for every step, including the search started in onCreate.
        mProgressDialog.show();
        call.enqueue(new Callback<ResponseMain>() {
            @Override
            public void onResponse(Call<ResponseMain> call, Response<ResponseMain> response) {
                mProgressDialog.dismiss();
                ResponseMain body = response.body();
                // Status must equal "1" exactly; a null body, as on an HTTP error, counts as
                // failure.
                if (body == null || !"1".equals(body.getStatus())) {
                    // A refused search is silent, leaving mRegistered false.
                    if (step != STEP_SEARCH) {
                        showYesBankTxFailure(body == null ? "Failed to get response" : body.getMessage(), type);
                    }
                } else if (step == STEP_SEARCH) {
                    showSearchUserSuccess(body.getMessage(), type);
                } else if (step == STEP_REGISTER) {
                    showRegisterUserSuccess(body.getMessage(), type);
                } else if (step == STEP_HASH) {
                    showRdDataHashGenerationSuccess(body.getMessage(), type);
                } else {
                    // Anything else is STEP_TX.
                    showYesBankTxSuccess(body.getMessage(), type, body.getYesBankResponse());
                }
            }

            @Override
            public void onFailure(Call<ResponseMain> call, Throwable t) {
                mProgressDialog.dismiss();
                // Network failures show the dialog for every step, the search included.
                showYesBankTxFailure("Failed to get response", type);
            }
        });
    }

    private RequestApi request(YesBankRequest yesBankRequest) {
        return new RequestApi(new RequestInput(authentication(), yesBankRequest));
    }

    private Authentication authentication() {
        // Credentials come from the session's userid and pass entries on every request.
        return new Authentication(mUser.get("userid"), mUser.get("pass"));
    }

    private String pidOptions() {
        Opts opts = new Opts();
        // One finger; every other count and type is 0, and all values are strings.
        opts.fCount = "1";
        opts.fType = opts.format = opts.iCount = opts.iType = opts.pCount = opts.pType = "0";
        opts.pidVer = "2.0";
        opts.timeout = "10000";
        opts.posh = "UNKNOWN";
        opts.env = "P";
        PidOptions pidOptions = new PidOptions();
        // wadh is never set, so the written Opts has no wadh attribute.
        pidOptions.ver = "1.0";
        pidOptions.Opts = opts;
        StringWriter writer = new StringWriter();
        try {
            // On a write error it logs and returns whatever was written before the error.
            new Persister().write(pidOptions, writer);
        } catch (Exception e) {
            Log.e(TAG, "pidOptions: " + e.getMessage());
        }
        return writer.toString();
    }
}
