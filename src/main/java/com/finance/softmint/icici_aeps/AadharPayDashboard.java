/*
 * Collects a customer's mobile number, Aadhaar number, amount, bank and fingerprint scanner,
 * captures a fingerprint through the chosen RD service app, and posts the returned PID block as an
 * Aadhaar Pay request. Proceed runs the form checks in a fixed order, then launches the device's
 * capture intent with a PID options XML built either by DOM (createPidOptXML) or by Simple XML
 * (getPIDOptions). onActivityResult sends the returned PID_DATA into createReqObject, which reads
 * the device's error code from that XML and calls the API only when the code is "0". Latitude and
 * longitude are filled asynchronously by the fused location client from onResume, and Proceed will
 * not capture while either is still 0. Bank name and code come back from the bank list screen
 * under request code 121.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.aadharMapy.NewTransactionDialog;
import com.finance.softmint.aadharMapy.model.EncoreAadharTransaction;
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

public class AadharPayDashboard extends AppCompatActivity {
    private RadioGroup mOperationGroup;
    private RadioButton mCashWithdrawal, mBalEnq;
    private LinearLayout mSelectBank, mSelectDevice, mAmountLayout;
    /**
     * Created in initView and replaced with a fresh client each time requestNewLocationData runs,
     * so any location request uses whichever instance was assigned last.
     */
    FusedLocationProviderClient mFusedLocationProviderClient;
    private EditText mCunsomerMobile, mCunsomerAadhar, mAmount;
    private TextView mBankName, mProceedBtn, mDeviceName;
    private static final String TAG = "ICICIAepsDashboard";
    /**
     * Display name of the scanner picked in the device dialog, or null until one is tapped. It is
     * used both as a deviceMap key and as the label of the Proceed switch, so it must match those
     * strings exactly.
     */
    private String deviceTypeSelected;
    private ArrayList<String> deviceList;
    private final String[] packageList = new String[]{"com.acpl.registersdk", "com.scl.rdservice", "com.mantra.rdservice"};
    /**
     * Maps each scanner display name to the RD service package that the capture intent targets and
     * that isPackageInstalled checks. The lookup is exact and case-sensitive, unlike
     * SearchPackageName, which compares with equalsIgnoreCase.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    private String pidOptXML, pidOptXMLMorpho, pidOptXMLStartek, pidOptXMLMantra, pidDataXML;
    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;
    PackageManager packageManager;
    protected LocationManager mLocationManager;
    private boolean isGPSEnable;
    /**
     * Request code passed with the location and phone-state permission request.
     */
    int PERMISSION_ID = 44;
    /**
     * 0.0 stands for "no fix yet": Proceed refuses to launch a capture while latitude or longitude
     * is still zero, and both are only set by the location callbacks.
     */
    private double longitude = 0.0d;
    private double latitude = 0.0d;
    /**
     * Filled on every Proceed click that passes the permission check, just before capture, and
     * later copied into the transaction request.
     */
    private String IEMINo = "";
    /**
     * Set by the radio listeners, but createReqObject overwrites it with "WITHDRAWAL" before it
     * builds any request object.
     */
    private String mOption_;
    /**
     * Both come from the bank list result (request 121). The code and the name are joined with a
     * comma in the API request, but only the code goes into the log-only error object.
     */
    private String mBankName_, mBankICode_;
    private APIService mApiService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_pay_dashboard);
        // All views, maps and listeners are set up here, so nothing else in the screen can run
        // before this returns.
        initView();
    }

    /**
     * Creates the shared helpers (session, progress dialog, location services, API client) before
     * finding the views. radioGroupLis and the click listeners attach to views, so they are wired
     * only after every findViewById call has run.
     */
    private void initView() {
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        packageManager = this.getPackageManager();
        // Non-cancelable, so while a request is in flight the user can't dismiss it. Only the
        // error path or the Retrofit callbacks in createReqObject close it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");
        mLocationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        isGPSEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);


        mApiService = RetrofitClient.getApiService();
        mOperationGroup = (RadioGroup) findViewById(R.id.rg_operation_type);
        mCashWithdrawal = (RadioButton) findViewById(R.id.rb_cash_withdrawal);
        mBalEnq = (RadioButton) findViewById(R.id.rb_balance_enq);
        mSelectBank = (LinearLayout) findViewById(R.id.layout_select_bank);
        mSelectDevice = (LinearLayout) findViewById(R.id.layout_select_device);
        mCunsomerMobile = (EditText) findViewById(R.id.edt_mobile_no);
        mCunsomerAadhar = (EditText) findViewById(R.id.edt_aadhar_card);
        mAmount = (EditText) findViewById(R.id.edt_amount);
        mProceedBtn = (TextView) findViewById(R.id.txt_proceed_btn);
        mBankName = (TextView) findViewById(R.id.txt_bank_name);
        mDeviceName = (TextView) findViewById(R.id.txt_deviceName);
        mAmountLayout = (LinearLayout) findViewById(R.id.layout_amount);

        // Five scanners are supported. The keys must match the names in showPairedDeviceInDialog
        // and the cases in the Proceed switch, or the install check and the capture launch will
        // use a null package.
        deviceMap.put("Startek", "com.acpl.registersdk");
        deviceMap.put("Morpho", "com.scl.rdservice");
        deviceMap.put("Mantra", "com.mantra.rdservice");
        deviceMap.put("Precision", "com.precision.pb510.rdservice");
        deviceMap.put("NEXT Biometrics OneTouch L0", "com.nextbiometrics.onetouchrdservice");

        deviceTypeProtobufMap.put("Startek", "STARTEK_PROTOBUF");
        deviceTypeProtobufMap.put("Morpho", "MORPHO_PROTOBUF");
        deviceTypeProtobufMap.put("Mantra", "MANTRA_PROTOBUF");

        deviceList = new ArrayList<>(deviceMap.keySet());

        // Must follow the findViewById calls above, because it registers listeners on the two
        // radio buttons.
        radioGroupLis();

        mSelectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AadharPayDashboard.this, ICICIBankList.class);
                // Opens the bank list; its answer comes back in onActivityResult under request
                // code 121 with the BankName and BankiINNo extras.
                startActivityForResult(intent, 121);
            }
        });

        mSelectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPairedDeviceInDialog();
            }
        });

        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: bank, mobile, Aadhaar, amount, device, installed RD
                // service, permissions, location. The first one that fails shows its own message
                // or field error and stops the chain, so a capture is launched only when every
                // earlier check has passed.
                if (!mBankName.getText().equals("Select")) {
                    if (!mCunsomerMobile.getText().toString().isEmpty()) {
                        if (!mCunsomerAadhar.getText().toString().isEmpty()) {
                            // Only checks that the amount field is non-empty. Its length or value
                            // isn't validated, and the check runs whether withdrawal or balance
                            // enquiry is selected.
                            if (mAmount.getText().length() > 0) {
                                if (!mDeviceName.getText().equals("Select")) {
                                    // If the mapped RD service package is missing,
                                    // SearchPackageName shows a toast and sends the user to the
                                    // store page for that package instead of launching a capture.
                                    if (isPackageInstalled(deviceMap.get(deviceTypeSelected), packageManager)) {
                                        if (checkPermissions()) {
                                            // Read only once checkPermissions has confirmed the
                                            // location and phone-state permissions.
                                            IEMINo = IemiUtil.getUniqueIMEIId(AadharPayDashboard.this);
                                            // A zero coordinate means no fix has arrived yet. This
                                            // branch re-requests permissions rather than waiting,
                                            // and the coordinates are filled later by the location
                                            // callbacks started from onResume.
                                            if (latitude != 0 && longitude != 0) {

                                                // Each scanner gets the shared capture action aimed
                                                // at its own package. Startek, Morpho and the NEXT
                                                // device use the DOM-built options and request code
                                                // 1, whose result handler also reads the DNC/DNR
                                                // extras. Mantra uses code 3 and Precision code 4,
                                                // both with the Simple XML options. Any other name
                                                // matches default and launches nothing.
                                                switch (deviceTypeSelected) {
                                                    case "Startek":
                                                        pidOptXMLMorpho = createPidOptXML();
                                                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                                                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        intent.setPackage("com.acpl.registersdk");
                                                        intent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                                        startActivityForResult(intent, 1);
                                                        break;
                                                    case "Morpho":
                                                        pidOptXMLMorpho = createPidOptXML();
                                                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                                                        Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        intent1.setPackage("com.scl.rdservice");
                                                        intent1.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                                        startActivityForResult(intent1, 1);
                                                        break;

                                                    case "Mantra":
                                                        pidOptXMLMantra = getPIDOptions();
                                                        Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        intent2.setPackage("com.mantra.rdservice");
                                                        intent2.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                        startActivityForResult(intent2, 3);
                                                        break;
                                                    case "Precision":
                                                        pidOptXMLMantra = getPIDOptions();
                                                        Intent intent4 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        intent4.setPackage("com.precision.pb510.rdservice");
                                                        intent4.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                        startActivityForResult(intent4, 4);
                                                        break;
                                                    case "NEXT Biometrics OneTouch L0":
                                                        pidOptXMLMantra = createPidOptXML();
                                                        Intent intent3 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                                        intent3.setPackage("com.nextbiometrics.onetouchrdservice");
                                                        intent3.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                                        startActivityForResult(intent3, 1);
                                                        break;

                                                    default:

                                                }

                                            } else
                                                requestPermissions();
                                        } else
                                            requestPermissions();
                                    } else
                                        SearchPackageName(deviceTypeSelected);
                                } else
                                    CustomAlert.showCustomAlert("Please Select Scanner Device",
                                            AadharPayDashboard.this, getLayoutInflater());
                            } else {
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
                } else
                    CustomAlert.showCustomAlert("Please Select Bank",
                            AadharPayDashboard.this, getLayoutInflater());

            }
        });
    }

    private void radioGroupLis() {
        // The two buttons get separate listeners instead of one group listener. When the selection
        // moves, one button reports true and the other false, and both set the same visibility, so
        // the amount field ends up shown for withdrawal and hidden for balance enquiry whichever
        // fires first.
        mCashWithdrawal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // This value is logged at the start of createReqObject and then replaced there
                    // with "WITHDRAWAL", so the radio choice doesn't reach the request objects.
                    mOption_ = "WITHDRAWAL";
                    mAmountLayout.setVisibility(View.VISIBLE);
                } else {
                    mAmountLayout.setVisibility(View.GONE);
                }
            }
        });

        mBalEnq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mOption_ = "Balace Enquiry";
                    mAmountLayout.setVisibility(View.GONE);
                } else {
                    mAmountLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private boolean isValid(CharSequence validate, int id) {

        boolean isValid = false;

        String bankName = mBankName.getText().toString().trim();
        String customerMob = mCunsomerMobile.getText().toString().trim();
        String customerAadhar = mCunsomerAadhar.getText().toString().trim();
        String amount = mAmount.getText().toString().trim();
        String deviceName = mDeviceName.getText().toString().trim();


        switch (id) {
            case R.id.edt_mobile_no:
                if (validate.length() == 10) isValid = true;
                else isValid = false;
                break;

            case R.id.edt_amount:
                if (mCashWithdrawal.isChecked() && validate.length() > 2) isValid = true;
                else isValid = false;
                break;
            case R.id.edt_aadhar_card:
                if (validate.length() == 12) isValid = true;
                else isValid = false;
                break;
        }


        if (isValid) {
            if (bankName.equals("Select")) {
                CustomAlert.showCustomAlert("Please Select Bank", AadharPayDashboard.this, getLayoutInflater());
                return false;
            }
            if (deviceName.equals("Select")) {
                CustomAlert.showCustomAlert("Please Select Scanner Device", AadharPayDashboard.this, getLayoutInflater());
                return false;
            }
            mProceedBtn.setClickable(true);
            mProceedBtn.setAlpha(1.0f);
        } else {
            mProceedBtn.setClickable(false);
            mProceedBtn.setAlpha(0.5f);
        }

        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bank selection is accepted only when the list returned RESULT_OK with data. A cancelled
        // pick leaves the previous bank and the "Select" label in place.
        if (requestCode == 121 && resultCode == RESULT_OK && data != null) {

            mBankName_ = data.getStringExtra("BankName");
            mBankICode_ = data.getStringExtra("BankiINNo");
            // mBankName is the label view, not the bank name string. The view is set once in
            // initView, so in practice the text is always updated.
            if (mBankName != null) {
                mBankName.setText(mBankName_);
            }

        }

        // For request code 1, the extras are checked in a fixed order: PID_DATA wins if present,
        // otherwise a non-empty DNR is shown, otherwise a non-empty DNC is shown. If all three are
        // absent or empty, nothing happens.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String pidData = extras.getString("PID_DATA");
                    String DNC = extras.getString("DNC", "");
                    String dnr = extras.getString("DNR", "");
                    String RDRDATA = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + DNC + " " + dnr + " " + RDRDATA);
                    // A non-null PID block is passed on even if the device reported an error
                    // inside it, because createReqObject reads the errCode itself.
                    if (pidData != null) {
                        createReqObject(pidData);
                    } else if (dnr != null && !dnr.equals("")) {
                        showMessageDialogue(dnr + " ", "");
                    } else {
                        if (DNC != null && !DNC.equals(""))
                            showMessageDialogue(DNC + " ", " ");
                    }
                }
            }
        }
        // Codes 3 and 4 have no DNC/DNR handling. A missing PID_DATA always produces the same
        // "device not connected" dialog.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Bundle exData = data.getExtras();
                if (exData != null) {
                    String pidData = exData.getString("PID_DATA");
                    String RDRDATA = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + RDRDATA);
                    if (pidData != null) {
                        createReqObject(pidData);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }

            }
        }
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                Bundle exData = data.getExtras();
                if (exData != null) {
                    String pidData = exData.getString("PID_DATA");
                    String RDRDATA = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + RDRDATA);
                    if (pidData != null) {
                        createReqObject(pidData);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }

            }
        }
    }

    /**
     * Shows a fixed list of scanner names in a custom dialog. A tap stores the choice and
     * immediately checks that its RD service is installed.
     */
    private void showPairedDeviceInDialog() {


        final List<String> mDeviceModelList = new ArrayList<>();


        // This order is the display order. Each name must also be a deviceMap key and a Proceed
        // switch label.
        mDeviceModelList.add("Morpho");
        mDeviceModelList.add("Mantra");
        mDeviceModelList.add("Startek");
        mDeviceModelList.add("Precision");
        mDeviceModelList.add("NEXT Biometrics OneTouch L0");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.scanner_device_custom_dialog);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.deviceList);
        TextView cancel_btn = (TextView) dialog.findViewById(R.id.btn_cancel);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new DeviceListListAdapter(mDeviceModelList));

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(AadharPayDashboard.this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The label text is what Proceed compares against "Select", and deviceTypeSelected
                // is what it switches on, so both are set together here.
                mDeviceName.setText(mDeviceModelList.get(position));
                deviceTypeSelected = mDeviceModelList.get(position);
                Toast.makeText(AadharPayDashboard.this, " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                // Checks the install right away, so a missing RD service sends the user to the
                // store before Proceed is ever pressed.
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
     * Same install prompt for every supported scanner, differing only in the package name and the
     * toast text. It queries activities for an intent limited to the package and treats an empty
     * result as "not installed". A name that matches none of the branches does nothing.
     */
    private void SearchPackageName(String deviceTypeSelected) {
        PackageManager pm = getPackageManager();
        if (deviceTypeSelected.equalsIgnoreCase("Startek")) {

            Intent i = new Intent();
            i.setPackage("com.acpl.registersdk");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (!(resolveInfos.size() > 0)) {
                Toast toast = Toast.makeText(this, "Please install `ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);

                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store details page for the RD service package through a market URI.
                intent.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                startActivity(intent);
            }

        } else if (deviceTypeSelected.equalsIgnoreCase("Morpho")) {

            Intent i = new Intent();
            i.setPackage("com.scl.rdservice");

            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (!(resolveInfos.size() > 0)) {
                Toast toast = Toast.makeText(this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.scl.rdservice"));
                startActivity(intent);
            }

        } else if (deviceTypeSelected.equalsIgnoreCase("Mantra")) {

            Intent i = new Intent();
            i.setPackage("com.mantra.rdservice");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (!(resolveInfos.size() > 0)) {
                Toast toast = Toast.makeText(this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                startActivity(intent);
            }

        } else if (deviceTypeSelected.equalsIgnoreCase("Precision")) {

            Intent i = new Intent();
            i.setPackage("com.precision.pb510.rdservice");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (!(resolveInfos.size() > 0)) {
                Toast toast = Toast.makeText(this, "Please install `Precision RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.precision.pb510.rdservice"));
                startActivity(intent);
            }

        } else if (deviceTypeSelected.equalsIgnoreCase("NEXT Biometrics OneTouch L0")) {

            Intent i = new Intent();
            i.setPackage("com.nextbiometrics.onetouchrdservice");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (!(resolveInfos.size() > 0)) {
                Toast toast = Toast.makeText(this, "Please install `NEXT Biometrics RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.nextbiometrics.onetouchrdservice"));
                startActivity(intent);
            }

        }

    }

    /**
     * Builds the PID options for the Mantra and Precision services by serializing PidOptions/Opts
     * with Simple XML. These options ask for one finger, format 0, pidVer 2.0 and env "P", with a
     * timeout of 6000 where the DOM version uses 20000. On any exception it logs and returns null,
     * and that null is put straight into the PID_OPTIONS extra.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();
            opts.fType = "0";
            opts.pCount = "0";
            opts.format = "0";
            opts.pidVer = "2.0";
            opts.timeout = "6000";
            opts.posh = "UNKNOWN";
            opts.env = "P";
            opts.fCount = "1";
            opts.iCount = "0";
            opts.iType = "0";
            opts.pType = "0";
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
            return null;
        }
    }

    /**
     * Builds the PID options for the Startek, Morpho and NEXT services with DOM: a PidOptions root
     * holding Opts (one finger, format 0, pidVer 2.0, timeout 20000, env "P", empty
     * otp/wadh/iType/pType), an empty Demo, and a CustOpts Param named ValidationKey with an empty
     * value. On failure it logs and returns an empty string, which is then sent as PID_OPTIONS.
     */
    private String createPidOptXML() {
        try {

            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();
            // Together with the STANDALONE output property below, this marks the XML declaration
            // as standalone="yes".
            doc.setXmlStandalone(true);
            // root element
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);
            // Start of Opts Tag
            Element Opts = doc.createElement("Opts");
            rootElement.appendChild(Opts);
            // setting attribute to element
            Attr fCount = doc.createAttribute("fCount");
            fCount.setValue("1");
            Opts.setAttributeNode(fCount);
            // setting attribute to element
            Attr fType = doc.createAttribute("fType");
            fType.setValue("0");
            Opts.setAttributeNode(fType);
            // setting attribute to element
            Attr iCount = doc.createAttribute("iCount");
            iCount.setValue("0");
            Opts.setAttributeNode(iCount);
            Attr iType = doc.createAttribute("iType");
            iType.setValue("");
            Opts.setAttributeNode(iType);
            Attr pCount = doc.createAttribute("pCount");
            pCount.setValue("0");
            Opts.setAttributeNode(pCount);
            Attr pType = doc.createAttribute("pType");
            pType.setValue("");
            Opts.setAttributeNode(pType);
            Attr format = doc.createAttribute("format");
            format.setValue("0");
            Opts.setAttributeNode(format);
            Attr pidVer = doc.createAttribute("pidVer");
            pidVer.setValue("2.0");
            Opts.setAttributeNode(pidVer);
            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("20000");
            Opts.setAttributeNode(timeout);
            Attr otp = doc.createAttribute("otp");
            otp.setValue("");
            Opts.setAttributeNode(otp);
            Attr env = doc.createAttribute("env");
            env.setValue("P");
            Opts.setAttributeNode(env);
            Attr wadh = doc.createAttribute("wadh");
            wadh.setValue("");
            Opts.setAttributeNode(wadh);
            Attr posh = doc.createAttribute("posh");
            posh.setValue("UNKNOWN");
            Opts.setAttributeNode(posh);
            // End Opts Tag
            // Start of Demo Tag
            Element demo = doc.createElement("Demo");
            demo.setTextContent("");
            rootElement.appendChild(demo);
            // End of Demo Tag
            // Start of CustOpts Tag
            Element custOpts = doc.createElement("CustOpts");
            rootElement.appendChild(custOpts);
            // Start of Param Tag
            Element param = doc.createElement("Param");
            custOpts.appendChild(param);
            // setting attribute to element
            Attr name = doc.createAttribute("name");
            name.setValue("ValidationKey");
            param.setAttributeNode(name);
            // setting attribute to element
            Attr value = doc.createAttribute("value");
            value.setValue("");
            param.setAttributeNode(value);
            // End of Param Tag
            // End of CustOpts Tag
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // A default identity transformer. Its output includes the XML declaration, and any
            // line breaks it adds are removed further down.
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            StringBuffer xmlString = writer.getBuffer();
            // Line breaks are stripped and the escaped angle brackets are turned back into raw
            // ones. Text content holding markup would leave the transformer as "&lt;Demo&gt;",
            // become "<Demo>" here, and then lose its doubled Demo wrapper. With the empty Demo
            // built above, the two Demo replacements find nothing.
            String xmlAsString = xmlString.toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replace("<Demo><Demo", "<Demo").replace("</Demo></Demo>", "</Demo>");
            return xmlAsString;
        } catch (Exception e) {
            Log.e(TAG, "EXCEPTION- " + e.getMessage());
            return "";
        }
    }

    /**
     * Validates the PID block and either shows the device error or sends the transaction. The
     * progress dialog is shown first and is dismissed on the error path or in either Retrofit
     * callback.
     */
    private void createReqObject(String pidData) {
        mProgressDialog.show();
        Log.e(TAG, "createReqObject: " + mOption_);
        // Fixed here whatever radio button is selected, so both request objects below carry or
        // imply a withdrawal.
        mOption_ = "WITHDRAWAL";
        // isValidPidData parses the XML afresh on each call. It runs twice here, once for the code
        // and once for the message, and both calls return the same result for the same input. Any
        // code other than "0", including the parse-failure code, takes the error branch.
        if (!(isValidPidData(pidData)[0].equals("0"))) {
            mProgressDialog.dismiss();
            showSettingsAlert("Error", isValidPidData(pidData)[1], "Ok");
            // Built only so it can be logged as JSON. It uses an empty PID field and is never
            // sent.
            EncoreAepsTransaction encoreAepsTransaction = new EncoreAepsTransaction(mCunsomerAadhar.getText().toString().trim(),
                    mAmount.getText().toString().trim(), "", getDateTime()[0], IEMINo, mBankICode_,
                    String.valueOf(latitude), String.valueOf(longitude), mCunsomerMobile.getText().toString().trim(),
                    String.valueOf(generateRandom(14)), getDateTime()[1], mOption_);
            Log.e(TAG, "createReqObject: " + new Gson().toJson(encoreAepsTransaction));
        } else {
            // Credentials come from the session's "userid" and "pass" entries. The bank field
            // joins code and name with a comma (code "123" and name "ABC" give "123,ABC"). The
            // reference is a random 14-digit number, and date and time come from two separate
            // getDateTime calls.
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),
                    mSessionManager.getUserDetails().get("pass")),
                    new EncoreAadharTransaction(mCunsomerAadhar.getText().toString().trim(),
                            mAmount.getText().toString().trim(), pidData, getDateTime()[0], IEMINo, mBankICode_ + "," + mBankName_,
                            String.valueOf(latitude), String.valueOf(longitude), mCunsomerMobile.getText().toString().trim(),
                            String.valueOf(generateRandom(14)), getDateTime()[1])));
            // The call is asynchronous, and Retrofit on Android delivers these callbacks on the
            // main thread, so dialogs and activities can be started from them directly.
            mApiService.sendAadharPayReq(requestApi).enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // Only HTTP 200 with a body reaches the result screen. Other codes just close
                    // the progress dialog, and onFailure logs and shows a failure alert.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The result screen also needs getEncoreAEPSResponse to be non-null. A
                            // 200 with a body but no inner response shows the failure alert, while
                            // a 200 with no body only closes the progress dialog.
                            if (response.body().getEncoreAEPSResponse() != null) {
                                Intent intent = new Intent(AadharPayDashboard.this, NewTransactionDialog.class);
                                intent.putExtra("Data", response.body().getEncoreAEPSResponse());
                                startActivity(intent);
                            } else {
                                showSettingsAlert("Failed", "Failed to get bank response", "Close");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + t.getMessage());
                    showSettingsAlert("Failed", "Failed to get bank response", "Close");
                }
            });

        }


    }

    /**
     * Splits a long message into 3000-character Log.d calls. For a 7000-character message
     * chunkCount is 2, giving [0,3000), [3000,6000) and [6000,7000). For exactly 6000 characters
     * the third pass logs substring(6000), an empty string, and an empty message logs one empty
     * line.
     */
    public static void d(String TAG, String msg) {
        int chunkCount = msg.length() / 3000;     // integer division
        for (int i = 0; i <= chunkCount; i++) {
            int max = 3000 * (i + 1);
            if (max >= msg.length()) {
                Log.d(TAG, msg.substring(3000 * i));
            } else {
                Log.d(TAG, msg.substring(3000 * i, max));
            }
        }
    }

    /**
     * True only when all three permissions are granted: coarse location, fine location and phone
     * state. Losing any one of them sends Proceed and onResume back to requestPermissions.
     */
    private boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

    }

    // method to request for permissions
    private void requestPermissions() {
        // Asks for all three permissions in one request under PERMISSION_ID, even if only some are
        // missing.
        ActivityCompat.requestPermissions(
                this,
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE},
                PERMISSION_ID
        );
    }

    /**
     * Builds a decimal number of the given length with a non-zero first digit, so
     * generateRandom(14) always falls between 10000000000000 and 99999999999999. A length of 0
     * throws on digits[0]. Lengths up to 18 always fit in a long, while 19 digits can exceed
     * Long.MAX_VALUE and make parseLong throw.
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
     * Formats the current time once as "yyyy-MM-dd_HH:mm:ss" and splits on the underscore, so
     * index 0 is the date and index 1 the time, for example "2020-01-02" and "13:45:07".
     */
    private String[] getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date).split("_");
    }


    /**
     * True if either the GPS or the network provider is on. It decides whether getLastLocation
     * asks for a fresh fix or shows the location settings alert.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {
        // A one-shot high-accuracy request: interval 0, fastest interval 0 and a single update.
        // The callback fires once and then the request ends on its own.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Updates are delivered on the calling thread's looper. This is only called from the
        // getLastLocation completion listener, which runs on the main thread, so the callback can
        // write the coordinate fields without locking.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Stores the single fix from requestNewLocationData into the shared coordinates that Proceed
     * checks for non-zero values.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
        }
    };

    // method to get the location
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // check if permissions are given
        if (checkPermissions()) {
            // getting last
            // location from
            // FusedLocationClient
            // object
            mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(
                    new OnCompleteListener<Location>() {

                        @Override
                        public void onComplete(Task<Location> task) {
                            // A failed task is treated the same as "no cached location", so either
                            // case goes on to request a fresh fix or to show the settings prompt.
                            Location location = task.isSuccessful() ? task.getResult() : null;
                            if (location == null) {
                                // No cached fix: if some provider is on, ask for a one-shot
                                // update; otherwise show the GPS alert. That alert opens location
                                // settings only if its button text is exactly "Settings".
                                if (isLocationEnabled()) {
                                    requestNewLocationData();
                                } else {
                                    showSettingsAlert(getString(R.string.GPSAlertDialogTitle), getString(R.string.GPSAlertDialogMessage), getString(R.string.action_settings));
                                }
                            } else {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                Log.e(TAG, "onComplete: " + latitude + " " + longitude);
                            }
                        }
                    }
            );
        } else {
            // if permissions aren't available,
            // request for permissions
            requestPermissions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkPermissions()) {
            getLastLocation();
        } else {
            requestPermissions();
        }
    }

    /**
     * Shared alert used for GPS prompts, device errors and request failures. Only a button text
     * equal to "Settings" adds a Cancel button and opens the location source settings. Any other
     * text gives a single button that just dismisses the alert.
     */
    public void showSettingsAlert(String title, String message, String buttonMessage) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        if (buttonMessage.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.setPositiveButton(buttonMessage, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // code for opening setting screen is here...
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            alertDialog.setPositiveButton(buttonMessage, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        alertDialog.show();
    }

    /**
     * Parses an XML string into a DOM Document with DOCTYPE declarations disallowed where the
     * parser supports that feature. If the feature is unsupported, parsing continues without it.
     */
    private static Document getDocument(String xml) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // parser does not support the feature
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(xml));
        return db.parse(is);
    }

    /**
     * Returns {errCode, errInfo} read from the Resp element under PidData, with errInfo left null
     * when errCode is "0". A missing PidData, Resp or errCode attribute, or malformed XML, throws
     * inside the try, and the catch returns a fixed non-"0" code with a null message.
     */
    private String[] isValidPidData(String pidData) {
        String[] responseCodeInfo = new String[2];
        try {
            Document pidXML = getDocument(pidData);
            pidXML.getDocumentElement().normalize();
            NodeList nodeList = pidXML.getElementsByTagName("PidData");
            // item(0) is null when no PidData element exists, and the next line then throws. The
            // catch below turns that into the fallback result.
            Element pidDataElementNode = (Element) nodeList.item(0);
            Element resp = (Element) pidDataElementNode.getElementsByTagName("Resp").item(0);
            responseCodeInfo[0] = resp.getAttributes().getNamedItem("errCode").getNodeValue();
            if (!(responseCodeInfo[0].equals("0"))) {
                responseCodeInfo[1] = resp.getAttributes().getNamedItem("errInfo").getNodeValue();
            } else
                responseCodeInfo[1] = null;
        } catch (Exception e) {
            // This code is not "0", so createReqObject treats any parse failure as a device error
            // and shows the alert with a null message.
            responseCodeInfo[0] = "0010101";
            responseCodeInfo[1] = null;
            Log.e(TAG, "isValidPidData: ::::::::" + e.getMessage());
        }
        return responseCodeInfo;
    }

    /**
     * Parameters are (message, title), the reverse of showSettingsAlert. The dialog can't be
     * cancelled by tapping outside, so the OK button is the only way to close it.
     */
    private void showMessageDialogue(String message, String title) {
        new AlertDialog.Builder(AadharPayDashboard.this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Checks the install with getPackageInfo and maps NameNotFoundException to false. Proceed
     * calls this, while the device picker uses the activity query in SearchPackageName.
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
