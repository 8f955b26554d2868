/*
 * Runs a biometric withdrawal screen. It shows the customer details passed in the launching
 * intent, lets the user pick one of three fingerprint capture services, and sends that service a
 * capture intent with a PID options XML. The returned PID XML is then posted to the server
 * together with location, device id and date/time. Location is fetched when the screen starts and
 * each time it resumes. The scan button will not start a capture until a device id is readable and
 * both coordinates are non-zero; otherwise it asks for the location and phone-state permissions.
 * The capture result arrives in onActivityResult, isValidPidData checks it for a zero errCode, and
 * only then is it posted; a response carrying a bank result opens the transaction result screen
 * and closes this one.
 */
package com.finance.softmint.aadharMapy;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.aadharMapy.model.EncoreAadharTransaction;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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

/**
 * Holds the intent extras, the selected device label and the latest coordinates as instance state.
 * The UI listeners, the location callbacks and the result handler all share this state.
 */
public class AadharPayChooseScanner extends AppCompatActivity {

    private static final String TAG = "ICICIChooseScanner";

    /**
     * Customer details copied from the launching intent's extras. They stay null when the intent
     * has no extras. They are shown on screen and packed into the transaction request.
     */
    private String mNumber_, mAadharNumber_, mBankName_, mOption_, mAmount, mBankISNumber_;
    private APIService mApiService;
    private Bundle mBundle;
    private TextView mMobileNumber, mAadharNumber, mBankName, mTitle;
    private Spinner mDeviceList;
    private ImageView mBackImg;
    private Button mScanBtn;
    private final String[] packageList = {"com.acpl.registersdk", "com.scl.rdservice", "com.mantra.rdservice"};
    /**
     * Maps each spinner label to the package of the capture service it targets. The spinner list
     * comes from this map's key set, so the displayed order follows HashMap iteration order, not
     * the order of the put calls.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    /**
     * Label chosen in the spinner. The scan button compares it with exact equals, so it must match
     * a deviceMap key character for character.
     */
    private String deviceTypeSelected;
    private boolean isDeviceSelected = false;
    private ArrayList<String> deviceList;
    private String errCode, errInfo, fCount, fType, iCount, iType, pCount, pType, nmPoints;
    private String qScore, PidDatatype, Piddata, ci, sessionKey, hmac;
    private String rdsID, rdsVer, dpID, dc, mi, mc;
    private String pidDataXML, pidOptXML, pidOptXMLStartek, pidOptXMLMorpho, pidOptXMLMantra;
    private boolean validPidDataXml = false;
    private SessionManager mSessionManager;
    private ProgressDialog mProgressDialog;
    /**
     * Device id read when the scan button is pressed. It is empty until then and is sent with the
     * transaction.
     */
    private String IEMINo = "";
    protected LocationManager mLocationManager;
    /**
     * Request code passed to requestPermissions for the location and phone-state permissions.
     */
    int PERMISSION_ID = 44;
    FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * 0.0 means no fix has arrived yet. getLastLocation or mLocationCallback fill both values, and
     * the scan button requires both to be non-zero before capturing.
     */
    private double longitude = 0.0, latitude = 0.0;
    private boolean isGPSEnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_choose_scanner);

        // Extras are optional; without them the customer fields stay null and the labels show
        // nothing.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mNumber_ = mBundle.getString("Mobile");
            mAadharNumber_ = mBundle.getString("Aadhar");
            mBankName_ = mBundle.getString("Bank");
            mBankISNumber_ = mBundle.getString("BankINNo");
            mOption_ = mBundle.getString("Type");
            mAmount = mBundle.getString("Amount");
        }
        // The location manager and fused client must exist before initView runs, because initView
        // calls getLastLocation straight away.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        isGPSEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mSessionManager = new SessionManager(this);
        mApiService = RetrofitClient.getApiService();
        initView();

    }

    private void initView() {

        // Starts the location lookup before the form is built, so a fix can arrive while the user
        // picks a device.
        getLastLocation();
        mProgressDialog = new ProgressDialog(AadharPayChooseScanner.this);
        // The progress dialog cannot be dismissed by the user; only the network callbacks in
        // createReqObject close it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");

        mMobileNumber = findViewById(R.id.icici_scanner_device_mobileNo);
        mAadharNumber = findViewById(R.id.icici_scanner_device_aadharNo);
        mBankName = findViewById(R.id.icici_scanner_device_bankName);
        mDeviceList = findViewById(R.id.icici_scanner_device_device_list);
        mScanBtn = findViewById(R.id.icici_scanner_device_scanDeviceBtn);
        mBackImg = findViewById(R.id.icici_scanner_device_back);
        mTitle = findViewById(R.id.icici_scanner_device_title);

        deviceMap.put("Startek", "com.acpl.registersdk");
        deviceMap.put("Morpho", "com.scl.rdservice");
        deviceMap.put("Mantra", "com.mantra.rdservice");

        deviceTypeProtobufMap.put("Startek", "STARTEK_PROTOBUF");
        deviceTypeProtobufMap.put("Morpho", "MORPHO_PROTOBUF");
        deviceTypeProtobufMap.put("Mantra", "MANTRA_PROTOBUF");


        // setupView binds the spinner to this list, so the list must be built from the filled map
        // before setupView runs.
        deviceList = new ArrayList<>(deviceMap.keySet());

        setupView();

        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupView() {

        mTitle.setText("Balance Withdrawal");
        mMobileNumber.setText(mNumber_);
        mAadharNumber.setText(mAadharNumber_);
        mBankName.setText(mBankName_);

        mDeviceList.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, deviceList));
        // Selecting an entry records the label, marks a selection and checks that the matching
        // capture service is installed. If it is missing, the user is sent to its store listing.
        mDeviceList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "onItemSelected: " + deviceTypeSelected);
                deviceTypeSelected = deviceList.get(i);
                isDeviceSelected = true;
                Toast.makeText(AadharPayChooseScanner.this, i + " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                SearchPackageName(deviceTypeSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                isDeviceSelected = false;
            }
        });

        // A capture starts only when a device id is readable and a location fix exists. Otherwise
        // the permission prompt is shown, and the user has to press the button again afterwards.
        mScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IEMINo = IemiUtil.getUniqueIMEIId(AadharPayChooseScanner.this);
                // The helper's "not_found" result and an empty string both count as no device id
                // and lead to the permission request.
                if (IEMINo.equals("not_found") || IEMINo.equals(""))
                    requestPermissions();
                else {
                    if (latitude != 0.0 && longitude != 0.0) {
                        // The first two labels use the DOM-built options with request code 1. The
                        // third uses the serializer-built options with request code 3.
                        // onActivityResult handles the two codes differently.
                        if (deviceTypeSelected.equals("Startek")) {

                            pidOptXMLMorpho = createPidOptXML();
                            Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                            // Every branch uses the same capture action but sets a package, so
                            // only the chosen service receives the intent.
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.acpl.registersdk");
                            intent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                            startActivityForResult(intent, 1);
                        } else if (deviceTypeSelected.equals("Morpho")) {

                            pidOptXMLMorpho = createPidOptXML();
                            Log.e(TAG, "onClick: " + pidOptXMLMorpho);
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.scl.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                            startActivityForResult(intent, 1);

                        } else if (deviceTypeSelected.equals("Mantra")) {

                            pidOptXMLMantra = getPIDOptions();
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.mantra.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOptXMLMantra);
                            startActivityForResult(intent, 3);
                        }
                    } else requestPermissions();
                }
            }
        });

    }

    /**
     * Builds the options XML by filling the library's Opts and PidOptions objects and serializing
     * them with Simple XML's Persister into a string. If serialization throws, it returns null,
     * and that null goes into the intent extra unchanged.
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
            // Lower than the 20000 timeout written by createPidOptXML, so the third service is
            // given a shorter timeout than the other two.
            opts.timeout = "6000";
            opts.posh = "UNKNOWN";
            opts.env = "P";

            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter stringWriter = new StringWriter();

            serializer.write(pidOptions, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return null;
    }


    /**
     * Builds the options document by hand with the DOM API. It has a PidOptions root containing an
     * Opts element with the capture attributes, an empty Demo element, and a CustOpts element
     * holding one Param. Unlike getPIDOptions, it returns an empty string rather than null when
     * any step throws.
     */
    private String createPidOptXML() {
        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
            // Namespace awareness only affects how the builder treats prefixed names; the elements
            // and attributes created here have no prefix.
            dbfac.setNamespaceAware(true);
            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
            Document doc = docBuilder.newDocument();
            doc.setXmlStandalone(true);
            //create root element
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);
            //create sub element
            Element optsChild = doc.createElement("Opts");
            rootElement.appendChild(optsChild);
            //adding attributes to sub element

            Attr fCount = doc.createAttribute("fCount");
            fCount.setValue("1");
            optsChild.setAttributeNode(fCount);

            Attr fType = doc.createAttribute("fType");
            fType.setValue("0");
            optsChild.setAttributeNode(fType);

            Attr iCount = doc.createAttribute("iCount");
            iCount.setValue("0");
            optsChild.setAttributeNode(iCount);

            Attr iType = doc.createAttribute("iType");
            iType.setValue("");
            optsChild.setAttributeNode(iType);

            Attr pCount = doc.createAttribute("pCount");
            pCount.setValue("0");
            optsChild.setAttributeNode(pCount);

            Attr pType = doc.createAttribute("pType");
            pType.setValue("");
            optsChild.setAttributeNode(pType);

            // Set value for attribute "format".
            Attr format = doc.createAttribute("format");
            format.setValue("0");
            optsChild.setAttributeNode(format);

            // Set value for attribute "pidVer".
            Attr pidVer = doc.createAttribute("pidVer");
            pidVer.setValue("2.0");
            optsChild.setAttributeNode(pidVer);

            // Set value for attribute "timeout"
            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("20000");
            optsChild.setAttributeNode(timeout);

            // Set value for attribute "otp".
            Attr otp = doc.createAttribute("otp");
            otp.setValue("");
            optsChild.setAttributeNode(otp);

            // Set value for attribute "env".
            Attr env = doc.createAttribute("env");
            env.setValue("P");
            optsChild.setAttributeNode(env);

            // Set value for attribute "wadh".
            Attr wadh = doc.createAttribute("wadh");
            wadh.setValue("");
            optsChild.setAttributeNode(wadh);

            Attr posh = doc.createAttribute("posh");
            posh.setValue("UNKNOWN");
            optsChild.setAttributeNode(posh);

            Element Demo = doc.createElement("Demo");
            Demo.setTextContent("");
            rootElement.appendChild(Demo);
            Element CustOpts = doc.createElement("CustOpts");
            rootElement.appendChild(CustOpts);
            // create sub element
            Element Param = doc.createElement("Param");
            CustOpts.appendChild(Param);

            Attr ParamName = doc.createAttribute("name");
            ParamName.setValue("ValidationKey");
            Param.setAttributeNode(ParamName);

            Attr ParamValue = doc.createAttribute("value");
            ParamValue.setValue("");
            Param.setAttributeNode(ParamValue);


            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Writes standalone="yes" into the XML declaration of the serialized string.
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            // create string from xml tree
            DOMSource source = new DOMSource(doc);
            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);
            transformer.transform(source, sr);
            // Line breaks are removed so the whole document is sent as a single line in the intent
            // extra.
            String pidXML = sw.getBuffer().toString().replaceAll("\n|\r", "");
            // Escaped angle brackets are turned back into markup. Any element text containing < or
            // > therefore ends up as raw tags in the output.
            String a = pidXML.replaceAll("&lt;", "<").replaceAll("&gt;", ">");

            // If the serialized text contains a nested Demo opening or closing pair, it is
            // collapsed to a single tag. When no such pair is present, the string is returned
            // unchanged.
            return a.replace("<Demo><Demo", "<Demo").replace("</Demo></Demo>", "</Demo>");

        } catch (Exception e) {
            Log.e(TAG, "EXCEPTION- " + e.getMessage());
        }

        return "";
    }

    /**
     * Queries the activities that match an intent restricted to the service package of the given
     * label. When the query returns nothing, it shows a toast at the top of the screen and opens
     * the store listing through a market: URI. Labels are compared ignoring case, and an unknown
     * label does nothing.
     */
    private void SearchPackageName(String search_string) {
        PackageManager manager = getPackageManager();
        if (search_string.equalsIgnoreCase("Startek")) {
            Intent i = new Intent();
            i.setPackage("com.acpl.registersdk");
            List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
            if (infos.size() <= 0) {
                Toast toaster = Toast.makeText(this, "Please install `ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);
                toaster.setGravity(Gravity.TOP, 0, 0);
                toaster.show();
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.acpl.registersdk"));
                startActivity(viewIntent);
            }
        } else if (search_string.equalsIgnoreCase("Morpho")) {
            Intent i = new Intent();
            i.setPackage("com.scl.rdservice");
            List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
            if (infos.size() <= 0) {
                Toast toaster = Toast.makeText(this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                toaster.setGravity(Gravity.TOP, 0, 0);
                toaster.show();
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.scl.rdservice"));
                startActivity(viewIntent);
            }
        } else if (search_string.equalsIgnoreCase("Mantra")) {
            Intent i = new Intent();
            i.setPackage("com.mantra.rdservice");
            List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
            if (infos.size() <= 0) {
                Toast toaster = Toast.makeText(this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                toaster.setGravity(Gravity.TOP, 0, 0);
                toaster.show();
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.mantra.rdservice"));
                startActivity(viewIntent);
            }
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside or pressing back, so only its OK
     * button closes it. It is used for capture problems that the service reports.
     */
    private void showMessageDialogue(String errInfo, String title) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(errInfo)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the first two device labels.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String pidData = bundle.getString("PID_DATA");
                    // Bundle.getString with a default also returns the default when the stored
                    // value is null, so dnc and dnr are never null here.
                    String dnc = bundle.getString("DNC", "");
                    String dnr = bundle.getString("DNR", "");
                    String DeviceInfo = data.getStringExtra("RD_SERVICE_INFO");

                    Log.e(TAG, "onActivityResult: " + dnc + " " + dnr + " " + DeviceInfo);
                    // The PID payload is forwarded even when its errCode is non-zero;
                    // createReqObject does that check.
                    if (pidData != null) {
                        createReqObject(pidData);
                    } else {
                        // DNR wins when both DNR and DNC are present. If neither is set, nothing
                        // is shown.
                        if (dnr != null && !dnr.equals(""))
                            showMessageDialogue(dnr + " ", "");
                        else if (dnc != null && !dnc.equals(""))
                            showMessageDialogue(dnc + " ", " ");
                    }
                }
            }
        }
        // Request code 3 comes from the third label. A missing payload always produces the fixed
        // "not connected" message.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String pidData = bundle.getString("PID_DATA");
                    String DeviceInfo = data.getStringExtra("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + DeviceInfo);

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
     * Shows the progress dialog and rejects the capture if its Resp errCode is not "0". Otherwise
     * it posts the transaction with Retrofit's enqueue, whose callbacks dismiss the dialog before
     * acting on the outcome.
     */
    private void createReqObject(String contents) {
        mProgressDialog.show();
        Log.e(TAG, "createReqObject: " + mOption_);
        mOption_ = "WITHDRAWAL";

        // Each isValidPidData call parses the XML again. Index 0 holds the error code. Index 1
        // holds the error text, which is null both on success and when the XML cannot be read.
        if (!isValidPidData(contents)[0].equals("0")) {
            mProgressDialog.dismiss();
            showSettingsAlert("Error", isValidPidData(contents)[1], "Ok");
            Log.e(TAG, "createReqObject: capture error " + isValidPidData(contents)[0]);
        } else {
            // Pairs the session's userid and pass with the transaction details in this order:
            // Aadhar number, amount, raw PID XML, date part, device id, the BankINNo extra and
            // bank name joined by a comma, latitude and longitude as strings, mobile number, a
            // 14-digit random number, and the time part.
            RequestApi api = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"), mSessionManager.getUserDetails().get("pass")), new EncoreAadharTransaction(mAadharNumber_, mAmount, contents, getDateTime()[0], IEMINo, mBankISNumber_ + "," + mBankName_, String.valueOf(latitude), String.valueOf(longitude), mNumber_, String.valueOf(generateRandom(14)), getDateTime()[1])));
            mApiService.sendAadharPayReq(api).enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // Only a successful HTTP response whose body carries an EncoreAEPSResponse
                    // opens the result screen. Finishing this activity removes the capture step
                    // from the back stack.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getEncoreAEPSResponse() != null) {
                            Intent intent = new Intent(AadharPayChooseScanner.this, NewTransactionDialog.class);
                            intent.putExtra("Data", response.body().getEncoreAEPSResponse());
                            startActivity(intent);
                            finish();
                        } else showSettingsAlert("Failed", "Failed to get bank response", "Close");
                    } else showSettingsAlert("Failed", "Failed to get bank response", "Close");
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + t.getMessage());
                    // onFailure does not show whether the server already received the request,
                    // which is why the message asks the user to check the status before retrying.
                    showSettingsAlert("Failed", "Unable to reach server. Please check the transaction status before retrying.", "Close");
                }
            });
        }
    }

    // Logs long text in chunks of 3000 characters
    public static void d(final String tag, final String str) {
        // Example: a 6500-character string gives 6500/3000 = 2, so i runs 0 to 2 and logs 0–3000,
        // 3000–6000 and 6000–6500. An exact multiple such as 6000 also reaches i = 2 and logs one
        // empty chunk. An empty string logs a single empty line.
        final int n = 3000;
        for (int i = 0; i <= str.length() / n; i++) {
            Log.d(tag, str.substring(i * n, Math.min((i + 1) * n, str.length())));
        }
    }

    /**
     * Returns true only when all three permissions are granted. Missing any one of them sends
     * getLastLocation to requestPermissions instead.
     */
    private boolean checkPermissions() {
        boolean value1 = false;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            value1 = true;
        }
        return value1;

    }

    private void requestPermissions() {
        // Requests all three permissions together. Location is fetched again in onResume once the
        // screen returns to the foreground.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, PERMISSION_ID);
    }

    /**
     * Builds a decimal number of the given length with no leading zero. nextInt(9) gives 0 to 8,
     * so adding '1' yields '1' to '9'. The remaining digits come from '0' to '9'. For length 14
     * the result is always between 10000000000000 and 99999999999999. Lengths up to 18 always fit
     * in a long, and a length of 0 throws on digits[0].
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
     * Formats the current moment once and splits it at the underscore. Element 0 is the yyyy-MM-dd
     * part and element 1 is the HH:mm:ss part, both in the device's default locale and time zone.
     */
    private String[] getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date).split("_");
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough for a fresh fix to be
        // requested.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks for a single high-accuracy update with zero intervals. The result is delivered to
     * mLocationCallback on the calling thread's looper. The client is fetched again before the
     * request is made.
     */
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
     * Tries the last known fix first. If there is none, it requests one fresh update when a
     * provider is on, or offers the location settings when none is. Without the permissions, it
     * only raises the permission request.
     */
    private void getLastLocation() {
        if (checkPermissions()) {
            mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {

                    // A failed task is treated the same as a task with no cached location.
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    if (location == null) {
                        if (isLocationEnabled())
                            requestNewLocationData();
                        else
                            showSettingsAlert(getString(R.string.GPSAlertDialogTitle), getString(R.string.GPSAlertDialogMessage), getString(R.string.action_settings));
                    } else {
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
     * Receives the single update requested by requestNewLocationData and overwrites both
     * coordinates. That fix is what unlocks the scan button.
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
     * Asks for the phone-state permission through Dexter. Both listener methods are empty, so
     * nothing here reacts to the outcome.
     */
    private void checkPermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE

                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {}

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {}
        }).check();
    }

    private boolean checkWriteExternalPermission() {
        // Checks READ_PHONE_STATE, and the check passes if either the calling process or this app
        // holds it.
        String permission = "android.permission.READ_PHONE_STATE";
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the location lookup again on each return to the foreground, including after a
        // permission dialog or the settings screen closes.
        getLastLocation();
    }

    /**
     * Only the exact button text "Settings" adds a cancel button and makes the main button open
     * the location source settings. Any other text produces a single button that just closes the
     * dialog.
     */
    public void showSettingsAlert(String title, String message, String okay) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        if (okay.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.setPositiveButton(okay, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            alertDialog.setPositiveButton(okay, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }

    /**
     * Parses the argument as XML text read through a StringReader, not as a file path.
     */
    private static Document getDocument(String strXMLFileName) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        Document doc = docBuilder.parse(new InputSource((new StringReader(strXMLFileName))));
        return doc;
    }

    /**
     * Reads the errCode attribute of the first Resp element inside the first PidData element. It
     * also reads errInfo when the code is not "0", and returns the two values as a pair.
     */
    private String[] isValidPidData(String pidData) {
        String[] pidDataArray = new String[2];
        try {
            Document PidDataDoc = getDocument(pidData);
            PidDataDoc.getDocumentElement().normalize();
            Element elementPidData = (Element) PidDataDoc.getElementsByTagName("PidData").item(0);
            Element elementResp = (Element) elementPidData.getElementsByTagName("Resp").item(0);
            // getNamedItem returns null when the attribute is absent. The resulting
            // NullPointerException is caught below, just like a missing PidData or Resp element.
            pidDataArray[0] = elementResp.getAttributes().getNamedItem("errCode").getNodeValue();

            if (!pidDataArray[0].equals("0"))
                pidDataArray[1] = elementResp.getAttributes().getNamedItem("errInfo").getNodeValue();
            else pidDataArray[1] = null;

        } catch (Exception e) {
            // Any parse or lookup failure returns this fixed non-"0" code with no text.
            // createReqObject therefore treats unreadable capture data as an error and sends
            // nothing.
            pidDataArray[0] = "0010101";
            pidDataArray[1] = null;
            Log.e(TAG, "isValidPidData: ::::::::" + e.getMessage());
        }
        return pidDataArray;

    }

}
