/*
 * Runs the e-KYC flow for the AEPS services: the user enters mobile, Aadhaar and PAN, asks the
 * backend for an OTP, picks a fingerprint scanner and captures a fingerprint through that
 * scanner's RD service app. The send-OTP response in mEkeycOtpRespose carries the transaction id
 * and key id that every later request needs, so an OTP must be sent before the proceed button
 * starts a capture. The capture app returns PID XML to onActivityResult, and verifyCapturedPid
 * checks its error code before calling verifyOTP. A successful OTP check chains straight into
 * sendEKYCRequest, whose success dialog opens a dashboard chosen by the "ServiceType" extra. The
 * two ids are also written to the saved instance state, so a recreated activity can still finish a
 * capture it started.
 */
package com.finance.softmint.icici_aeps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycOtp;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycRequest;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycResendOtp;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycValidateOtp;
import com.finance.softmint.icici_aeps.models.Ekyc.Response.EKYCResponse;
import com.finance.softmint.icici_aeps.models.Ekyc.Response.EkeycOtpRespose;
import com.finance.softmint.mini_statement.ICICIMiniStatementDashboard;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.RecyclerTouchListener;
import com.finance.softmint.utils.SessionManager;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single activity holding all form, device and request state; Retrofit on Android runs the enqueue
 * callbacks on the main thread, so they touch views and fields directly.
 */
