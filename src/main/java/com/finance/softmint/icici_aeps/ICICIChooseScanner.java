/*
 * Runs one biometric banking step. The screen shows the mobile, Aadhaar and bank values passed in
 * the launching Intent and lets the user pick a fingerprint device type; on Scan it sends a
 * PID_OPTIONS XML string to that device's RD service capture activity. The PID XML returned in
 * onActivityResult goes to createReqObject, which reads errCode through isValidPidData and, when
 * it is "0", posts a transaction request built from the intent values, session credentials, device
 * ID, coordinates and a random reference number. Location is fetched in initView and again in
 * every onResume and stored in latitude and longitude, which the Scan handler requires to be
 * non-zero before any capture starts. A usable server reply opens the result screen and closes
 * this one, and failures show an alert.
 */
package com.finance.softmint.icici_aeps;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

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
import com.finance.softmint.utils.IemiUtil;
import com.finance.softmint.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICICIChooseScanner extends AppCompatActivity {

    private static final String TAG = "ICICIChooseScanner";
    private Bundle mBundle;
    private String Piddata;
    private String PidDatatype;
    /**
     * Copied from the launching Intent's extras in onCreate and left null when the Intent has no
     * extras; mOption_ is later rewritten in place by createReqObject.
     */
    private String mNumber_;
    private String mAadharNumber_;
    private String mBankName_;
    /**
     * Spinner label last chosen, set by onItemSelected; the Scan handler compares it against the
     * three labels to pick the options builder and request code.
     */
    private String deviceTypeSelected;
    private String mBankISNumber_;
    private String mOption_;
    private String mAmount;
    private TextView mMobileNumber;
    private TextView mAadharNumber;
    private TextView mBankName;
    private Spinner mDeviceList;
    private Button mScanBtn;
    private ImageView mBackImg;
    private TextView mTitle;
    private APIService mApiService;
    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;

    private boolean isDeviceSelected = false;
    private boolean validPidDataXml = false;
    private final String[] packageList = {"com.acpl.registersdk", "com.scl.rdservice", "com.mantra.rdservice"};

    /**
     * Maps each spinner label to the package whose RD service capture activity handles that
     * device; the Scan handler uses it with setPackage to target the capture Intent.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    /**
     * Built from deviceMap.keySet(), so the spinner order follows HashMap iteration order rather
     * than the order of the put calls.
     */
    private ArrayList<String> deviceList;
    private String pidOptXMLStartek;
    private String pidOptXMLMorpho;
    private String pidOptXMLMantra;

    private String ci;
    private String dc;
    private String dpID;
    private String rdsID;
    private String rdsVer;
    private String mi;
    private String mc;
    private String pidDataXML;
    private String sessionKey;
    private String hmac;
    private String pCount;
    private String pType;
    private String nmPoints;
    private String pidOptXML;
    private String fCount;
    private String fType;
    private String iCount;
    private String iType;
    private String qScore;
    private String errCode;
    private String errInfo;

    /**
     * Request code passed to ActivityCompat.requestPermissions to identify this permission
     * request.
     */
    int PERMISSION_ID = 44;
    private boolean isGPSEnable;
    /**
     * Both coordinates start at 0.0 and are replaced only by getLastLocation or mLocationCallback;
     * the Scan handler treats 0.0 in either one as no fix yet.
     */
    private double longitude = (double) 0.0;
    private double latitude = (double) 0.0;
    /**
     * Device identifier read on every Scan press and sent with the transaction; a capture starts
     * only when it is neither empty nor "not_found".
     */
    private String IEMINo = "";
    FusedLocationProviderClient mFusedLocationProviderClient;
    protected LocationManager mLocationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_choose_scanner);

        // Without extras every intent-derived field stays null, and setupView then shows empty
        // text for them.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mNumber_ = mBundle.getString("Mobile");
            mAadharNumber_ = mBundle.getString("Aadhar");
            mBankName_ = mBundle.getString("Bank");
            mBankISNumber_ = mBundle.getString("BankINNo");
            mOption_ = mBundle.getString("Type");
            mAmount = mBundle.getString("Amount");
        }

        // isGPSEnable records only the GPS provider at creation time; isLocationEnabled checks GPS
        // or network again each time a lookup needs it.
        mLocationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
        isGPSEnable = mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The fused client must exist before initView runs, because initView calls getLastLocation
        // straight away.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mSessionManager = new SessionManager(this);
        mApiService = RetrofitClient.getApiService();
        initView();
    }

    private void initView() {

        // Starts the asynchronous location lookup first so coordinates have time to arrive before
        // the user presses Scan.
        getLastLocation();

        // Non-cancelable so it cannot be dismissed while a request is pending; createReqObject
        // shows it and each of its outcome paths dismisses it.
        mProgressDialog = new ProgressDialog(ICICIChooseScanner.this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");

        mMobileNumber = findViewById(R.id.icici_scanner_device_mobileNo);
        mAadharNumber = findViewById(R.id.icici_scanner_device_aadharNo);
        mBankName = findViewById(R.id.icici_scanner_device_bankName);
        mDeviceList = findViewById(R.id.icici_scanner_device_device_list);
        mScanBtn = findViewById(R.id.icici_scanner_device_scanDeviceBtn);
        mBackImg = findViewById(R.id.icici_scanner_device_back);
        mTitle = findViewById(R.id.icici_scanner_device_title);

        // These keys are the spinner labels, and the same strings are matched in the Scan handler
        // and in SearchPackageName.
        deviceMap.put("Startek", "com.acpl.registersdk");
        deviceMap.put("Morpho", "com.scl.rdservice");
        deviceMap.put("Mantra", "com.mantra.rdservice");

        deviceTypeProtobufMap.put("Startek", "STARTEK_PROTOBUF");
        deviceTypeProtobufMap.put("Morpho", "MORPHO_PROTOBUF");
        deviceTypeProtobufMap.put("Mantra", "MANTRA_PROTOBUF");

        deviceList = new ArrayList<>(deviceMap.keySet());

        setupView();

        // back button function
        mBackImg.setOnClickListener(v -> {
            finish();
        });
    }

    private void setupView() {
        // The title joins "Balance " with the Type extra, so a Type of "Enquiry" shows "Balance
        // Enquiry".
        mTitle.setText("Balance " + mOption_);
        mMobileNumber.setText(mNumber_);
        mAadharNumber.setText(mAadharNumber_);
        mBankName.setText(mBankName_);
        mDeviceList.setAdapter(new ArrayAdapter(ICICIChooseScanner.this, android.R.layout.simple_list_item_1, deviceList));
        // A Spinner normally reports its initial position once the adapter is set, so the first
        // label is selected and its RD service checked without any tap.
        mDeviceList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Log.i(TAG, "onItemSelected: " + deviceTypeSelected);
                // Stores the label, not the package; deviceMap turns it into a package when the
                // capture Intent is built.
                deviceTypeSelected = deviceList.get(pos);
                isDeviceSelected = true;
                Toast.makeText(ICICIChooseScanner.this, pos + " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                // Checks at once that the matching RD service app is installed, sending the user
                // to the store when it is not.
                SearchPackageName(deviceTypeSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                isDeviceSelected = false;
            }
        });

        mScanBtn.setOnClickListener(v -> {
            // Read on each press so that a permission granted since the last attempt takes effect.
            IEMINo = IemiUtil.getUniqueIMEIId(ICICIChooseScanner.this);
            // Without a usable device ID no capture starts; the permissions are requested and the
            // user has to press Scan again.
            if (IEMINo.equals("not_found") || IEMINo.equals("")) {
                requestPermissions();
            } else {
                // A coordinate of exactly 0.0 counts as missing, so until a location callback has
                // stored both values, pressing Scan only requests permissions again.
                if (latitude != 0.0 && longitude != 0.0) {
                    // Two labels send the DOM-built options from createPidOptXML with request code
                    // 1; the third sends the serializer-built options from getPIDOptions with
                    // request code 3, and onActivityResult handles the two codes in separate
                    // branches.
                    if (deviceTypeSelected.equals("Startek")) {
                        pidOptXMLMorpho = createPidOptXML();
                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                        Intent AuthIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        // An explicit package sends the capture action straight to the chosen
                        // device's RD service instead of letting the system choose a handler.
                        AuthIntent.setPackage(deviceMap.get(deviceTypeSelected));
                        AuthIntent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                        startActivityForResult(AuthIntent, 1);
                    } else if (deviceTypeSelected.equals("Morpho")) {
                        pidOptXMLMorpho = createPidOptXML();
                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                        Intent AuthIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        AuthIntent.setPackage(deviceMap.get(deviceTypeSelected));
                        AuthIntent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                        startActivityForResult(AuthIntent, 1);
                    } else if (deviceTypeSelected.equals("Mantra")) {
                        pidOptXMLMantra = getPIDOptions();
                        Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent1.setPackage(deviceMap.get(deviceTypeSelected));
                        intent1.putExtra("PID_OPTIONS", pidOptXMLMantra);
                        // Request code 3 routes the result to the branch that reports a device
                        // that is not connected when no PID_DATA comes back.
                        startActivityForResult(intent1, 3);
                    }
                } else {
                    requestPermissions();
                }
            }
        });
    }

    /**
     * Builds the options through the Simple XML Persister from the Opts and PidOptions model
     * objects: one finger (fCount 1), iCount and pCount 0, format 0, pidVer 2.0, timeout 6000 and
     * env P. Any serialization error is logged and null is returned, and that null is what the
     * Scan handler then puts into the Intent.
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
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;


            // Persister turns the object graph into XML text according to the Simple XML
            // annotations on the model classes.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();

        } catch (Exception e) {

            Log.e("Error", e.toString());
        }

        // Reached only after an exception, so callers get null here rather than an empty string.
        return null;
    }

    /**
     * Builds a PidOptions document by hand with DOM: an Opts element with the capture attributes
     * (one finger, timeout 20000, env P, posh UNKNOWN, several attributes left empty), an empty
     * Demo element, and a CustOpts element holding one Param named ValidationKey with an empty
     * value. The text is then flattened to one line. On any exception the error is logged and the
     * empty string assigned first is returned.
     */
    private String createPidOptXML() {
        String data = "";
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            // root elements
            Document doc = docBuilder.newDocument();
            // Together with the STANDALONE output property below, this makes the XML declaration
            // carry standalone="yes".
            doc.setXmlStandalone(true);
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);
            Element demoElements = doc.createElement("Opts");
            rootElement.appendChild(demoElements);

            Attr attr_fCount = doc.createAttribute("fCount");
            attr_fCount.setValue("1");
            demoElements.setAttributeNode(attr_fCount);

            Attr attr_fType = doc.createAttribute("fType");
            attr_fType.setValue("0");
            demoElements.setAttributeNode(attr_fType);

            Attr attr_iCount = doc.createAttribute("iCount");
            attr_iCount.setValue("0");
            demoElements.setAttributeNode(attr_iCount);

            // An attribute set to the empty string is still written as name="", so the receiving
            // service sees the key present with no value.
            Attr attr_iType = doc.createAttribute("iType");
            attr_iType.setValue("");
            demoElements.setAttributeNode(attr_iType);

            Attr attr_pCount = doc.createAttribute("pCount");
            attr_pCount.setValue("0");
            demoElements.setAttributeNode(attr_pCount);

            Attr attr_pType = doc.createAttribute("pType");
            attr_pType.setValue("");
            demoElements.setAttributeNode(attr_pType);

            Attr attr_format = doc.createAttribute("format");
            attr_format.setValue("0");
            demoElements.setAttributeNode(attr_format);

            Attr attr_pidVer = doc.createAttribute("pidVer");
            attr_pidVer.setValue("2.0");
            demoElements.setAttributeNode(attr_pidVer);

            Attr attr_timeout = doc.createAttribute("timeout");
            attr_timeout.setValue("20000");
            demoElements.setAttributeNode(attr_timeout);

            Attr attr_otp = doc.createAttribute("otp");
            attr_otp.setValue("");
            demoElements.setAttributeNode(attr_otp);

            Attr attr_env = doc.createAttribute("env");
            attr_env.setValue("P");
            demoElements.setAttributeNode(attr_env);

            Attr attr_wadh = doc.createAttribute("wadh");
            attr_wadh.setValue("");
            demoElements.setAttributeNode(attr_wadh);

            Attr attr_posh = doc.createAttribute("posh");
            attr_posh.setValue("UNKNOWN");
            demoElements.setAttributeNode(attr_posh);

            Element demoElement = doc.createElement("Demo");
            // Empty text content leaves Demo with no child nodes, so it is written as an empty
            // element.
            demoElement.setTextContent("");
            rootElement.appendChild(demoElement);

            Element elementCustOPts = doc.createElement("CustOpts");
            rootElement.appendChild(elementCustOPts);

            Element elementParam = doc.createElement("Param");
            elementCustOPts.appendChild(elementParam);

            Attr attrElementParamName = doc.createAttribute("name");
            attrElementParamName.setValue("ValidationKey");
            elementParam.setAttributeNode(attrElementParamName);

            Attr attrElementParamValue = doc.createAttribute("value");
            attrElementParamValue.setValue("");
            elementParam.setAttributeNode(attrElementParamValue);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");


            // serialize the document to a single-line string
            DOMSource domSource = new DOMSource(doc);
            StringWriter sw = new StringWriter();
            StreamResult streamResult = new StreamResult(sw);
            transformer.transform(domSource, streamResult);
            // Removes every CR and LF so the options travel as a single line; the regex matches
            // each character on its own, so a CRLF pair disappears completely.
            data = sw.getBuffer().toString().replaceAll("\n|\r", "");
            // Turns &lt; and &gt; back into literal angle brackets and collapses a Demo element
            // nested directly inside another Demo; replaceAll reads its first argument as a regex,
            // while replace matches the text literally.
            data = data.replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replace("<Demo><Demo", "<Demo")
                    .replace("</Demo></Demo>", "</Demo>");
        } catch (Exception ex) {
            Log.e(TAG, "EXCEPTION- " + ex.getMessage());
        }
        return data;
    }

    /**
     * Receives a spinner label, matches it case-insensitively to a fixed package, and asks
     * PackageManager for activities of an Intent limited to that package; an empty result is taken
     * to mean the app is not installed. In that case a long toast appears at the top of the screen
     * and the store listing for the package opens over this screen. A label matching none of the
     * three does nothing.
     */
    private void SearchPackageName(String devicePackageName) {
        PackageManager pm = getPackageManager();
        if (devicePackageName.equalsIgnoreCase("Startek")) {
            Intent i = new Intent();
            i.setPackage("com.acpl.registersdk");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (resolveInfos.size() <= 0) {
                Toast toast = Toast.makeText(ICICIChooseScanner.this, "Please install `ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final String appPackageName = "com.acpl.registersdk";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
        } else if (devicePackageName.equalsIgnoreCase("Morpho")) {
            Intent i = new Intent();
            i.setPackage("com.scl.rdservice");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (resolveInfos.size() <= 0) {
                Toast toast = Toast.makeText(ICICIChooseScanner.this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final String appPackageName = "com.scl.rdservice";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
        } else if (devicePackageName.equalsIgnoreCase("Mantra")) {
            Intent i = new Intent();
            i.setPackage("com.mantra.rdservice");
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
            if (resolveInfos.size() <= 0) {
                Toast toast = Toast.makeText(ICICIChooseScanner.this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                final String appPackageName = "com.mantra.rdservice";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }
        }

    }

    /**
     * Shows a non-cancelable message with a single OK button; onActivityResult uses it for the DNR
     * and DNC texts and for the missing-device case, sometimes with a blank title.
     */
    private void showMessageDialogue(String message, String title) {
        new android.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    // Handles the PID data returned by the RD service capture
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 serves two device types. PID_DATA wins when present, then a non-empty DNR
        // text, then a non-empty DNC text; when none is present nothing is shown and no request is
        // sent. Results other than RESULT_OK are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String result = b.getString("PID_DATA");
                    // The two-argument getString returns "" when the key is absent, so these
                    // values are null only if the service stored an explicit null.
                    String dnc = b.getString("DNC", "");
                    String dnr = b.getString("DNR", "");
                    String rdsInfo = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + dnc + " " + dnr + " " + rdsInfo);
                    if (result != null) {
                        createReqObject(result);
                    } else if (dnr != null && !dnr.equals("")) {
                        showMessageDialogue(dnr + " ", "");
                    } else if (dnc != null && !dnc.equals("")) {
                        showMessageDialogue(dnc + " ", " ");
                    }
                }
            }
        }

        //for mantra device
        if (requestCode == 3) {
            // For request code 3, any OK result without PID_DATA is reported as a device that is
            // not connected or not ready.
            if (resultCode == Activity.RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String results = b.getString("PID_DATA");
                    String RdInfo = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + RdInfo);
                    if (results != null) {
                        createReqObject(results);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }
            }
        }
    }

    /**
     * Takes the PID XML from the capture, maps the screen's Type value to the operation string the
     * request uses, and checks the Resp errCode before anything is sent. Only errCode "0" leads to
     * the network call, and the progress dialog shown first is dismissed on every path.
     */
    private void createReqObject(String pidData) {

        mProgressDialog.show();

        Log.e(TAG, "createReqObject: " + mOption_);

        // The mapping writes back into mOption_, so after the first capture the field already
        // holds the mapped value. Both "Enquiry" and the mapped enquiry string map to the enquiry
        // string, and any other value becomes "WITHDRAWAL".
        if (mOption_.equals("Enquiry") || mOption_.equals("Balace Enquiry")) {
            mOption_ = "Balace Enquiry";
        } else {
            mOption_ = "WITHDRAWAL";
        }

        // flag[0] holds errCode and flag[1] errInfo; a parse failure yields a fixed non-zero code
        // with null info, which also takes the error branch.
        String[] flag = isValidPidData(pidData);

        if (!flag[0].equals("0")) {
            mProgressDialog.dismiss();
            // The message is errInfo from the device response, or null when the PID XML could not
            // be parsed.
            showSettingsAlert("Error", flag[1], "Ok");
            // On this branch the transaction object gets an empty PID value and is only logged as
            // JSON; it is not sent.
            EncoreAepsTransaction encoreAepsTransaction = new EncoreAepsTransaction(
                    mAadharNumber_,
                    mAmount,
                    "",
                    getDateTime()[0],
                    IEMINo,
                    mBankISNumber_ + "," + mBankName_,
                    String.valueOf(latitude),
                    String.valueOf(longitude),
                    mNumber_,
                    String.valueOf(generateRandom(14)),
                    getDateTime()[1],
                    mOption_
            );
            Log.e(TAG, "createReqObject: " + new Gson().toJson(encoreAepsTransaction));
        } else {

            // Nests the logged-in user's id and pass from SessionManager with the transaction. The
            // transaction carries the PID XML, the device ID, the coordinates as strings, the bank
            // number and name joined by a comma (for example "123" and "ABC" give "123,ABC"), a
            // 14-digit reference from generateRandom(14), and the date and time halves from
            // getDateTime.
            RequestApi requestApi = new RequestApi(
                    new RequestInput(
                            new Authentication(
                                    mSessionManager.getUserDetails().get("userid"),
                                    mSessionManager.getUserDetails().get("pass")
                            ),
                            new EncoreAepsTransaction(
                                    mAadharNumber_,
                                    mAmount,
                                    pidData,
                                    getDateTime()[0],
                                    IEMINo,
                                    mBankISNumber_ + "," + mBankName_,
                                    String.valueOf(latitude),
                                    String.valueOf(longitude),
                                    mNumber_,
                                    String.valueOf(generateRandom(14)),
                                    getDateTime()[1],
                                    mOption_
                            )
                    )
            );


            // enqueue runs the call off the main thread, and on Android Retrofit delivers these
            // callbacks on the main thread, so the dialogs and startActivity below run on the UI
            // thread.
            mApiService.doTransaction(requestApi).enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // Success needs an HTTP 2xx status, a parsed body and a non-null inner
                    // response object; every other case shows the same generic failure alert.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getEncoreAEPSResponse() != null) {
                            // The inner response object becomes the "Data" extra of the result
                            // screen, and finish() keeps the user from returning to this screen
                            // with Back.
                            startActivity(new Intent(ICICIChooseScanner.this, NewTransactionDialog.class).putExtra(
                                    "Data", response.body().getEncoreAEPSResponse()));
                            finish();
                        } else {
                            showSettingsAlert("Failed", "Transaction failed", "Close");
                        }
                    } else {
                        showSettingsAlert("Failed", "Transaction failed", "Close");
                    }
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    // Network and conversion errors arrive here; the progress dialog is dismissed
                    // before the alert so that the alert is not hidden behind it.
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + t.getMessage());
                    showSettingsAlert("Failed", "Transaction failed", "Close");
                }
            });
        }


    }

    // Logs a long message in chunks of 3000 characters
    public static void d(String TAG, String msg) {

        // Runs msg.length()/3000 + 1 passes, so a 6500-character message is logged as 0–3000,
        // 3000–6000 and 6000–6500. end is clamped to the length so the last substring never runs
        // past the string, and msg must not be null.
        int maxLogSize = 3000;

        for (int i = 0; i <= msg.length() / maxLogSize; i++) {

            int start = i * maxLogSize;

            int end = (i + 1) * maxLogSize;

            end = end > msg.length() ? msg.length() : end;

            Log.d(TAG, msg.substring(start, end));

        }

    }

    // Checks the coarse and fine location and phone state permissions.
    private boolean checkPermissions() {
        // All three permissions must be granted; if any one is missing, getLastLocation requests
        // all three again.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // The system reports the answer asynchronously under PERMISSION_ID, and nothing here waits
        // for it.
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                PERMISSION_ID
        );
    }

    /**
     * Builds a decimal string of the given length whose first digit is 1–9, so the number always
     * has exactly that many digits; generateRandom(14) lies between 10000000000000 and
     * 99999999999999. The length must be at least 1, because digits[0] is written unconditionally,
     * and at most 18 to be sure of fitting a long, since 19 digits can exceed Long.MAX_VALUE and
     * make Long.parseLong throw NumberFormatException.
     */
    public static long generateRandom(int length) {
        Random random = new java.util.Random();
        char[] digits = new char[length];
        // nextInt(9) yields 0–8, so adding '1' gives the characters '1' through '9'.
        digits[0] = (char) (random.nextInt(9) + '1');
        for (int i = 1; i < length; i++) {
            digits[i] = (char) (random.nextInt(10) + '0');
        }
        return Long.parseLong(new String(digits));
    }

    /**
     * Formats the current time with an underscore between the date and time parts and splits on
     * it, so element 0 is yyyy-MM-dd and element 1 is HH:mm:ss, in the default time zone and
     * locale.
     */
    private String[] getDateTime() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        String dateTime = s.format(new Date());
        return dateTime.split("_");
    }

    /**
     * Either the GPS or the network provider is enough; getLastLocation uses this to choose
     * between asking for a fresh fix and showing the settings alert.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    // Requests a single fresh location update when no last known location is available.
    private void requestNewLocationData() {
        // Zero intervals together with a single update ask for one high-accuracy fix as soon as
        // one is available, after which the request ends on its own.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Looper.myLooper() is the looper of the calling thread, which here is the main thread
        // running the getLastLocation completion listener, so mLocationCallback runs there too.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

    }

    // Fetches latitude and longitude through the Fused Location Provider Client.
    private void getLastLocation() {
        // Without all three permissions no lookup happens and the permissions are requested
        // instead; the coordinates keep whatever values they held.
        if (checkPermissions()) {
            mFusedLocationProviderClient.getLastLocation().
                    addOnCompleteListener(
                            task -> {
                                // A failed task is handled the same way as a missing last
                                // location.
                                Location location = task.isSuccessful() ? task.getResult() : null;

                                if (location == null) {
                                    if (isLocationEnabled()) {
                                        requestNewLocationData();
                                    } else {
                                        // Shown when neither GPS nor network location is on; its
                                        // button opens the location settings only if the
                                        // action_settings text is exactly "Settings".
                                        showSettingsAlert(getString(R.string.GPSAlertDialogTitle), getString(R.string.GPSAlertDialogMessage), getString(R.string.action_settings));
                                    }
                                } else {
                                    // The Scan handler and createReqObject read these fields
                                    // later; this listener and mLocationCallback both write them
                                    // on the main thread.
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    Log.e(TAG, "onComplete: " + latitude + " " + longitude);
                                }
                            }
                    );
        } else {
            requestPermissions();
        }
    }

    // Receives the location requested in requestNewLocationData
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Takes the newest location in the batch; with setNumUpdates(1) this runs once for
            // each requestNewLocationData call.
            Location mLastLocation = locationResult.getLastLocation();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
        }
    };

    //This Method is to check Phone State Permission
    private void checkPermission() {
        // Dexter shows the system prompt for READ_PHONE_STATE when it is not yet granted; both
        // listener callbacks are empty, so the outcome is not recorded here.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                })
                .check();
    }

    // Checks whether the READ_PHONE_STATE permission is granted
    private boolean checkWriteExternalPermission() {
        // checkCallingOrSelfPermission also counts a calling process's permission during IPC; for
        // a call from this activity's own code it reports this app's grant.
        String permission = Manifest.permission.READ_PHONE_STATE;
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    // Fetches the location again whenever the activity resumes.
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first launch looks up the location twice, once
        // from initView and once here; returning from the settings screen runs it again so that a
        // newly enabled provider is picked up.
        getLastLocation();
    }

    // Shows an alert; with a "Settings" button it offers to open the location settings.
    public void showSettingsAlert(String title, String message, String PostiveButton) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ICICIChooseScanner.this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);


        // Only the exact text "Settings" adds a Cancel button and makes the positive button open
        // the system location settings; any other text gives one button that only closes the
        // dialog.
        if (PostiveButton.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            alertDialog.setPositiveButton(PostiveButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes when the button is pressed, and onResume retries the
                    // location lookup after the user comes back.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            alertDialog.setPositiveButton(PostiveButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }

    /**
     * Parses the string with a default, non-namespace-aware DocumentBuilder; malformed XML throws
     * SAXException, which isValidPidData catches.
     */
    private static Document getDocument(String pidXML) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(pidXML));
        return documentBuilder.parse(is);
    }

    /**
     * Returns a two-element array: errCode from the first Resp inside the first PidData element,
     * and errInfo only when that code is not "0". A missing element or attribute throws a
     * NullPointerException inside the try, and it is caught just like a parse error.
     */
    private String[] isValidPidData(String pidXml) {

        String[] flag = new String[2];

        try {
            Document document = getDocument(pidXml);
            // normalize merges adjacent text nodes and leaves attributes unchanged, and attributes
            // are all this method reads.
            document.getDocumentElement().normalize();
            Element elem = (Element) document.getElementsByTagName("PidData").item(0);
            Element respElements = (Element) elem.getElementsByTagName("Resp").item(0);

            // A Resp with errCode "0" returns {"0", null}; any other code returns that code
            // together with its errInfo text.
            flag[0] = respElements.getAttributes().getNamedItem("errCode").getNodeValue();

            if (!flag[0].equals("0")) {
                flag[1] = respElements.getAttributes().getNamedItem("errInfo").getNodeValue();
            } else {
                flag[1] = null;
            }
        } catch (Exception e) {
            // This fallback code is not "0", so createReqObject reports an error with a null
            // message instead of sending the request.
            flag[0] = "0010101";
            flag[1] = null;
            Log.e(TAG, "isValidPidData: " + "::::::::" + e.getMessage());
        }

        return flag;
    }
}
