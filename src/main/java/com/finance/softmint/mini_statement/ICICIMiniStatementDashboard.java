/*
 * Runs a banking mini-statement screen: the user enters a customer mobile and Aadhaar number,
 * picks a bank in BankListActivity and picks a fingerprint scanner type, then presses Proceed.
 * Proceed launches that scanner's registered-device service app with the standard capture intent.
 * The PID XML it returns is checked for errCode "0" and posted through Retrofit together with the
 * session login. A true status opens ICICIMinistatmentReport; any other outcome ends in an alert.
 * The bank fields, deviceTypeSelected and IEMINo are shared state set by earlier steps, so a bank
 * and a device must be chosen before Proceed can reach createReqObject.
 */
package com.finance.softmint.mini_statement;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.DeviceListListAdapter;
import com.finance.softmint.mini_statement.models.icici_ministatement_.ICICIMiniStatementReponse;
import com.finance.softmint.mini_statement.models.icici_ministatement_.MiniStatementRequest;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.IemiUtil;
import com.finance.softmint.utils.RecyclerTouchListener;
import com.finance.softmint.utils.SessionManager;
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request codes used with startActivityForResult: 121 for the bank picker, and 1, 3 or 4 for
 * fingerprint capture depending on the scanner label.
 */
public class ICICIMiniStatementDashboard extends AppCompatActivity {
    private static final String TAG = "ICICIMiniStatementDashb";
    private RadioGroup mOperationGroup;
    private RadioButton mCashWithdrawal,mBalEnq;
    private LinearLayout mSelectBank,mSelectDevice;
    private EditText mCunsomerMobile,mCunsomerAadhar,mAmount;
    private TextView mProceedBtn,mBankName,mDeviceName;
    private ImageView mBack;
    private LinearLayout mAmountLayout;
    private APIService mApiService;
    private ProgressDialog mProgressDialog;
    private SessionManager mSessionManager;
    /**
     * Filled only from the bank picker's result extras; createReqObject sends them joined as
     * "code,name".
     */
    private String mBankName_,mBankICode_;
    /**
     * pm is assigned in initView and passed to isPackageInstalled on every Proceed click.
     */
    PackageManager pm;PackageManager packageManager;
    private final String[] packageList = {"com.acpl.registersdk", "com.scl.rdservice", "com.mantra.rdservice"};
    /**
     * Maps each scanner label shown in the device dialog to the package of its registered-device
     * service; Proceed uses it to test whether that service is installed.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    private ArrayList<String> deviceList;
    /**
     * Null until a row in the device dialog is tapped; the Proceed switch and SearchPackageName
     * branch on this exact string.
     */
    private String deviceTypeSelected;
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    private boolean isDeviceSelected = false;
    /**
     * Each Proceed click overwrites these with freshly built PID options; two labels store into
     * pidOptXMLMorpho and three into pidOptXMLMantra, whichever builder they use.
     */
    private String pidDataXML, pidOptXML,pidOptXMLMorpho,pidOptXMLStartek,pidOptXMLMantra;
    private boolean isGPSEnable, validPidDataXml = false;
    private double longitude = 0, latitude = 0;
    /**
     * Device id read on each Proceed click and sent in the mini-statement request; capture only
     * starts when it is neither empty nor "not_found".
     */
    private String IEMINo ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_mini_statement_dashboard);
        // setContentView must run first, because initView looks up every view in that layout.
        initView();
    }

    /**
     * Wires views and click listeners and fills the label-to-package table; it runs once per
     * onCreate.
     */
    private void initView() {
        pm  = getPackageManager();
        mApiService = RetrofitClient.getApiService();
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so it stays until a network callback or a validation
        // failure in createReqObject dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait...");


        mOperationGroup = (RadioGroup)findViewById(R.id.rg_operation_type);
        mCashWithdrawal = (RadioButton) findViewById(R.id.rb_cash_withdrawal);
        mBalEnq = (RadioButton) findViewById(R.id.rb_balance_enq);
        mSelectBank = (LinearLayout)findViewById(R.id.layout_select_bank);
        mSelectDevice = (LinearLayout)findViewById(R.id.layout_select_device);
        mCunsomerMobile = (EditText)findViewById(R.id.edt_mobile_no);
        mCunsomerAadhar = (EditText)findViewById(R.id.edt_aadhar_card);
        mAmount = (EditText)findViewById(R.id.edt_amount);
        mProceedBtn = (TextView) findViewById(R.id.txt_proceed_btn);
        mBankName = (TextView) findViewById(R.id.txt_bank_name);
        mDeviceName = (TextView) findViewById(R.id.txt_deviceName);
        mAmountLayout = (LinearLayout)findViewById(R.id.layout_amount);
        mBack = (ImageView)findViewById(R.id.iciciaeps_backImg);

        mSelectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ICICIMiniStatementDashboard.this, BankListActivity.class);
                // The result comes back to onActivityResult under request code 121, which sets the
                // bank name and code.
                startActivityForResult(intent, 121);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These keys must match the strings offered in showPairedDeviceInDialog character for
        // character, because Proceed looks the package up with deviceMap.get(deviceTypeSelected).
        deviceMap.put("Startek", "com.acpl.registersdk");
        deviceMap.put("Morpho", "com.scl.rdservice");
        deviceMap.put("Mantra", "com.mantra.rdservice");
        deviceMap.put("Precision", "com.precision.pb510.rdservice");
        deviceMap.put("NEXT Biometrics OneTouch L0", "com.nextbiometrics.onetouchrdservice");

        deviceTypeProtobufMap.put("Startek", "STARTEK_PROTOBUF");
        deviceTypeProtobufMap.put("Morpho", "MORPHO_PROTOBUF");
        deviceTypeProtobufMap.put("Mantra", "MANTRA_PROTOBUF");
        deviceList = new ArrayList<>(deviceMap.keySet());

        // Choosing a device happens in a dialog; its tap handler sets deviceTypeSelected and the
        // visible label that isValid checks.
        mSelectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPairedDeviceInDialog();
            }
        });
        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValid only rejects an empty field or a label still reading "Select", so
                // reaching this point means a bank and a device label were picked.
                if (isValid()) {
                    // When the service package is missing, the else branch sends the user to its
                    // store listing instead of capturing.
                    if (isPackageInstalled(deviceMap.get(deviceTypeSelected), pm)) {
                        IEMINo = IemiUtil.getUniqueIMEIId(ICICIMiniStatementDashboard.this);
                        // If the id is empty or "not_found", the click ends here with no capture
                        // started and no message shown.
                        if (!IEMINo.equals("not_found") && !IEMINo.equals("")){
                            // Request codes in this switch decide which onActivityResult branch
                            // reads the result: three labels use createPidOptXML with code 1, one
                            // label uses getPIDOptions with code 3 and another uses getPIDOptions
                            // with code 4.
                            switch (deviceTypeSelected) {
                                case "Startek":
                                    // The capture app receives the options string as the
                                    // PID_OPTIONS extra; if createPidOptXML failed, that string is
                                    // "".
                                    pidOptXMLMorpho = createPidOptXML();
                                    Log.e(TAG, "onClick: "+pidOptXMLMorpho );
                                    Intent intentStartek = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    intentStartek.setPackage("com.acpl.registersdk");
                                    intentStartek.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                    startActivityForResult(intentStartek, 1);
                                    break;
                                case "Morpho":
                                    pidOptXMLMorpho = createPidOptXML();
                                    Log.e(TAG, "onClick: "+pidOptXMLMorpho );
                                    Intent intentMorpho = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    intentMorpho.setPackage("com.scl.rdservice");
                                    intentMorpho.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                                    startActivityForResult(intentMorpho, 1);
                                    break;
                                case "Mantra":
                                    // getPIDOptions differs from createPidOptXML: its timeout is
                                    // 6000 instead of 20000, pType and iType are "0", there is no
                                    // Demo or CustOpts block, and on failure it returns null
                                    // rather than "".
                                    pidOptXMLMantra = getPIDOptions();
                                    Intent intentMantra = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    intentMantra.setPackage("com.mantra.rdservice");
                                    intentMantra.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                    startActivityForResult(intentMantra, 3);
                                    break;
                                case "Precision":
                                    pidOptXMLMantra = getPIDOptions();
                                    Intent intentPrecision = new Intent("in.gov.uidai.rdservice.fp.CAPTURE"); // Action to capture the biometric details.
                                    intentPrecision.setPackage("com.precision.pb510.rdservice");
                                    intentPrecision.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                    startActivityForResult(intentPrecision, 4);
                                    break;
                                case "NEXT Biometrics OneTouch L0":
                                    pidOptXMLMantra = createPidOptXML();
                                    Intent intentNEXT = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    intentNEXT.setPackage("com.nextbiometrics.onetouchrdservice");
                                    intentNEXT.putExtra("PID_OPTIONS", pidOptXMLMantra);
                                    startActivityForResult(intentNEXT, 1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // Same store-listing prompt that the device dialog already triggers when
                        // the label is tapped.
                        SearchPackageName(deviceTypeSelected);

                    }
                }
            }
        });

    }

    /**
     * Dispatches on request code. 121 stores the picked bank; 1, 3 and 4 all pass a returned
     * PID_DATA string to createReqObject and differ only in how they report a missing one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==121){
            // Get String data from Intent
            if (resultCode==RESULT_OK){
                if (data!=null){
                    // These extra keys must match the ones BankListActivity puts into its result;
                    // an absent key leaves the field null.
                    mBankName_ = data.getStringExtra("BankName");
                    mBankICode_ = data.getStringExtra("BankiINNo");
                    if (mBankName!=null)
                    mBankName.setText(mBankName_);
                }
            }
        }
        // For request code 1, PID_DATA is used when present. Otherwise a non-empty DNR message is
        // shown, and then a non-empty DNC message, so DNR wins when both are set.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String pidDatastr = bundle.getString("PID_DATA");
                    String dnc = bundle.getString("DNC", "");
                    String dnr = bundle.getString("DNR", "");
                    String devicename = bundle.getString("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + dnc + " " + dnr + " " + devicename);

                    if (pidDatastr != null) {
                        createReqObject(pidDatastr);
                    } else if (dnr != null && !dnr.equals("")) {
                        // Argument order is message then title, so the message goes in the body
                        // and the title is empty.
                        showMessageDialogue(dnr + " ", "");
                    } else if (dnc != null && !dnc.equals("")) {
                        showMessageDialogue(dnc + " ", " ");
                    }

                }
            }
        }
        // Codes 3 and 4 read only PID_DATA and fall back to a fixed not-connected message, with no
        // DNC or DNR lookup.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String pidDatastr = bundle.getString("PID_DATA");
                    String devicename = bundle.getString("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + devicename);

                    if (pidDatastr != null) {
                        createReqObject(pidDatastr);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }
            }
        }
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String pidDatastr = bundle.getString("PID_DATA");
                    String devicename = bundle.getString("RD_SERVICE_INFO");
                    Log.e(TAG, "onActivityResult: " + devicename);
                    if (pidDatastr != null) {
                        createReqObject(pidDatastr);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }
            }
        }
    }



    /**
     * str is both the positive button label and the mode switch: "Settings" adds a Cancel button
     * and opens the system location settings, and any other value gives a single button that only
     * dismisses.
     */
    public void showSettingsAlert(String msg1, String msg2, final String str) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(msg1);
        alertDialog.setMessage(msg2);
        if (str.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.setPositiveButton(str, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            alertDialog.setPositiveButton(str, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        alertDialog.show();
    }

    /**
     * Parses a whole XML string into a DOM tree; malformed input throws, and isValidPidData
     * catches that.
     */
    private static Document getDocument(String xml) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource inputSource = new InputSource(new StringReader(xml));
        return documentBuilder.parse(inputSource);
    }

    /**
     * Returns a pair of the Resp errCode and, only when the code is not "0", its errInfo. For
     * example, a Resp element with errCode="0" gives {"0", null}, and a non-zero errCode gives
     * {code, errInfo text}. Any exception, such as unparsable XML or a missing PidData, Resp or
     * errCode node that causes a NullPointerException, is caught and returns the fixed code
     * "0010101" with a null message.
     */
    private String[] isValidPidData(String pidData) {
        String[] nodeValues = new String[2];
        try {
            Document document = getDocument(pidData);
            // normalize merges adjacent text nodes so lookups see one consistent tree.
            document.getDocumentElement().normalize();
            NodeList nList = document.getElementsByTagName("PidData");
            // Only the first PidData element and the first Resp inside it are examined; any others
            // are ignored.
            Node nNode = nList.item(0);
            Element eElement = (Element) nNode;
            NodeList nList2 = eElement.getElementsByTagName("Resp");
            Node nNode2 = nList2.item(0);
            nodeValues[0] = nNode2.getAttributes().getNamedItem("errCode").getNodeValue();
            // errInfo is read only on failure, so a success response without an errInfo attribute
            // does not throw.
            if (!nodeValues[0].equals("0")) {
                nodeValues[1] = nNode2.getAttributes().getNamedItem("errInfo").getNodeValue(); // error message
            } else {
                nodeValues[1] = null;
            }
        } catch (Exception e) {
            nodeValues[0] = "0010101";
            nodeValues[1] = null;
            Log.e(TAG, "isValidPidData: ::::::::"+e.getMessage() );
        }
        return nodeValues;
    }


    /**
     * Not cancellable by back or outside touch; the user must press OK. Callers pass the message
     * first and the title second.
     */
    private void showMessageDialogue(String message, String title) {
        new AlertDialog.Builder(ICICIMiniStatementDashboard.this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is turned into
     * false; any other exception propagates.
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
     * Builds a length-digit number as characters: 49 is '1' and 48 is '0', so the first digit is
     * 1-9 and the rest are 0-9. The leading non-zero digit keeps the parsed value at exactly
     * length digits, e.g. length 4 with draws 6,0,3,9 gives '7','0','3','9' and 7039. A length of
     * 0 throws at n[0]. A 19-digit result can exceed Long.MAX_VALUE and 20 or more digits always
     * do, so Long.parseLong throws NumberFormatException.
     */
    public static long generateRandom(int length) {
        Random rd = new Random();
        char[] n = new char[length];

        // generate random first digit from 1-9
        n[0] = (char) (rd.nextInt(9) + 49);

        // generate rest of the digits from 0-9
        for (int i = 1; i < length; i++) {
            n[i] = (char) (rd.nextInt(10) + 48);
        }
        // convert to string and parse to long
        return Long.parseLong(new String(n));
    }

    /**
     * The "_" in the pattern only serves as a split point, so the result is a two-element array of
     * the date part (yyyy-MM-dd) and the time part (HH:mm:ss) in the device's default locale and
     * time zone.
     */
    private String[] getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date).split("_");
    }

    /**
     * Logs a long message in 3000-character chunks so logcat does not cut it off. For 7000
     * characters the loop runs i = 0..2, giving [0,3000), [3000,6000) and [6000,7000). An exact
     * multiple such as 6000 also logs a final empty chunk, and an empty message logs one empty
     * line.
     */
    public static void d(String TAG, String message) {
        int maxLogSize = 3000;
        for (int i = 0; i <= message.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > message.length() ? message.length() : end;
            Log.d(TAG, message.substring(start, end));
        }
    }

    /**
     * The progress dialog is shown before validation, so every path below must dismiss it. When
     * the PID errCode is "0", it builds the request from the session's userid and pass plus the
     * Aadhaar number, IEMINo, "bankCode,bankName", mobile number and raw PID XML, then posts it
     * asynchronously.
     */
    private void createReqObject(String pidDatastr) {
        mProgressDialog.show();
        if (isValidPidData(pidDatastr)[0].equals("0")) {
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("userid"),
                    mSessionManager.getUserDetails().get("pass")), new MiniStatementRequest(mCunsomerAadhar.getText().toString(),IEMINo,
                    mBankICode_+","+mBankName_,mCunsomerMobile.getText().toString(),pidDatastr)));
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, so they can touch dialogs and start activities.
            mApiService.iciciMinistatement(requestApi).enqueue(new Callback<ICICIMiniStatementReponse>() {
                @Override
                public void onResponse(Call<ICICIMiniStatementReponse> call, Response<ICICIMiniStatementReponse> response) {
                    // Dismissed before any branch, so every outcome, including a non-2xx response
                    // or a null body, clears the dialog.
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: "+new Gson().toJson(response.body()) );
                    if (response.isSuccessful()){
                        if (response.body()!=null){
                            if (response.body().getMinistatementResponse()!=null){
                                // Only a true status opens the report screen, passing the inner
                                // response object under the "Data" extra.
                                if (response.body().getMinistatementResponse().getStatus()){
                                    Intent intent = new Intent(ICICIMiniStatementDashboard.this,ICICIMinistatmentReport.class);
                                    intent.putExtra("Data",response.body().getMinistatementResponse());
                                    startActivity(intent);

                                }else {
                                    // Fallback order: the inner response's message, then the outer
                                    // body's message, then a fixed text when neither the inner
                                    // response nor the outer message exists.
                                    showSettingsAlert("Failed",response.body().getMinistatementResponse().getMessage(),"Close");
                                }
                            }else
                                if (response.body().getMessage()!=null){
                                    showSettingsAlert("Failed",response.body().getMessage(),"Close");
                            }else {
                                showSettingsAlert("Failed", "Failed to get bank response", "Close");
                            }

                        }
                    }
                }

                // Network and conversion failures are logged, and the user sees a failure alert
                // after the progress dialog closes.
                @Override
                public void onFailure(Call<ICICIMiniStatementReponse> call, Throwable t) {
                    mProgressDialog.dismiss();
                    Log.e(TAG, "onResponse: "+t.getMessage() );
                    showSettingsAlert("Failed", "Unable to get response, please try again", "Close");
                }
            });
        } else {
            mProgressDialog.dismiss();
            // The PID is parsed a second time to get errInfo. For the caught-exception case that
            // message is null, so the alert shows no body text.
            showSettingsAlert("Error", isValidPidData(pidDatastr)[1], "Ok");
        }
    }

    /**
     * Offers five fixed scanner labels. A tap sets both the visible device label, which isValid
     * checks, and deviceTypeSelected, then runs the install check at once, so a missing service is
     * reported before Proceed.
     */
    private void showPairedDeviceInDialog() {
        List<String> mDeviceModelList = new ArrayList<String>();
        mDeviceModelList.add("Morpho");
        mDeviceModelList.add("Mantra");
        mDeviceModelList.add("Startek");
        mDeviceModelList.add("Precision");
        mDeviceModelList.add("NEXT Biometrics OneTouch L0");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.scanner_device_custom_dialog);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.deviceList);
        TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        DeviceListListAdapter pairedDeviceAdapter = new DeviceListListAdapter(mDeviceModelList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pairedDeviceAdapter);

        // RecyclerTouchListener turns raw touches into item clicks by position; position indexes
        // mDeviceModelList, which is the same list the adapter shows.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                mDeviceName.setText(mDeviceModelList.get(position));
                deviceTypeSelected = mDeviceModelList.get(position);
                Toast.makeText(ICICIMiniStatementDashboard.this, " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                // Runs before dismiss, so a store listing may open on top while the dialog is
                // closing.
                SearchPackageName(deviceTypeSelected);
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        dialog.show();

    }

    private void SearchPackageName(String deviceTypeSelected2) {
        PackageManager mPM = getPackageManager();
        if (deviceTypeSelected2.equalsIgnoreCase("Startek")) {
            Intent mServiceIntent = new Intent();

            mServiceIntent.setPackage("com.acpl.registersdk");

            // Unlike isPackageInstalled, this checks for resolvable activities, so a package with
            // none visible here also counts as missing.
            List<ResolveInfo> ril = mPM.queryIntentActivities(mServiceIntent, 0);

            if (ril == null || ril.size() <= 0) {

                Toast toast = Toast.makeText(this, "Please install ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                startActivity(marketIntent);
            }
        } else if (deviceTypeSelected2.equalsIgnoreCase("Morpho")) {

            Intent mServiceIntent = new Intent();

            mServiceIntent.setPackage("com.scl.rdservice");

            List<ResolveInfo> ril = mPM.queryIntentActivities(mServiceIntent, 0);

            if (ril == null || ril.size() <= 0) {

                Toast toast = Toast.makeText(this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.scl.rdservice"));
                startActivity(marketIntent);
            }
        } else if (deviceTypeSelected2.equalsIgnoreCase("Mantra")) {

            Intent mServiceIntent = new Intent();
            mServiceIntent.setPackage("com.mantra.rdservice");
            List<ResolveInfo> ril = mPM.queryIntentActivities(mServiceIntent, 0);

            if (ril == null || ril.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                startActivity(marketIntent);
            }
        } else if (deviceTypeSelected2.equalsIgnoreCase("Precision")) {

            Intent mServiceIntent = new Intent();
            mServiceIntent.setPackage("com.precision.pb510.rdservice");
            List<ResolveInfo> ril = mPM.queryIntentActivities(mServiceIntent, 0);

            if (ril == null || ril.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `Precision RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.precision.pb510.rdservice"));
                startActivity(marketIntent);
            }
        } else if (deviceTypeSelected2.equalsIgnoreCase("NEXT Biometrics OneTouch L0")) {

            Intent mServiceIntent = new Intent();
            mServiceIntent.setPackage("com.nextbiometrics.onetouchrdservice");
            List<ResolveInfo> ril = mPM.queryIntentActivities(mServiceIntent, 0);

            if (ril == null || ril.size() <= 0) {
                Toast toast = Toast.makeText(this, "Please install `NEXT Biometrics RD Service`.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.nextbiometrics.onetouchrdservice"));
                startActivity(marketIntent);
            }
        }
    }

    /**
     * Builds the PID options by hand with DOM. Opts asks for one fingerprint (fCount "1", fType
     * "0"), no iris or face captures, format "0", pidVer "2.0", timeout "20000" and env "P". It
     * also adds an empty Demo element and a CustOpts Param named ValidationKey with an empty
     * value. Any exception is logged and "" is returned, and that empty string is still sent as
     * PID_OPTIONS.
     */
    private String createPidOptXML() {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is set on the builder, but createElement and createAttribute
            // produce plain unprefixed names.
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            // Together with the STANDALONE output property, this makes the XML declaration carry
            // standalone="yes".
            document.setXmlStandalone(true);

            Element pidoptions_element = document.createElement("PidOptions");
            document.appendChild(pidoptions_element);

            Element opts_element = document.createElement("Opts");
            pidoptions_element.appendChild(opts_element);
            Attr fCount_attr = document.createAttribute("fCount");
            fCount_attr.setValue("1");
            opts_element.setAttributeNode(fCount_attr);
            Attr fType_attr = document.createAttribute("fType");
            fType_attr.setValue("0");
            opts_element.setAttributeNode(fType_attr);
            Attr iCount_attr = document.createAttribute("iCount");
            iCount_attr.setValue("0");
            opts_element.setAttributeNode(iCount_attr);
            Attr iType_attr = document.createAttribute("iType");
            iType_attr.setValue("");
            opts_element.setAttributeNode(iType_attr);
            Attr pCount_attr = document.createAttribute("pCount");
            pCount_attr.setValue("0");
            opts_element.setAttributeNode(pCount_attr);
            Attr pType_attr = document.createAttribute("pType");
            pType_attr.setValue("");
            opts_element.setAttributeNode(pType_attr);
            Attr format_attr = document.createAttribute("format");
            format_attr.setValue("0");
            opts_element.setAttributeNode(format_attr);
            Attr pidVer_attr = document.createAttribute("pidVer");
            pidVer_attr.setValue("2.0");
            opts_element.setAttributeNode(pidVer_attr);
            Attr timeout_attr = document.createAttribute("timeout");
            timeout_attr.setValue("20000");
            opts_element.setAttributeNode(timeout_attr);
            Attr otp_attr = document.createAttribute("otp");
            otp_attr.setValue("");
            opts_element.setAttributeNode(otp_attr);
            Attr env_attr = document.createAttribute("env");
            env_attr.setValue("P");
            opts_element.setAttributeNode(env_attr);
            Attr wadh_attr = document.createAttribute("wadh");
            wadh_attr.setValue("");
            opts_element.setAttributeNode(wadh_attr);
            Attr posh_attr = document.createAttribute("posh");
            posh_attr.setValue("UNKNOWN");
            opts_element.setAttributeNode(posh_attr);

            Element demo_element = document.createElement("Demo");
            demo_element.setTextContent("");
            pidoptions_element.appendChild(demo_element);

            Element custOpts_element = document.createElement("CustOpts");
            pidoptions_element.appendChild(custOpts_element);
            Element param_element = document.createElement("Param");
            custOpts_element.appendChild(param_element);
            Attr ParamName_attr = document.createAttribute("name");
            ParamName_attr.setValue("ValidationKey");
            param_element.setAttributeNode(ParamName_attr);
            Attr ParamValue_attr = document.createAttribute("value");
            ParamValue_attr.setValue("");
            param_element.setAttributeNode(ParamValue_attr);

            // transform
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");

            // to StreamResult
            DOMSource source = new DOMSource(document);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            String xmlString = writer.getBuffer().toString();
            // Newlines and carriage returns are removed so the options travel as a single line.
            xmlString = xmlString.replaceAll("\n|\r", "");
            // Un-escaping turns any escaped markup in text content back into real tags. The two
            // replaces then collapse a Demo element that directly wraps another Demo into one.
            // With the empty Demo built here, none of these patterns occur.
            xmlString = xmlString.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            xmlString = xmlString.replace("<Demo><Demo", "<Demo");
            xmlString = xmlString.replace("</Demo></Demo>", "</Demo>");

            return xmlString;
        } catch (Exception ex) {
            Log.e(TAG, "EXCEPTION- " + ex.getMessage());
            return "";
        }
    }
    /**
     * Builds PID options through Simple XML's Persister, which serializes the PidOptions object
     * (ver "1.0") with its Opts fields instead of building DOM nodes by hand. Any exception is
     * logged and null is returned, and that null is passed as the PID_OPTIONS extra.
     */
    private String getPIDOptions() {
       String DEFAULT_FORMAT = "0";
       String DEFAULT_PIDVER = "2.0";
       String DEFAULT_TIMEOUT = "6000";
       String DEFAULT_POSH_VALUE = "UNKNOWN";
       String DEVELOPER_RESERVED_ENV = "P"; // always "P"
       String DEFAULT_FCOUNT = "1";        // always "1" for 1 finger
       String DEFAULT_FTYPE = "0";         // always "0" for Biometric type finger
       String DEFAULT_PCOUNT = "0";
       String DEFAULT_ICOUNT = "0";
       String DEFAULT_PTYPE = "0";
       String DEFAULT_ITYPE = "0";

        try {
            Opts opts = new Opts();
            opts.fCount = DEFAULT_FCOUNT;
            opts.fType = DEFAULT_FTYPE;
            opts.iCount = DEFAULT_ICOUNT;
            opts.iType = DEFAULT_ITYPE;
            opts.pCount = DEFAULT_PCOUNT;
            opts.pType = DEFAULT_PTYPE;
            opts.format = DEFAULT_FORMAT;
            opts.pidVer = DEFAULT_PIDVER;
            opts.timeout = DEFAULT_TIMEOUT;
            opts.posh = DEFAULT_POSH_VALUE;
            opts.env = DEVELOPER_RESERVED_ENV;
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();

        } catch (Exception exception) {
            Log.e("Error", exception.toString());
            return null;
        }
    }
    /**
     * Checks fields in a fixed order and reports only the first problem: an empty mobile, an empty
     * Aadhaar number, a bank label still reading "Select", then a device label still reading
     * "Select". Empty fields get an inline error and focus, and unpicked selections get a custom
     * alert. It checks only for presence, not number format or length, and returns true only when
     * every check passes.
     */
    private boolean isValid() {
        boolean status = false;
        String mobile = mCunsomerMobile.getText().toString();
        String aadhar = mCunsomerAadhar.getText().toString();
        String bankName = mBankName.getText().toString();
        String deviceName = mDeviceName.getText().toString();

        if (mobile.isEmpty()&&mobile.equals("")){
            mCunsomerMobile.setError("Please enter No");
            mCunsomerMobile.requestFocus();
        }
        else  if (aadhar.isEmpty()&&aadhar.equals("")){
            mCunsomerAadhar.setError("Please enter Aadhar No");
            mCunsomerAadhar.requestFocus();
        }
        else if (bankName.equals("Select")){
            CustomAlert.showCustomAlert("Please Select Bank", this,getLayoutInflater());
        }
        else if (deviceName.equals("Select")){
            CustomAlert.showCustomAlert("Please Select Scanner Device",this,getLayoutInflater());
        }else {
            status = true;
        }
        return status;

    }

}