public class EKYCActivity extends AppCompatActivity {
    private static final String TAG = "EKYCActivity";
    private final String[] packageList = {"com.acpl.registersdk", "com.scl.rdservice", "com.mantra.rdservice"};
    /**
     * Maps each scanner display name to the package of its capture app; the proceed handler uses
     * it for the install check, and the keys must match the switch cases exactly.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    /**
     * Maps three of the five display names to a protobuf type label.
     */
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    private PackageManager pm;
    /**
     * Stays null until a row in the device dialog is tapped; the proceed handler checks the device
     * label for the text "Select" before it reads this field.
     */
    private String deviceTypeSelected;
    private EditText mMobile, mAadhar, mPan, mOTP;
    private LinearLayout mSelectDevice;
    private TextView mDeviceName, mSendOTP, mProceedBtn;
    private ImageView mBack;
    private ArrayList<String> deviceList;
    private APIService mApiService = RetrofitClient.getApiService();
    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;
    /**
     * Becomes true after a successful send or resend and is never reset here; together with the
     * button label it decides whether the OTP button resends.
     */
    private boolean isSendOtp;
    /**
     * Last send-OTP body that came back with HTTP 200, stored even when its status is not "1";
     * resend, the proceed check and verifyCapturedPid all read its ids.
     */
    private EkeycOtpRespose mEkeycOtpRespose;
    private String pidDataXML;
    /**
     * pidOptXMLMorpho and pidOptXMLMantra only hold the options string for the capture intent
     * being built, whatever device is chosen.
     */
    private String pidOptXML, pidOptXMLStartek, pidOptXMLMorpho, pidOptXMLMantra;
    private String mServiceType;
    /**
     * Ids restored from a saved Bundle; verifyCapturedPid uses them only when mEkeycOtpRespose is
     * null, as after the activity is recreated during a capture.
     */
    private String mSavedTxnId, mSavedPrimaryKeyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekyc);
        // Read once here; showAlertDialog compares it to pick the dashboard after a successful
        // e-KYC.
        mServiceType = getIntent().getStringExtra("ServiceType");
        // The Bundle is non-null only on recreation, and the keys match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mSavedTxnId = savedInstanceState.getString("encodeFPTxnId");
            mSavedPrimaryKeyId = savedInstanceState.getString("primaryKeyId");
        }
        // Must follow setContentView, because initViews looks up views in that layout.
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before an OTP has been requested, so the restored ids stay null in that
        // case.
        if (mEkeycOtpRespose != null) {
            outState.putString("encodeFPTxnId", mEkeycOtpRespose.getEncodeFPTxnId());
            outState.putString("primaryKeyId", mEkeycOtpRespose.getPrimaryKeyId());
        }
    }

    /**
     * Only continues when the PID Resp errCode is "0". For example, errCode "5" with errInfo "bad
     * quality" shows "bad quality"; a non-zero code with no text falls back to the "Capture
     * failed. Error code" message.
     */
    private void verifyCapturedPid(String biometricData) {
        String[] pidInfo = isValidPidData(biometricData);
        if (!"0".equals(pidInfo[0])) {
            showMessageDialogue(pidInfo[1] != null ? pidInfo[1] : "Capture failed. Error code " + pidInfo[0], "");
            return;
        }
        // Prefers the live response and falls back to the restored ids, so a capture started
        // before recreation can still be verified.
        String txnId = mEkeycOtpRespose != null ? mEkeycOtpRespose.getEncodeFPTxnId() : mSavedTxnId;
        String keyId = mEkeycOtpRespose != null ? mEkeycOtpRespose.getPrimaryKeyId() : mSavedPrimaryKeyId;
        // The OTP and Aadhaar are taken from the fields at this moment, not from when the OTP was
        // sent.
        verifyOTP(biometricData, mOTP.getText().toString().trim(), txnId, keyId, mAadhar.getText().toString().trim());
    }

    /**
     * Wires the views, pre-fills the form from the session, fills the device maps and sets the
     * three click handlers.
     */
    private void initViews() {
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        pm = getPackageManager();
        // Not cancelable, so the user can't dismiss it mid-request; every callback below dismisses
        // it itself.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");
        mMobile = findViewById(R.id.edt_mobile_no);
        mAadhar = findViewById(R.id.edt_aadhar_card);
        mPan = findViewById(R.id.edt_pan_number);
        mOTP = findViewById(R.id.edt_otp);
        mSelectDevice = findViewById(R.id.layout_select_device);
        mDeviceName = findViewById(R.id.txt_deviceName);
        mBack = findViewById(R.id.img_back);
        mSendOTP = findViewById(R.id.btn_otp);
        mProceedBtn = findViewById(R.id.txt_proceed_btn);
        // Each field is pre-filled only when the session map has a value for its key; the user can
        // still edit it.
        if (mSessionManager.getUserDetails().get("aadhar_number") != null) {
            mAadhar.setText(mSessionManager.getUserDetails().get("aadhar_number"));

        }
        if (mSessionManager.getUserDetails().get("pan_number") != null) {
            mPan.setText(mSessionManager.getUserDetails().get("pan_number"));

        }
        if (mSessionManager.getUserDetails().get("mobile") != null) {
            mMobile.setText(mSessionManager.getUserDetails().get("mobile"));

        }
        // The same five names appear in showPairedDeviceInDialog and in the proceed switch; a name
        // added to one place needs all three to stay in step.
        deviceMap.put("Startek", "com.acpl.registersdk");
        deviceMap.put("Morpho", "com.scl.rdservice");
        deviceMap.put("Mantra", "com.mantra.rdservice");
        deviceMap.put("Precision", "com.precision.pb510.rdservice");
        deviceMap.put("NEXT Biometrics OneTouch L0", "com.nextbiometrics.onetouchrdservice");

        deviceTypeProtobufMap.put("Startek", "STARTEK_PROTOBUF");
        deviceTypeProtobufMap.put("Morpho", "MORPHO_PROTOBUF");
        deviceTypeProtobufMap.put("Mantra", "MANTRA_PROTOBUF");

        // Built from HashMap keys, so the order of this list is not defined.
        deviceList = new ArrayList<String>(deviceMap.keySet());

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
        mSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends only after a successful send and while the label reads "Resend OTP"; the
                // resend path skips form validation and reuses the stored ids, while the other
                // path validates the form and sends a fresh OTP.
                if (isSendOtp && mSendOTP.getText().toString().equalsIgnoreCase("Resend OTP")) {
                    reSendOtpToUser(mEkeycOtpRespose.getPrimaryKeyId(), mEkeycOtpRespose.getEncodeFPTxnId());
                } else {
                    if (isValidForOTp()) {
                        sendOtpToUser(mMobile.getText().toString().trim(), mAadhar.getText().toString().trim(), mPan.getText().toString().trim());
                    }
                }
            }
        });
        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: form valid, OTP entered, device chosen, capture app
                // installed, send-OTP ids present. The first failure shows its own message and
                // stops.
                if (isValidForOTp()) {
                    if (!mOTP.getText().toString().isEmpty()) {
                        if (!mDeviceName.getText().toString().equalsIgnoreCase("Select")) {
                            // A missing app sends the user through SearchPackageName, which offers
                            // the store listing instead of starting a capture.
                            if (isPackageInstalled(deviceMap.get(deviceTypeSelected), pm)) {
                                // This check reads only mEkeycOtpRespose, not the restored ids.
                                if (mEkeycOtpRespose != null && mEkeycOtpRespose.getEncodeFPTxnId() != null && mEkeycOtpRespose.getPrimaryKeyId() != null) {
                                    // Each case starts the standard RD service capture action,
                                    // pinned to one package by setPackage so only that app
                                    // answers. The request code picks the result branch: the cases
                                    // built with createPidOptXML use 1, and the two built with
                                    // getPIDOptions use 3 and 4.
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
                                            Intent mantraIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                            mantraIntent.setPackage("com.mantra.rdservice");
                                            mantraIntent.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                            // Request code 3 routes the result to the branch that
                                            // treats missing PID_DATA as a device that is not
                                            // connected.
                                            startActivityForResult(mantraIntent, 3);
                                            break;
                                        case "Precision":
                                            pidOptXMLMantra = getPIDOptions();
                                            Intent precisionIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                            precisionIntent.setPackage("com.precision.pb510.rdservice");
                                            precisionIntent.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                            startActivityForResult(precisionIntent, 4);
                                            break;
                                        case "NEXT Biometrics OneTouch L0":
                                            // Although stored in pidOptXMLMantra, this options
                                            // string comes from createPidOptXML and uses request
                                            // code 1 like the first two cases.
                                            pidOptXMLMantra = createPidOptXML();
                                            Intent next_intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                            next_intent.setPackage("com.nextbiometrics.onetouchrdservice");
                                            next_intent.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                            startActivityForResult(next_intent, 1);
                                            break;
                                    }
                                } else {
                                    CustomAlert.showCustomAlert("Please Send OTP First.", EKYCActivity.this, getLayoutInflater());
                                }
                            } else {
                                SearchPackageName(deviceTypeSelected);
                            }
                        } else {
                            CustomAlert.showCustomAlert("Please Select Scanner Device", EKYCActivity.this, getLayoutInflater());
                        }
                    } else {
                        CustomAlert.showCustomAlert("Please Enter OTP", EKYCActivity.this, getLayoutInflater());
                    }
                }
            }
        });
    }

    /**
     * Builds the fixed list of five scanner names each time and shows it in a dialog. A tap sets
     * the label and deviceTypeSelected, checks that the capture app is installed, then closes the
     * dialog.
     */
    private void showPairedDeviceInDialog() {
        final List<String> mDeviceModelList = new ArrayList<>();
        mDeviceModelList.add("Morpho");
        mDeviceModelList.add("Mantra");
        mDeviceModelList.add("Startek");
        mDeviceModelList.add("Precision");
        mDeviceModelList.add("NEXT Biometrics OneTouch L0");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.scanner_device_custom_dialog);
        RecyclerView mDeviceListView = dialog.findViewById(R.id.deviceList);
        TextView mCancel = dialog.findViewById(R.id.btn_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mDeviceListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mDeviceListView.setItemAnimator(new DefaultItemAnimator());
        mDeviceListView.setAdapter(new DeviceListListAdapter(mDeviceModelList));
        mDeviceListView.addOnItemTouchListener(new RecyclerTouchListener(EKYCActivity.this, mDeviceListView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Replacing the "Select" text is what lets the proceed handler's device check
                // pass.
                mDeviceName.setText(mDeviceModelList.get(position));
                deviceTypeSelected = mDeviceModelList.get(position);
                Toast.makeText(EKYCActivity.this, " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                // Checks the app at selection time, so a missing one prompts an install before the
                // user reaches proceed.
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
     * Matches the name case-insensitively, unlike the proceed switch. For a known name it asks for
     * activities in that package using an intent with no action; an empty result shows a toast and
     * opens the store page. An unknown name does nothing.
     */
    private void SearchPackageName(String SNMList) {
        final PackageManager pm = getPackageManager();
        if (SNMList.equalsIgnoreCase("Startek")) {
            Intent intent = new Intent();
            intent.setPackage("com.acpl.registersdk");
            // With only a package set, the query can only come back non-empty when that package is
            // installed and has activities.
            final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // The market scheme opens the store listing; startActivity throws
                // ActivityNotFoundException when no installed app handles it.
                intent1.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                startActivity(intent1);
            }
        } else if (SNMList.equalsIgnoreCase("Morpho")) {
            Intent intent = new Intent();
            intent.setPackage("com.scl.rdservice");
            final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("market://details?id=com.scl.rdservice"));
                startActivity(intent1);
            }
        } else if (SNMList.equalsIgnoreCase("Mantra")) {
            Intent intent = new Intent();
            intent.setPackage("com.mantra.rdservice");
            final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                startActivity(intent1);
            }
        } else if (SNMList.equalsIgnoreCase("Precision")) {
            Intent intent = new Intent();
            intent.setPackage("com.precision.pb510.rdservice");
            final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `Precision RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("market://details?id=com.precision.pb510.rdservice"));
                startActivity(intent1);
            }
        } else if (SNMList.equalsIgnoreCase("NEXT Biometrics OneTouch L0")) {
            Intent intent = new Intent();
            intent.setPackage("com.nextbiometrics.onetouchrdservice");
            final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `NEXT Biometrics RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("market://details?id=com.nextbiometrics.onetouchrdservice"));
                startActivity(intent1);
            }
        }

    }

    /**
     * Builds the PID options with the Simple XML Persister from the library's Opts and PidOptions
     * objects. It returns null if building or writing fails, and that null then goes into the
     * PID_OPTIONS extra.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();

            int fingerCount = 1;
            int fingerType = 0;
            int irisCount = 0;
            int irisType = 0;
            int format = 0;
            // Capture timeout in milliseconds; createPidOptXML uses 20000 instead.
            int timeout = 6000;
            String pidOption = null;
            // The result is fCount 1, fType 0, iCount 0, iType 0, pCount 0, pType 0 and format 0.
            opts.fCount = String.valueOf(fingerCount);
            opts.fType = String.valueOf(fingerType);
            opts.iCount = String.valueOf(irisCount);
            opts.iType = String.valueOf(irisType);
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(format);
            // pidVer 2.0 and env "P" match the values in createPidOptXML, and so does the wadh
            // string below.
            opts.pidVer = "2.0";
            opts.timeout = String.valueOf(timeout);
            opts.wadh = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
            opts.posh = "UNKNOWN";
            opts.env = "P";
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            // Persister writes pidOptions into the StringWriter, so the whole options XML comes
            // back as one string.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOption = writer.toString();
            return pidOption;
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return null;
    }

    /**
     * Builds the same options by hand with DOM: a PidOptions root holding Opts attributes, an
     * empty Demo element and a CustOpts Param named ValidationKey with an empty value. It then
     * serializes the tree to one line and returns "" if any step throws.
     */
    private String createPidOptXML() {
        String value = "";
        try {
            DocumentBuilderFactory documentBuilderFactory = null;
            documentBuilderFactory = DocumentBuilderFactory.newInstance();

            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            final Document document = documentBuilder.newDocument();
            // Together with the STANDALONE output property, this makes the XML declaration say
            // standalone="yes".
            document.setXmlStandalone(true);
            final Element rootElement = document.createElement("PidOptions");
            document.appendChild(rootElement);
            final Element rootElement1 = document.createElement("Opts");
            rootElement.appendChild(rootElement1);

            // One Attr object is created for each attribute, and the attr variable is reused.
            // Unlike getPIDOptions, iType, pType and otp are empty strings here.
            org.w3c.dom.Attr attr = document.createAttribute("fCount");
            attr.setValue("1");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("fType");
            attr.setValue("0");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("iCount");
            attr.setValue("0");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("iType");
            attr.setValue("");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("pCount");
            attr.setValue("0");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("pType");
            attr.setValue("");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("format");
            attr.setValue("0");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("pidVer");
            attr.setValue("2.0");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("timeout");
            attr.setValue("20000");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("otp");
            attr.setValue("");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("env");
            attr.setValue("P");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("wadh");
            attr.setValue("E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=");
            rootElement1.setAttributeNode(attr);
            attr = document.createAttribute("posh");
            attr.setValue("UNKNOWN");
            rootElement1.setAttributeNode(attr);

            final Element rootElement2 = document.createElement("Demo");
            // Empty text adds no child node, so Demo is written as an empty element.
            rootElement2.setTextContent("");
            rootElement.appendChild(rootElement2);


            final Element rootElement3 = document.createElement("CustOpts");
            rootElement.appendChild(rootElement3);
            final Element rootElement4 = document.createElement("Param");
            rootElement3.appendChild(rootElement4);
            attr = document.createAttribute("name");
            attr.setValue("ValidationKey");
            rootElement4.setAttributeNode(attr);
            attr = document.createAttribute("value");
            attr.setValue("");
            rootElement4.setAttributeNode(attr);

            TransformerFactory transformerFactory = null;
            transformerFactory = TransformerFactory.newInstance();
            final Transformer transformer = transformerFactory.newTransformer();
            // An identity transformer from TransformerFactory copies the DOM tree to text
            // unchanged.
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            final DOMSource domSource = new DOMSource(document);
            final StringWriter writer = new StringWriter();
            final StreamResult result = new StreamResult(writer);
            transformer.transform(domSource, result);
            StringBuffer sb = writer.getBuffer();
            value = sb.toString();
            // Drops any line breaks so the options go out as a single line.
            value = value.replaceAll("\n|\r", "");
            // Turns escaped angle brackets back into real ones. With the empty text content built
            // here, these and the two Demo replacements change nothing; they only matter if Demo's
            // text itself held markup.
            value = value.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            value = value.replace("<Demo><Demo", "<Demo");
            value = value.replace("</Demo></Demo>", "</Demo>");
            return value;

        } catch (Exception e) {
            Log.e("EKYCActivity", "EXCEPTION- " + e.getMessage());
        }
        return value;
    }

    /**
     * Only a label equal to "Settings" (case-sensitive) adds a Cancel button and a positive button
     * that opens the location source settings; any other label gives one button that just closes
     * the dialog.
     */
    public void showSettingsAlert(String title, String msg, String btnNameString) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        if (btnNameString.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.setPositiveButton(btnNameString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            alertDialog.setPositiveButton(btnNameString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        alertDialog.show();
    }

    /**
     * Parses the string with a default DocumentBuilder and passes parse or I/O errors up to
     * isValidPidData.
     */
    private static org.w3c.dom.Document getDocument(String data) throws javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException, java.io.IOException {
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        javax.xml.parsers.DocumentBuilder db = dbf.newDocumentBuilder();
        org.xml.sax.InputSource is = new org.xml.sax.InputSource(new java.io.StringReader(data));
        return db.parse(is);
    }

    /**
     * Returns {errCode, errInfo} from the Resp element inside the first PidData. Malformed XML, a
     * missing element or a missing attribute throws and is caught, giving {"0010101", null};
     * verifyCapturedPid then shows "Capture failed. Error code 0010101".
     */
    private String[] isValidPidData(String pidDataXML) {
        String[] info = new String[2];
        try {
            org.w3c.dom.Document doc = getDocument(pidDataXML);
            // normalize merges adjacent text nodes; the attribute reads below do not depend on it.
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("PidData");
            // item(0) is null when there is no PidData, and the next call's exception lands in the
            // catch.
            Element nNode = (Element) nList.item(0);
            NodeList nList1 = nNode.getElementsByTagName("Resp");
            Element nNode1 = (Element) nList1.item(0);
            info[0] = nNode1.getAttributes().getNamedItem("errCode").getNodeValue();
            // errInfo is read only for a non-zero code; a code of "0" leaves info[1] null.
            if (!info[0].equals("0")) {
                info[1] = nNode1.getAttributes().getNamedItem("errInfo").getNodeValue();
            } else {
                info[1] = null;
            }
            return info;
        } catch (Exception e) {
            info[0] = "0010101";
            info[1] = null;
            Log.e("EKYCActivity", "isValidPidData: ::::::::" + e.getMessage());
            return info;
        }

    }

    /**
     * Each request code matches one group of capture cases. Results other than RESULT_OK are
     * ignored, and so is a result whose extras Bundle is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                final Bundle extras = data.getExtras();
                final String biometricData;
                final String DNC;
                final String DNR;
                if (extras != null) {
                    biometricData = extras.getString("PID_DATA");
                    // DNC and DNR default to "" when absent, so only a non-empty value produces a
                    // message.
                    DNC = extras.getString("DNC", "");
                    DNR = extras.getString("DNR", "");
                    final String RD_SERVICE_INFO = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e("EKYCActivity", "onActivityResult: " + DNC + " " + DNR + " " + RD_SERVICE_INFO);
                    if (biometricData != null) {
                        // The OTP text is read now, so an edit made during capture is what gets
                        // verified.
                        verifyCapturedPid(biometricData);
                    } else if (DNR != null && !DNR.equals("")) {
                        // DNR is checked before DNC, so when both are set only DNR is shown.
                        showMessageDialogue(DNR + " ", "");
                    } else if (DNC != null && !DNC.equals("")) {
                        showMessageDialogue(DNC + " ", " ");
                    }
                }
            }
        }
        // Codes 3 and 4 share the same handling: PID_DATA goes to verification, and its absence
        // shows the device-not-ready dialog.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                final Bundle extras = data.getExtras();
                if (extras != null) {
                    final String biometricData = extras.getString("PID_DATA");
                    final String RD_SERVICE_INFO = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e("EKYCActivity", "onActivityResult: " + RD_SERVICE_INFO);
                    if (biometricData != null) {
                        verifyCapturedPid(biometricData);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }
            }
        }
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                final Bundle extras = data.getExtras();
                if (extras != null) {
                    final String biometricData = extras.getString("PID_DATA");
                    final String RD_SERVICE_INFO = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e("EKYCActivity", "onActivityResult: " + RD_SERVICE_INFO);
                    if (biometricData != null) {
                        verifyCapturedPid(biometricData);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }
            }
        }
    }

    /**
     * The message comes first and the title second. The dialog can't be dismissed with back; OK
     * closes it.
     */
    private void showMessageDialogue(String message, String title) {
        new AlertDialog.Builder(this).setCancelable(false).setTitle(title)
                .setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    /**
     * Wraps the session user id and password with EkeycOtp, which takes aadhar, mobile, pan in a
     * different order from this method's parameters. A status of "1" marks success; any other
     * status or failure shows the server message or a generic one.
     */
    private void sendOtpToUser(String mobile, String aadhar, String pan) {
        mProgressDialog.setMessage("Sending OTP");
        mProgressDialog.show();
        // Credentials come from the session map on every call, so a missing key is passed along as
        // null.
        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new EkeycOtp(aadhar, mobile, pan)));
        mApiService.sendOTPForEKey(mRequestApi).enqueue(new Callback<EkeycOtpRespose>() {
            @Override
            public void onResponse(Call<EkeycOtpRespose> call, Response<EkeycOtpRespose> response) {
                mProgressDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    // Stored before the status check, so even a rejected send replaces any earlier
                    // response and its ids.
                    mEkeycOtpRespose = response.body();
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        isSendOtp = true;
                        mSendOTP.setText("Resend OTP");
                        showAlertDialog("otp has been sent to register mobile", false);
                    } else {
                        if (response.body().getMessage() != null) {
                            showAlertDialog(response.body().getMessage(), false);
                        } else {
                            showAlertDialog("Something went wrong. try again", false);
                        }
                    }
                } else {
                    showAlertDialog("Something went wrong. try again", false);
                }
            }

            @Override
            public void onFailure(Call<EkeycOtpRespose> call, Throwable t) {
                mProgressDialog.dismiss();
                showAlertDialog("Something went wrong. try again", false);
                Log.e("EKYCActivity", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends EkeycResendOtp with the transaction id first, the reverse of this method's parameter
     * order. It does not replace mEkeycOtpRespose, so the ids from the first send stay in use.
     */
    private void reSendOtpToUser(String primaryKeyId, String encodeFPTxnId) {
        mProgressDialog.setMessage("Resending OTP");
        mProgressDialog.show();
        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new EkeycResendOtp(encodeFPTxnId, primaryKeyId)));
        mApiService.reSendOTPForEKey(mRequestApi).enqueue(new Callback<EkeycOtpRespose>() {
            @Override
            public void onResponse(Call<EkeycOtpRespose> call, Response<EkeycOtpRespose> response) {
                mProgressDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        isSendOtp = true;
                        mSendOTP.setText("Resend OTP");
                        showAlertDialog("Otp has been sent to register mobile", false);
                    } else {
                        if (response.body().getMessage() != null) {
                            showAlertDialog(response.body().getMessage(), false);
                        } else {
                            showAlertDialog("Something went wrong. try again", false);
                        }
                    }
                } else {
                    showAlertDialog("Something went wrong. try again", false);
                }
            }

            @Override
            public void onFailure(Call<EkeycOtpRespose> call, Throwable t) {
                mProgressDialog.dismiss();
                showAlertDialog("Something went wrong. try again", false);
                Log.e("EKYCActivity", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks only presence and trimmed length, in this order: mobile 10, Aadhaar 12, PAN 10. The
     * first failure focuses that field and sets its error. For example, "987654321" fails with the
     * 10-digit message, while " 9876543210 " trims to 10 and passes.
     */
    private boolean isValidForOTp() {
        if (mMobile.getText().toString().trim().isEmpty()) {
            mMobile.requestFocus();
            mMobile.setError("Please Enter Mobile Number");
            return false;
        } else if (mMobile.getText().toString().trim().length() != 10) {
            mMobile.requestFocus();
            mMobile.setError("Please Enter valid 10 Digit Number");
            return false;
        } else if (mAadhar.getText().toString().trim().isEmpty()) {
            mAadhar.requestFocus();
            mAadhar.setError("Please Enter Aadhaar Number");
            return false;
        } else if (mAadhar.getText().toString().trim().length() != 12) {
            mAadhar.requestFocus();
            mAadhar.setError("Please Enter valid 12 Digit Aadhaar Number");
            return false;
        } else if (mPan.getText().toString().trim().isEmpty()) {
            mPan.requestFocus();
            mPan.setError("Please Enter Pan Number");
            return false;
        } else if (mPan.getText().toString().trim().length() != 10) {
            mPan.requestFocus();
            mPan.setError("Please Enter valid 10 Digit Pan Number");
            return false;
        }
        return true;
    }

    /**
     * Shows an "E-KYC" dialog with one button. When isFinish is false the button only closes it.
     * Back also closes it without routing, because only the button handler navigates.
     */
    private void showAlertDialog(String Text, final boolean isFinish) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("E-KYC")
                .setMessage(Text)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        if (isFinish) {
                            dialog.dismiss();
                            // "Aeps" and "Mini Statement" (any case) each open their own
                            // dashboard, any other value opens the Aadhaar Pay dashboard, and
                            // finish() keeps back from returning to this form.
                            if (mServiceType.equalsIgnoreCase("Aeps")) {
                                startActivity(new Intent(EKYCActivity.this, ICICIAepsDashboard.class));
                            } else if (mServiceType.equalsIgnoreCase("Mini Statement")) {
                                startActivity(new Intent(EKYCActivity.this, ICICIMiniStatementDashboard.class));
                            } else {
                                startActivity(new Intent(EKYCActivity.this, AadharPayDashboard.class));
                            }
                            finish();
                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Validates the OTP with EkeycValidateOtp(txn id, OTP, key id). On status "1" it hands the
     * same ids, the Aadhaar number and the captured PID XML to sendEKYCRequest, which shows the
     * progress dialog again.
     */
    private void verifyOTP(String pidXml, String OTP, String encode_txn_id, String primary_key_id, String aadhar) {
        mProgressDialog.setMessage("Verifying OTP...");
        mProgressDialog.show();
        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new EkeycValidateOtp(encode_txn_id, OTP, primary_key_id)));
        mApiService.vallidateOTP(mRequestApi).enqueue(new Callback<EkeycOtpRespose>() {
            @Override
            public void onResponse(Call<EkeycOtpRespose> call, Response<EkeycOtpRespose> response) {
                mProgressDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        sendEKYCRequest(aadhar, pidXml, encode_txn_id, primary_key_id);
                    } else {
                        if (response.body().getMessage() != null) {
                            showAlertDialog(response.body().getMessage(), false);
                        } else {
                            showAlertDialog("Something went wrong. try again", false);
                        }
                    }
                } else {
                    showAlertDialog("Something went wrong. try again", false);
                }
            }

            @Override
            public void onFailure(Call<EkeycOtpRespose> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.e("EKYCActivity", "onFailure: " + t.getMessage());
                showAlertDialog("Something went wrong. try again", false);
            }
        });
    }

    /**
     * Submits EkeycRequest(aadhar, txn id, PID XML, key id). Status "1" shows the server message
     * with isFinish true, so its button leaves for a dashboard; any other outcome keeps the user
     * on this form.
     */
    private void sendEKYCRequest(String aadhar, String pidXml, String encode_txn_id, String primary_key_id) {
        mProgressDialog.setMessage("Sending Request...");
        mProgressDialog.show();
        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new EkeycRequest(aadhar, encode_txn_id, pidXml, primary_key_id)));
        mApiService.requestEKYC(mRequestApi).enqueue(new Callback<EKYCResponse>() {
            @Override
            public void onResponse(Call<EKYCResponse> call, Response<EKYCResponse> response) {
                mProgressDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        showAlertDialog(response.body().getMessage(), true);
                    } else {
                        if (response.body().getMessage() != null) {
                            showAlertDialog(response.body().getMessage(), false);
                        } else {
                            showAlertDialog("Something went wrong. try again", false);
                        }
                    }
                } else {
                    showAlertDialog("Something went wrong. try again", false);
                }
            }

            @Override
            public void onFailure(Call<EKYCResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.e("EKYCActivity", "onFailure: " + t.getMessage());
                showAlertDialog("Something went wrong. try again", false);
            }
        });
    }
}
