/*
 * Runs a screen for fingerprint-authenticated cash withdrawal or balance enquiry. It collects a
 * bank, the customer's mobile and Aadhaar numbers, an amount and a scanner choice, checks them in
 * a fixed order, then launches the chosen RD service app with a PID options XML so it can capture
 * a finger. The captured PID data returns through onActivityResult and must carry errCode "0". It
 * is then posted through Retrofit with the session credentials, device identifier, location, date,
 * time and a random reference, and a successful response opens the result screen. Location is
 * refreshed on every resume into latitude and longitude, and capture is blocked while either is
 * still 0.0.
 */
package com.finance.softmint.icici_aeps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.aadharMapy.NewTransactionDialog;
import com.finance.softmint.icici_aeps.models.EncoreAepsTransaction;
import com.finance.softmint.icici_aeps.models.TransactionResponse;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.IemiUtil;
import com.finance.softmint.utils.RecyclerTouchListener;
import com.finance.softmint.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State is shared across separate callbacks: the click handler, the radio listeners,
 * onActivityResult, the location listeners and the Retrofit callbacks each write fields that a
 * different one reads later, so a field's value depends on which of them ran last.
 */
public class ICICIAepsDashboard extends AppCompatActivity {

    private SessionManager mSessionManager;
    private static final String TAG = "ICICIAepsDashboard";
    private ImageView mBack;
    private RadioGroup mOperationGroup;
    private RadioButton mBalEnq, mCashWithdrawal;
    private LinearLayout mSelectBank, mSelectDevice, mAmountLayout;
    private EditText mCunsomerMobile, mCunsomerAadhar, mAmount;
    private TextView mBankName, mProceedBtn, mDeviceName;
    private APIService mApiService;
    /**
     * mOption_ is the operation text sent with the request. mBankName_ and mBankICode_ arrive
     * together from the bank list result under request code 121 and are sent joined as
     * "code,name".
     */
    private String mOption_, mBankName_, mBankICode_;
    private ProgressDialog mProgressDialog;
    private String pidDataXML;
    private String pidOptXML;
    /**
     * Holds the exact label picked in the device dialog. The proceed handler matches it
     * case-sensitively in its switches and uses it as the key into deviceMap, so it has to stay
     * one of the five labels the dialog offers.
     */
    private String deviceTypeSelected;

    private final String[] packageList = {"com.acpl.registersdk", "com.scl.rdservice", "com.mantra.rdservice"};
    /**
     * Maps each scanner label to the package that must be installed and that receives the capture
     * intent. Every label offered by showPairedDeviceInDialog has an entry here, and
     * isPackageInstalled is asked about the value found under the chosen label.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    private ArrayList<String> deviceList;
    PackageManager pm;
    protected LocationManager mLocationManager;
    private boolean isGPSEnable;
    private String pidOptXMLMorpho, pidOptXMLStartek, pidOptXMLMantra;
    /**
     * Request code handed to the system permission prompt in requestPermissions.
     */
    int PERMISSION_ID = 44;
    FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * The value 0.0 means no fix yet. The proceed handler refuses to start a capture while either
     * coordinate is exactly 0.0 and asks for permissions instead.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Device identifier from IemiUtil, re-read on each proceed tap and sent with the transaction.
     * The values null, "" and "not_found" are all treated as unavailable.
     */
    private String IEMINo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_aeps_dashboard);
        initView();
    }

    /**
     * Wires the screen once per onCreate. It creates the session, progress dialog, location and
     * API helpers, binds the views, fills the label-to-package map and attaches every listener.
     * Location itself is not fetched here; onResume does that, and it runs after onCreate.
     */
    private void initView() {

        mSessionManager = new SessionManager(ICICIAepsDashboard.this);
        mProgressDialog = new ProgressDialog(ICICIAepsDashboard.this);
        pm = getPackageManager();
        // Made non-cancelable so the wait dialog stays up while a transaction call is in flight.
        // Only the validation failure in createReqObject or the Retrofit callbacks close it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        isGPSEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // This client is replaced with a fresh one in requestNewLocationData. Both instances are
        // bound to this activity.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mApiService = RetrofitClient.getApiService();
        mOperationGroup = findViewById(R.id.rg_operation_type);
        mCashWithdrawal = findViewById(R.id.rb_cash_withdrawal);
        mBalEnq = findViewById(R.id.rb_balance_enq);
        mSelectBank = findViewById(R.id.layout_select_bank);
        mSelectDevice = findViewById(R.id.layout_select_device);
        mCunsomerMobile = findViewById(R.id.edt_mobile_no);
        mCunsomerAadhar = findViewById(R.id.edt_aadhar_card);
        mAmount = findViewById(R.id.edt_amount);
        mProceedBtn = findViewById(R.id.txt_proceed_btn);
        mBankName = findViewById(R.id.txt_bank_name);
        mDeviceName = findViewById(R.id.txt_deviceName);
        mAmountLayout = findViewById(R.id.layout_amount);
        mBack = findViewById(R.id.img_back);

        // These labels must match, character for character, the entries offered by
        // showPairedDeviceInDialog and the case labels in the proceed handler, because all three
        // lookups key on the same string.
        deviceMap.put("Startek", "com.acpl.registersdk");
        deviceMap.put("Morpho", "com.scl.rdservice");
        deviceMap.put("Mantra", "com.mantra.rdservice");
        deviceMap.put("Precision", "com.precision.pb510.rdservice");
        deviceMap.put("NEXT Biometrics OneTouch L0", "com.nextbiometrics.onetouchrdservice");

        deviceTypeProtobufMap.put("Startek", "STARTEK_PROTOBUF");
        deviceTypeProtobufMap.put("Morpho", "MORPHO_PROTOBUF");
        deviceTypeProtobufMap.put("Mantra", "MANTRA_PROTOBUF");

        // Load the list of available devices from the deviceMap
        deviceList = new ArrayList<>(deviceMap.keySet());

        // Installs the radio listeners that show or hide the amount row before the click handlers
        // are attached.
        radioGroupLis();
        mSelectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ICICIAepsDashboard.this, ICICIBankList.class);
                // Request code 121 is handled in onActivityResult, which copies the bank name and
                // bank code from the returned extras.
                startActivityForResult(intent, 121);

            }
        });

        mSelectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPairedDeviceInDialog();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checks run in a fixed order and stop at the first failure: bank, mobile, Aadhaar, amount
        // (withdrawal only), scanner, installed RD app, device identifier, then location. Only
        // when all of them pass is a capture intent started; the transaction is sent later from
        // onActivityResult. The withdrawal and balance branches differ only in the amount check.
        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCashWithdrawal.isChecked()) {
                    // A label still reading "Select" is taken to mean no bank has come back from
                    // the bank list yet.
                    if (!mBankName.getText().equals("Select")) {
                        // Only emptiness is checked for mobile and Aadhaar here. Lengths are not
                        // enforced, so whatever text is present reaches the request unchanged.
                        if (!mCunsomerMobile.getText().toString().isEmpty()) {

                            if (!mCunsomerAadhar.getText().toString().isEmpty()) {

                                // Any non-empty amount passes this check, and the text is sent
                                // exactly as typed.
                                if (mAmount.getText().length() > 0) {


                                    if (!mDeviceName.getText().equals("Select")) {
                                        // Resolves the chosen label to its package and asks the
                                        // package manager for it. If the package is absent,
                                        // SearchPackageName below shows a toast and opens the
                                        // store page instead of starting a capture.
                                        if (isPackageInstalled(deviceMap.get(deviceTypeSelected), pm)) {

                                            // Read on every tap, so a phone-state permission
                                            // granted since the last tap takes effect without
                                            // restarting the screen.
                                            IEMINo = IemiUtil.getUniqueIMEIId(ICICIAepsDashboard.this);

                                            // A missing identifier is treated as a permission
                                            // problem. requestPermissions then asks for phone
                                            // state and both location permissions in one prompt.
                                            if (IEMINo != null && !IEMINo.equals("not_found") && !IEMINo.equals("")) {


                                                // Exactly 0.0 is the never-set value. A fix that
                                                // arrives later fills the coordinates through
                                                // getLastLocation or mLocationCallback, and the user
                                                // then has to tap proceed again.
                                                if (latitude != 0.0 && longitude != 0.0) {

                                                    // Stays -1 when the label matches none of the five
                                                    // cases, which falls to the default branch and
                                                    // starts nothing.
                                                    int packageListPosition = -1;

// Use switch statement to map the deviceTypeSelected variable to the corresponding packageList position
                                                    switch (deviceTypeSelected) {
                                                        case "Startek":
                                                            packageListPosition = 0;
                                                            break;
                                                        case "Morpho":
                                                            packageListPosition = 1;
                                                            break;
                                                        case "Mantra":
                                                            packageListPosition = 2;
                                                            break;
                                                        case "Precision":
                                                            packageListPosition = 3;
                                                            break;
                                                        case "NEXT Biometrics OneTouch L0":
                                                            packageListPosition = 4;
                                                            break;
                                                    }

                                                    // Each case targets one package with the RD capture
                                                    // action. Positions 0, 1 and 4 use createPidOptXML
                                                    // and request code 1, position 2 uses getPIDOptions
                                                    // with code 3, and position 3 uses getPIDOptions
                                                    // with code 4. onActivityResult reads the DNR and
                                                    // DNC messages only for code 1.
                                                    switch (packageListPosition) {
                                                        case 0://Startek
                                                            // pidOptXMLMorpho is filled for position 0 as well.
                                                            // It only carries the XML into the intent extra and
                                                            // the log line.
                                                            pidOptXMLMorpho = createPidOptXML();
                                                            Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                                                            // Uses an implicit capture action pinned to one
                                                            // package, so only that RD app can answer. Its
                                                            // result comes back to onActivityResult under code
                                                            // 1.
                                                            Intent n = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                            n.setPackage("com.acpl.registersdk");
                                                            n.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                                            startActivityForResult(n, 1);
                                                            break;
                                                        case 1://Morpho
                                                            pidOptXMLMorpho = createPidOptXML();
                                                            Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                                                            Intent i = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                            i.setPackage("com.scl.rdservice");
                                                            i.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                                            startActivityForResult(i, 1);
                                                            break;
                                                        case 2://Mantra
                                                            // Options here come from the Persister-based
                                                            // builder, which sets a timeout of 6000 instead of
                                                            // the 20000 set by createPidOptXML.
                                                            pidOptXMLMantra = getPIDOptions();
                                                            Intent m = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                            m.setPackage("com.mantra.rdservice");
                                                            m.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                            startActivityForResult(m, 3);
                                                            break;
                                                        case 3: //Precision
                                                            pidOptXMLMantra = getPIDOptions();
                                                            Intent p = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                            p.setPackage("com.precision.pb510.rdservice");
                                                            p.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                            startActivityForResult(p, 4);
                                                            break;
                                                        case 4://NEXT Biometrics OneTouch L0
                                                            pidOptXMLMantra = createPidOptXML();
                                                            Intent next = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                            next.setPackage("com.nextbiometrics.onetouchrdservice");
                                                            next.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                            startActivityForResult(next, 1);
                                                            break;
                                                        default:
                                                            break;
                                                    }


                                                } else {
                                                    // Reached when a coordinate is still 0.0. Closing
                                                    // the permission prompt resumes the activity, and
                                                    // onResume asks for a location again.
                                                    requestPermissions();

                                                }
                                            } else {
                                                // Reached when the device identifier is null, empty
                                                // or "not_found". Phone state is requested along
                                                // with the two location permissions.
                                                requestPermissions();

                                            }


                                        } else {
                                            // The package lookup failed, so this directs the user
                                            // to install the RD service for the selected label.
                                            SearchPackageName(deviceTypeSelected);

                                        }

                                    } else {
                                        CustomAlert.showCustomAlert("Please Select Scanner Device", ICICIAepsDashboard.this, getLayoutInflater());

                                    }

                                } else {
                                    // The error is shown on the field itself and focus moves
                                    // there. Bank and scanner problems use a custom alert instead.
                                    mAmount.setError("Please enter valid amount");
                                    mAmount.requestFocus();
                                }

                            } else {
                                mCunsomerAadhar.setError("Plese enter Aadhar no");
                                mCunsomerAadhar.requestFocus();
                            }
                        } else {
                            mCunsomerMobile.setError("Plese enter mobile no");
                            mCunsomerMobile.requestFocus();
                        }
                    } else {
                        CustomAlert.showCustomAlert("Please Select Bank", ICICIAepsDashboard.this, getLayoutInflater());

                    }
                } else {

                    // Balance enquiry path: the same checks minus the amount. createReqObject
                    // still reads mAmount, so whatever text the hidden field holds is sent.
                    if (!mBankName.getText().equals("Select")) {
                        if (!mCunsomerMobile.getText().toString().isEmpty()) {

                            if (!mCunsomerAadhar.getText().toString().isEmpty()) {

                                if (!mDeviceName.getText().equals("Select")) {
                                    if (isPackageInstalled(deviceMap.get(deviceTypeSelected), pm)) {
                                        IEMINo = IemiUtil.getUniqueIMEIId(ICICIAepsDashboard.this);

                                        // The same three rejected values as the withdrawal path,
                                        // compared in a different order with the same outcome.
                                        if (IEMINo != null && !IEMINo.equals("") && !IEMINo.equals("not_found")) {


                                            if (latitude != 0.0 && longitude != 0.0) {

                                                int packageListPosition = -1;

// Use switch statement to map the deviceTypeSelected variable to the corresponding packageList position
                                                switch (deviceTypeSelected) {
                                                    case "Startek":
                                                        packageListPosition = 0;
                                                        break;
                                                    case "Morpho":
                                                        packageListPosition = 1;
                                                        break;
                                                    case "Mantra":
                                                        packageListPosition = 2;
                                                        break;
                                                    case "Precision":
                                                        packageListPosition = 3;
                                                        break;
                                                    case "NEXT Biometrics OneTouch L0":
                                                        packageListPosition = 4;
                                                        break;
                                                }

                                                // The same dispatch as the withdrawal path. A change
                                                // to a package, an options builder or a request code
                                                // has to be made in both switches.
                                                switch (packageListPosition) {
                                                    case 0://Startek
                                                        pidOptXMLMorpho = createPidOptXML();
                                                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                                                        Intent n = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        n.setPackage("com.acpl.registersdk");
                                                        n.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                                        startActivityForResult(n, 1);
                                                        break;

                                                    case 1://Morpho
                                                        pidOptXMLMorpho = createPidOptXML();
                                                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                                                        Intent i = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        i.setPackage("com.scl.rdservice");
                                                        i.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                                        startActivityForResult(i, 1);
                                                        break;
                                                    case 2://Mantra
                                                        pidOptXMLMantra = getPIDOptions();
                                                        Intent m = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        m.setPackage("com.mantra.rdservice");
                                                        m.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                        startActivityForResult(m, 3);
                                                        break;
                                                    case 3://Precision
                                                        pidOptXMLMantra = getPIDOptions();
                                                        Intent p = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        p.setPackage("com.precision.pb510.rdservice");
                                                        p.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                        startActivityForResult(p, 4);
                                                        break;
                                                    case 4://NEXT Biometrics OneTouch L0
                                                        pidOptXMLMantra = createPidOptXML();
                                                        Intent next = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        next.setPackage("com.nextbiometrics.onetouchrdservice");
                                                        next.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                        startActivityForResult(next, 1);
                                                        break;
                                                    default:
                                                        break;
                                                }

                                            } else {
                                                requestPermissions();
                                            }

                                        } else {
                                            requestPermissions();
                                        }


                                    } else {
                                        SearchPackageName(deviceTypeSelected);

                                    }

                                } else {
                                    CustomAlert.showCustomAlert("Please Select Scanner Device", ICICIAepsDashboard.this, getLayoutInflater());

                                }

                            } else {
                                mCunsomerAadhar.setError("Plese enter Aadhar no");
                                mCunsomerAadhar.requestFocus();
                            }
                        } else {
                            mCunsomerMobile.setError("Plese enter mobile no");
                            mCunsomerMobile.requestFocus();
                        }
                    } else {
                        CustomAlert.showCustomAlert("Please Select Bank", ICICIAepsDashboard.this, getLayoutInflater());

                    }
                }
            }
        });
    }

    /**
     * On each switch both listeners fire, one with false and one with true, and either order
     * leaves the amount row consistent. Moving to balance hides the row twice; moving to
     * withdrawal shows it twice. The mOption_ values set here are overwritten from the checked
     * state in createReqObject before any request is sent.
     */
    private void radioGroupLis() {
        mCashWithdrawal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mOption_ = "WITHDRAWAL";
                    mAmountLayout.setVisibility(View.VISIBLE);
                } else {
                    mAmountLayout.setVisibility(View.GONE);
                }
            }
        });

        mBalEnq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mOption_ = "Balace Enquiry";
                    mAmountLayout.setVisibility(View.GONE);
                } else {
                    mAmountLayout.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    private boolean isValid(CharSequence c, int id) {
        boolean flag = false;
        String bankName = mBankName.getText().toString().trim();
        String mobile = mCunsomerMobile.getText().toString().trim();
        String aaddhar = mCunsomerAadhar.getText().toString().trim();
        String amount = mAmount.getText().toString().trim();

        String selectScannerDevice = mDeviceName.getText().toString().trim();

        switch (id) {
            case R.id.edt_mobile_no:
                flag = c.length() == 10;
                break;
            case R.id.edt_aadhar_card:
                flag = c.length() == 12;
                break;
            case R.id.edt_amount:
                if (mCashWithdrawal.isChecked()) {
                    flag = c.length() > 2;
                }
                break;
        }

        if (flag) {

            if (bankName.equals("Select")) {
                CustomAlert.showCustomAlert("Please Select Bank", ICICIAepsDashboard.this, getLayoutInflater());
                return false;
            }
            if (selectScannerDevice.equals("Select")) {
                CustomAlert.showCustomAlert("Please Select Scanner Device", ICICIAepsDashboard.this, getLayoutInflater());
                return false;
            }
            mProceedBtn.setClickable(true);
            mProceedBtn.setAlpha(1f);
        } else {
            mProceedBtn.setClickable(false);
            mProceedBtn.setAlpha(0.5f);
        }

        return flag;
    }

    /**
     * Dispatches by request code: 121 is the bank list, 1 is a capture that may report DNR or DNC
     * messages, and 3 and 4 are the other two capture targets. A result code other than RESULT_OK
     * is ignored without any message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The key names must match the extras set by the bank list screen. A missing
                    // key leaves that field null.
                    mBankName_ = data.getStringExtra("BankName");
                    mBankICode_ = data.getStringExtra("BankiINNo");
                    if (mBankName != null) {
                        mBankName.setText(mBankName_);
                    }
                }

            }
        }


        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // When PID_DATA is present it goes to createReqObject. Otherwise a device message
                // is shown, and DNR is preferred over DNC when both are non-empty.
                Bundle b = data.getExtras();
                if (b != null) {

                    String data_ = b.getString("PID_DATA");
                    // DNC and DNR default to empty so the equality checks below only react to real
                    // messages.
                    String dncMessage = b.getString("DNC", "");
                    String dnrMessage = b.getString("DNR", "");
                    // RD_SERVICE_INFO is read only so it can be logged.
                    String rdServiceInfo = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + dncMessage + " " + dnrMessage + " " + rdServiceInfo);
                    if (data_ != null) {

                        createReqObject(data_);

                    } else {
                        if (dnrMessage != null && !dnrMessage.equals("")) {
                            // The title is empty, so the message carries the whole explanation.
                            showMessageDialogue(dnrMessage + " " + "", "");

                        } else if (dncMessage != null && !dncMessage.equals("")) {
                            showMessageDialogue(dncMessage + " " + " ", " ");
                        }

                    }


                }
            }
        }


        // Codes 3 and 4 skip the DNC and DNR extras and show a fixed not-connected message
        // whenever PID_DATA is absent.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {

                    String data_ = b.getString("PID_DATA");
                    String rdServiceInfo = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + rdServiceInfo);
                    if (data_ != null) {

                        createReqObject(data_);

                    } else {

                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }


                }
            }
        }

        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {

                    String data_ = b.getString("PID_DATA");
                    String rdServiceInfo = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + rdServiceInfo);
                    if (data_ != null) {

                        createReqObject(data_);

                    } else {

                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }


                }
            }
        }


    }

    /**
     * Builds a new picker dialog on each call from a fixed list of five labels. A tap stores the
     * label both on screen and in deviceTypeSelected, then checks that the matching RD app is
     * installed and may open the store before the dialog closes.
     */
    private void showPairedDeviceInDialog() {
        List<String> mDeviceModelList = new ArrayList<>();
        mDeviceModelList.add("Morpho");
        mDeviceModelList.add("Mantra");
        mDeviceModelList.add("Startek");
        mDeviceModelList.add("Precision");
        mDeviceModelList.add("NEXT Biometrics OneTouch L0");

        final Dialog dialog = new Dialog(ICICIAepsDashboard.this);

        dialog.setContentView(R.layout.scanner_device_custom_dialog);
        RecyclerView mDeviceList = dialog.findViewById(R.id.deviceList);
        TextView mCanceltxt = dialog.findViewById(R.id.btn_cancel);
        mCanceltxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mDeviceList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mDeviceList.setItemAnimator(new DefaultItemAnimator());
        mDeviceList.setAdapter(new DeviceListListAdapter(mDeviceModelList));
        // Taps are detected through RecyclerTouchListener. The position it reports indexes the
        // same list that was handed to the adapter.
        mDeviceList.addOnItemTouchListener(new RecyclerTouchListener(ICICIAepsDashboard.this,
                mDeviceList, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {


                mDeviceName.setText(mDeviceModelList.get(position));
                // The proceed handler later reads this field, not the label text, to choose the
                // package, the options builder and the request code.
                deviceTypeSelected = mDeviceModelList.get(position);


                Toast.makeText(ICICIAepsDashboard.this, " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                SearchPackageName(deviceTypeSelected);
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        dialog.show();

    }

    /**
     * Probes the package for a label by querying activities for an intent that names only that
     * package. Zero results means nothing resolvable was found, so it shows a toast anchored at
     * the top and opens the store details page for that package. Labels are compared ignoring
     * case, and any other label does nothing.
     */
    private void SearchPackageName(String str) {
        PackageManager packageManager = getPackageManager();
        Intent intent;
        Toast toast;

        if (str.equalsIgnoreCase("Startek")) {
            intent = new Intent();
            intent.setPackage("com.acpl.registersdk");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                toast = Toast.makeText(this, "Please install ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                // Opens the store listing on top of this screen. After installing, the user
                // returns here, which triggers onResume, and must tap proceed again.
                startActivity(intent);
            }
        } else if (str.equalsIgnoreCase("Morpho")) {
            intent = new Intent();
            intent.setPackage("com.scl.rdservice");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                toast = Toast.makeText(this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.scl.rdservice"));
                startActivity(intent);
            }
        } else if (str.equalsIgnoreCase("Mantra")) {
            intent = new Intent();
            intent.setPackage("com.mantra.rdservice");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                toast = Toast.makeText(this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                startActivity(intent);
            }
        } else if (str.equalsIgnoreCase("Precision")) {
            intent = new Intent();
            intent.setPackage("com.precision.pb510.rdservice");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                toast = Toast.makeText(this, "Please install `Precision RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.precision.pb510.rdservice"));
                startActivity(intent);
            }

        } else if (str.equalsIgnoreCase("NEXT Biometrics OneTouch L0")) {
            intent = new Intent();
            intent.setPackage("com.nextbiometrics.onetouchrdservice");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                toast = Toast.makeText(this, "Please install `NEXT Biometrics RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.nextbiometrics.onetouchrdservice"));
                startActivity(intent);
            }

        }

    }

    /**
     * Builds capture options through the Persister from the library's PidOptions and Opts objects:
     * fCount 1, iCount and pCount 0, format 0, pidVer 2.0, env P and timeout 6000. Element and
     * attribute names come from the mappings in those classes. Returns null on any error, whereas
     * createPidOptXML returns an empty string.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();
            opts.fCount = "1";
            opts.fType = "0";
            opts.iCount = "0";
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = "0";
            opts.pidVer = "2.0";
            opts.timeout = "6000";
            opts.posh = "UNKNOWN";
            opts.env = "P";

            PidOptions pidOptions = new PidOptions();
            // The root gets ver 1.0 here. The DOM-built variant sets no ver attribute on its root.
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;

            // The Persister writes the object graph to the StringWriter using the annotations on
            // the model classes, and the written text is returned as is.
            Serializer serializer = new Persister();

            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);

            return writer.toString();
        } catch (Exception ex) {
            Log.e("Error", ex.toString());
            return null;
        }
    }


    /**
     * Builds the PidOptions XML by hand with the DOM API. The root holds an Opts child with fCount
     * 1, timeout 20000, env P, posh UNKNOWN and empty iType, pType, otp and wadh attributes, then
     * an empty Demo element and a CustOpts Param named ValidationKey with an empty value. Any
     * failure is logged and an empty string is returned.
     */
    private String createPidOptXML() {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

            Document document = documentBuilder.newDocument();
            // Together with the STANDALONE output property set below, this makes the XML
            // declaration carry standalone="yes".
            document.setXmlStandalone(true);
            Element pidOptionsElement = document.createElement("PidOptions");
            document.appendChild(pidOptionsElement);
            //now create Opts elements and it's attributes
            Element optsElement = document.createElement("Opts");
            pidOptionsElement.appendChild(optsElement);
            Attr attr_fCount = document.createAttribute("fCount");
            attr_fCount.setValue("1");
            optsElement.setAttributeNode(attr_fCount);

            Attr attr_fType = document.createAttribute("fType");
            attr_fType.setValue("0");
            optsElement.setAttributeNode(attr_fType);

            Attr attr_iCount = document.createAttribute("iCount");
            attr_iCount.setValue("0");
            optsElement.setAttributeNode(attr_iCount);

            Attr attr_iType = document.createAttribute("iType");
            // An empty value still creates the attribute, so the receiver sees iType present but
            // blank; pType, otp and wadh behave the same way.
            attr_iType.setValue("");
            optsElement.setAttributeNode(attr_iType);

            Attr attr_pCount = document.createAttribute("pCount");
            attr_pCount.setValue("0");
            optsElement.setAttributeNode(attr_pCount);

            Attr attr_pType = document.createAttribute("pType");
            attr_pType.setValue("");
            optsElement.setAttributeNode(attr_pType);

            Attr attr_format = document.createAttribute("format");
            attr_format.setValue("0");
            optsElement.setAttributeNode(attr_format);

            Attr attr_pidVer = document.createAttribute("pidVer");
            attr_pidVer.setValue("2.0");
            optsElement.setAttributeNode(attr_pidVer);

            Attr attr_timeout = document.createAttribute("timeout");
            attr_timeout.setValue("20000");
            optsElement.setAttributeNode(attr_timeout);

            Attr attr_otp = document.createAttribute("otp");
            attr_otp.setValue("");
            optsElement.setAttributeNode(attr_otp);

            Attr attr_env = document.createAttribute("env");
            attr_env.setValue("P");
            optsElement.setAttributeNode(attr_env);

            Attr attr_wadh = document.createAttribute("wadh");
            attr_wadh.setValue("");
            optsElement.setAttributeNode(attr_wadh);

            Attr attr_posh = document.createAttribute("posh");
            attr_posh.setValue("UNKNOWN");
            optsElement.setAttributeNode(attr_posh);

            Element demoElement = document.createElement("Demo");  //Demo
            demoElement.setTextContent("");
            pidOptionsElement.appendChild(demoElement);

            Element custOptsElement = document.createElement("CustOpts");  //CustOpts
            pidOptionsElement.appendChild(custOptsElement);

            Element param_element = document.createElement("Param");
            custOptsElement.appendChild(param_element);

            Attr name = document.createAttribute("name");
            name.setValue("ValidationKey");
            param_element.setAttributeNode(name);

            Attr value = document.createAttribute("value");
            value.setValue("");
            param_element.setAttributeNode(value);

            // The transformer copies the DOM into the StringWriter unchanged in structure, and the
            // buffer is read back as the XML text.
            DOMSource domSource = new DOMSource(document);
            StringWriter stringWriter = new StringWriter();
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer tf = transformerFactory.newTransformer();
            tf.setOutputProperty(OutputKeys.STANDALONE, "yes");
            StreamResult streamResult = new StreamResult(stringWriter);
            tf.transform(domSource, streamResult);
            String xmlString = stringWriter.getBuffer().toString();

            // Serialising the DOM escapes "<" and ">" in text content as &lt; and &gt;. Turning
            // them back means any markup placed as text inside an element reaches the RD service
            // as real tags, and the two Demo replacements collapse the doubled Demo wrapper that
            // such text would produce. Line breaks are removed so the options go out as a single
            // line.
            return xmlString
                    .replaceAll("\n|\r", "")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replace("<Demo><Demo", "<Demo")
                    .replace("</Demo></Demo>", "</Demo>");
        } catch (Exception ex) {
            // Logged at error level. The caller then puts "" into the PID_OPTIONS extra.
            Log.e("ICICIAepsDashboard", "EXCEPTION- " + ex.getMessage());
        }
        return "";

    }

    /**
     * Turns captured PID XML into a transaction call. It re-derives the operation from the radio
     * state, checks the Resp errCode through isValidPidData, and only when that code is "0" builds
     * the request and enqueues it. The progress dialog is shown first and closed on every outcome:
     * validation failure, response or network failure.
     */
    private void createReqObject(String data) {
        // Recomputed here so the operation sent always matches the radio button checked at send
        // time, whatever the listeners last wrote.
        if (mCashWithdrawal.isChecked()) {
            mOption_ = "WITHDRAWAL";
        } else {
            mOption_ = "Balace Enquiry";
        }


        mProgressDialog.show();
        String[] validate = isValidPidData(data);
        // Any errCode other than "0", including the parse-failure code from isValidPidData, stops
        // here with an error alert, and nothing is sent.
        if (!validate[0].equals("0")) {
            mProgressDialog.dismiss();
            showSettingsAlert("Error", isValidPidData(data)[1], "Ok");
        } else {
            // Arguments in order: Aadhaar, amount, PID XML, date, device identifier, bank
            // "code,name", latitude, longitude, mobile, a 14-digit random number, time and
            // operation. The credentials come from the session's userid and pass entries. For
            // example, bank code X and name Y go out as "X,Y".
            final RequestApi api = new RequestApi(new RequestInput(
                    new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")),
                    new EncoreAepsTransaction(mCunsomerAadhar.getText().toString(), mAmount.getText().toString(),
                            data, getDateTime()[0], IEMINo, mBankICode_ + "," + mBankName_,
                            String.valueOf(latitude), String.valueOf(longitude), mCunsomerMobile.getText().toString().trim(),
                            String.valueOf(generateRandom(14)), getDateTime()[1], mOption_

                    )));

            // The call runs asynchronously. Retrofit on Android delivers both callbacks on the
            // main thread, so they can dismiss the dialog and start activities directly.
            mApiService.doTransaction(api).enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    mProgressDialog.dismiss();

                    // The body is logged as JSON before any checks; Gson writes a null body as the
                    // text null.
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // Only HTTP 200 with a non-null body leads to the result screen or the failure
                    // alert. Any other status shows a failure alert with the status code.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            if (response.body().getEncoreAEPSResponse() != null) {


                                Intent intent = new Intent(ICICIAepsDashboard.this, NewTransactionDialog.class);
                                // The response object itself is passed as an extra, so its type
                                // has to be storable in an Intent.
                                intent.putExtra("Data", response.body().getEncoreAEPSResponse());
                                startActivity(intent);

                            } else {
                                showSettingsAlert("Failed", "Transaction failed", "Close");
                            }
                        }
                    } else {
                        showSettingsAlert("Failed", "Transaction failed (" + response.code() + "). Please check the transaction status before retrying.", "Close");
                    }
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + t.getMessage());
                    showSettingsAlert("Failed", "Could not reach the server. Please check the transaction status before retrying.", "Close");
                }
            });


        }
    }

    /**
     * Logs a long message in pieces of at most 3000 characters. The loop runs length/3000 + 1
     * times. A 7000-character message logs 0–3000, 3000–6000 and 6000–7000. A 6000-character
     * message ends with one empty piece, and an empty message logs one empty line.
     */
    public static void d(String msg_Tag, String msg) {
        int chunk = 3000;

        for (int i = 0; i <= msg.length() / chunk; i++) {
            int start = i * chunk;
            int end = (i + 1) * chunk;
            end = end > msg.length() ? msg.length() : end;
            Log.d(msg_Tag, msg.substring(start, end));
        }

    }


    /**
     * All three permissions must be granted, including phone state, so no location is read when
     * only the location permissions were allowed.
     */
    private boolean checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Asks for phone state and both location permissions in one prompt. The system does not ask
     * again for any already granted.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_ID);
    }

    /**
     * Produces a number with exactly length decimal digits. The first digit is drawn from 1–9 so
     * it can never be zero, and the rest from 0–9. For length 14 the result lies between
     * 10000000000000 and 99999999999999. The length must be 1 to 18: 19 digits can exceed
     * Long.MAX_VALUE and make parseLong throw, and 0 fails on digits[0].
     */
    public static long generateRandom(int length) {
        Random random = new Random();
        char[] digits = new char[length];
        digits[0] = (char) (random.nextInt(9) + '1');
        for (int i = 1; i < length; i++) {
            digits[i] = (char) (random.nextInt(10) + '0');
        }
        return Long.parseLong(new String(digits));
    }

    /**
     * Formats the current time once and splits it at the underscore, so element 0 is the
     * yyyy-MM-dd part and element 1 the HH:mm:ss part. Adding another underscore to the pattern
     * would shift these positions.
     */
    private String[] getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        Date date = new Date();

        return (dateFormat.format(date)).split("_");
    }


    /**
     * True when either the GPS or the network provider is on. getLastLocation uses it to choose
     * between a fresh request and the settings alert.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks for exactly one high-accuracy fix with zero intervals; setNumUpdates(1) ends the
     * updates after the first result. The result goes to mLocationCallback on the calling thread's
     * looper, which is the main thread because the call comes from a Task listener.
     */
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);


        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

    }

    /**
     * Tries the cached location first. A failed task or a null result falls back to one fresh
     * request when a provider is on, and otherwise shows the settings alert. Without all three
     * permissions it only asks for them and leaves the coordinates unchanged.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {


            mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // A failed task is treated the same as having no cached location.
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    if (location == null) {
                        if (isLocationEnabled()) {
                            requestNewLocationData();
                        } else {
                            showSettingsAlert(getString(R.string.GPSAlertDialogTitle), getString(R.string.GPSAlertDialogMessage), getString(R.string.action_settings));
                        }
                    } else {
                        // Only a real fix writes the coordinates, so earlier values, or the 0.0
                        // sentinel, remain when this attempt finds none.
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        Log.e(TAG, "onComplete: " + latitude + " " + longitude);
                    }
                }
            });
        } else {
            requestPermissions();
        }
    }

    /**
     * Copies the last location of each delivered result into the shared coordinate fields that the
     * proceed handler checks and createReqObject sends.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
        }
    };

    /**
     * Runs on every return to the screen, including after the permission prompt, the store page or
     * the location settings, so the coordinates are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLastLocation();
    }

    /**
     * Shared alert for errors and for the location prompt. Only button text exactly equal to
     * "Settings" gets a cancel button plus a positive button that opens the location source
     * settings. Any other text gives a single button that just dismisses.
     */
    public void showSettingsAlert(String title, String message, String buttonValue) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        // On Pressing Setting button
        if (buttonValue.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            alertDialog.setPositiveButton(buttonValue, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            alertDialog.setPositiveButton(buttonValue, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Parses the PID XML held in memory into a DOM Document. Any parse error propagates to
     * isValidPidData, which turns it into a failure code.
     */
    private static Document getDocument(String pidDataDIVs)
            throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Refuse DOCTYPE declarations where the parser supports it; never expand entities
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(pidDataDIVs));
        return builder.parse(is);
    }


    /**
     * Returns a two-element array: the errCode of the first Resp under the first PidData, and
     * errInfo when that code is not "0", or null when it is. Malformed XML, a missing PidData or
     * Resp, or a missing errCode or errInfo attribute all land in the catch. There the code
     * becomes "0010101", which is not "0", so createReqObject treats the capture as failed.
     */
    private String[] isValidPidData(String pidData) {
        String[] msg = new String[2];
        try {
            Document doc = getDocument(pidData);
            doc.getDocumentElement().normalize();
            NodeList nList = ((Element) doc.getElementsByTagName("PidData").item(0))
                    .getElementsByTagName("Resp");
            // Only the first Resp element is read; any further ones are ignored.
            Element runElement = ((Element) nList.item(0));
            String error = runElement.getAttributes().getNamedItem("errCode")
                    .getNodeValue();
            msg[0] = error;

            if (!error.equals("0")) {
                msg[1] = runElement.getAttributes().getNamedItem("errInfo").getNodeValue();
            } else {
                msg[1] = null;
            }

        } catch (Exception e) {
            msg[0] = "0010101";
            msg[1] = null;
            Log.e(TAG, "isValidPidData: ::::::::" + e.getMessage());

        }
        return msg;
    }

    /**
     * Non-cancelable, so the user has to press OK. Used for the device messages that come back
     * from the capture results.
     */
    private void showMessageDialogue(String msg, String title) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; a normal return means the package is present.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



}
