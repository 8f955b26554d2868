/*
 * Collects a fingerprint capture from an external registered-device app and turns it into a
 * mini-statement request. The mobile, Aadhaar, bank and BankINNo values arrive as intent extras in
 * onCreate. The spinner picks one of three capture apps, and the scan button sends a PID options
 * XML to that app through startActivityForResult. onActivityResult receives the PID_DATA XML, and
 * createReqObject checks its Resp errCode before handing a request built with session credentials
 * to RestServiceUrlImpl. The result arrives through getResponse, which opens the details screen
 * and closes this one.
 */
package com.finance.softmint.mini_statement;

import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.finance.softmint.R;
import com.finance.softmint.mini_statement.models.NewResponse.NewMiniStatementResponse;
import com.finance.softmint.mini_statement.models.Request.Authentication;
import com.finance.softmint.mini_statement.models.Request.MiniStatement;
import com.finance.softmint.mini_statement.models.Request.MiniStatementRequest;
import com.finance.softmint.mini_statement.models.Request.RequestInput;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.SessionManager;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

/**
 * getResponse is the IMiniStatementResponse callback, and RestServiceUrlImpl is given this
 * activity in its constructor.
 */
public class ChooseScanner extends AppCompatActivity implements IMiniStatementResponse {
    private static final int SYMMETRIC_KEY_SIZE = 128;
    /**
     * Provider name that generateSha256Hash passes to MessageDigest.getInstance; it resolves only
     * while the Bouncy Castle provider below is registered.
     */
    private static final String JCE_PROVIDER = "BC";
    static {
        // Runs once when the class loads, so the "BC" lookup works before any instance exists; a
        // later addProvider of an already installed provider returns -1 and changes nothing.
        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }
    PackageManager packageManager;
    /**
     * The same capture-app package ids that deviceMap maps to from the spinner labels.
     */
    private final String[] packageList = new String[]{
            "com.acpl.registersdk",//Startek
            "com.scl.rdservice",//Morpho
            "com.mantra.rdservice" //Mantra
    };
    private ImageView mBackImg;
    private TextView mTitle, mMobileNumber, mAadharNumber, mBankName;
    private Spinner mDeviceList;
    private Button mScanBtn;
    /**
     * isDeviceSelected follows the spinner: true after any item is selected, false on
     * onNothingSelected.
     */
    private boolean isDeviceSelected = false, validPidDataXml = false;
    private String mNumber_, mAadharNumber_, mBankName_, mBankISNumber_, mOption_, errCode, errInfo, fCount, fType, iCount, iType,
            pCount, pType, nmPoints, qScore;
    private ArrayList<String> deviceList;
    /**
     * Maps each spinner label to its capture-app package; initView turns its key set into
     * deviceList, so the spinner shows HashMap iteration order, not insertion order.
     */
    private final HashMap<String, String> deviceMap = new HashMap<>();
    /**
     * Maps the same labels to a protobuf type tag; it is filled in initView.
     */
    private final HashMap<String, String> deviceTypeProtobufMap = new HashMap<>();
    /**
     * deviceTypeSelected holds the current spinner label, and the scan button matches it against
     * the three deviceMap keys, so the labels and these comparisons must stay identical.
     * pidOptXMLMorpho holds the DOM-built options for both of the first two branches.
     */
    private String deviceTypeSelected, pidOptXMLMorpho;
    private static final String TAG = "ICICIChooseScanner";
    private Bundle mBundle;
    private SessionManager mSessionManager;
    private String pidOptXML, pidOptXMLMantra, pidOptXMLStartek;
    private String data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidData>   <DeviceInfo dc=\"85f612b7-947d-48c8-83cc-40f293502575\" dpId=\"Morpho.SmartChip\" mc=\"MIIEADCCAuigAwIBAgIGAXHLwkwfMA0GCSqGSIb3DQEBCwUAMIGcMSAwHgYDVQQDDBdEUyBTTUFSVCBDSElQIFBWVCBMVEQgOTEYMBYGA1UEMxMPRCAyMTYgU0VDVE9SIDYzMQ4wDAYDVQQJDAVOb2lkYTEWMBQGA1UECAwNVVRUQVIgUFJBREVTSDEMMAoGA1UECwwDRFNBMRswGQYDVQQKDBJTTUFSVCBDSElQIFBWVCBMVEQxCzAJBgNVBAYTAklOMB4XDTIwMDQzMDE1NDQwMFoXDTIwMDUzMDE1NDQwMFowgcUxFDASBgNVBAoMC01BUlBIT1JEUE9DMQwwCgYDVQQLDANEU0ExMTAvBgkqhkiG9w0BCQEWInBhbmthai5hZ2Fyd2FsQHNtYXJ0Y2hpcG9ubGluZS5jb20xDjAMBgNVBAcMBU5vaWRhMRYwFAYDVQQIDA1VdHRhciBQcmFkZXNoMQswCQYDVQQGEwJpbjE3MDUGA1UEAwwucmRfZGV2aWNlXzg1ZjYxMmI3LTk0N2QtNDhjOC04M2NjLTQwZjI5MzUwMjU3NTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANz/N034h1P5B7XKmomxyT/zEK/EYFIh0eJCbVeQDIWPF89F00qABn71rPReLw3VzTWPPVeZdWPdVjrsiETTPwBoKw7yKykE23Xs9RhEeFGTpKPP/3Y2tpqi+ZW79CcjWd6bRlwVBYYuLh7+qSWyPXkbhctFZh1Wt2FF6cCxEzZau7wXdJpZp9M07qSQsL7pnRgSjp+X5YVntPAWom/yNFeZdQabM0OZEMoSv6oMqj6o3N8DSX0Ls6rsMxj6mSpGlHoxi1LIn64rQYSDgpSQlVWFC1FTbi+0H3RpUhlf3lUrvT3o5qvewB75QujFXDx0m1C7CrY6qO331aXjL9ilCJkCAwEAAaMdMBswDAYDVR0TBAUwAwEB/zALBgNVHQ8EBAMCAYYwDQYJKoZIhvcNAQELBQADggEBAAqxpKZvviMJ9ZRrbuGJNYDjii2GY1OpifLjREV1m5YkfC4CKl32mHtc6+hLbk4vMPmgRdZyg2PIBx7sOpIMYdVoriagaVlmKUhb6LU1bOjVtMAUa18s2VFSvy/JNOyqAH7tDJx0Le6FMinctjc+tm+6V+9UjSrQf5HchL0g1SSd5atjic56wLLcsTM6QeYOOvhWgLbO9lSUIl1FeJeSaU2swuUtCg9uLPZPzagTC/Bq+uPW0sl6D5ps74BTJUjj8olivTNDSADHaE0CpPsXO9o8iUGsYyMtKTkxpMRBJUHYJedtGAdSOjQgORbGzz2VW2U+S1ieFnuKynQvF2Gafds=\" mi=\"MSO1300E3L0SW\" rdsId=\"SCPL.AND.001\" rdsVer=\"1.1.4\">      <additional_info>         <Param name=\"serial_number\" value=\"1802I008440\"/>         <Param name=\"srno\" value=\"1802I008440\"/>      </additional_info>   </DeviceInfo>   <Data type=\"P\">MjAyMC0wNS0wN1QxMjo0OToxNA2qEMKRYhNZ8HCHa2GIbIM6AAhb5Doh47dilDirC9aiFE2t91+nihYVeafwmNQq765puTyAjJyfkbfOMF3nPV22DxMUQjeu4gwSfQYfdcHQByJQHi08i9kSg8GNp05Ba1Dh8Q4U4pIgSya7xTaSL/xnEgy40NBdDpHD54ELwpNKNL9IeYDVP8cRQALgYznYUus4zNhb75MSipkthPJ/tHhMVA8hZJnTpyI2il22wcI7GriqjNOxQif0PMpFfg5kp8m6hDzVMDVi+u2im8yPAqRuuCEj7MPbXdp69wY3uIgHaNy0eR8YsHAwJdHnk8z2mZLcadd9YAqUyx4ypNM8ww8tP1rkzlK8+vzSlqqbsN/hfYc0Vui5PVyP0fURxCSfUa52vvSvF8avjkvZx2Iz6lvPqoJkAeVWqATYL32QNgX0//HTgX/vZM8c1lGFDj8IBO1/vA7FCAQ4TLvsbjSesHQhawQMKoZa7AOfUWNdT3xsL6i9ZPVdbzGpivoQRSEPjPum/xJMsVF8w06NaG/59pf2m72aqEOrWuUSu07j/L2M3cQnNCGyp1uY4prOcvusZgp0asWdUVvY2L/SnYKa7xIbGySuQKvsTFKnJ7qXNrOyXp0MmQTo9I8vpVFNprA+rHBPtTwKtZ96XIoLoIZAs9Gx6JUyZg/UvnttxtBYctc9fiHedmEty+/YVoYxQoM5GiPgH0YKViAG4/tDaULRSRlGf/KFALmEsRJK6booiA5YlGQMPTpNMu9spoNTCohAeuRQArRUEWAlWc+f9yi8IHv2PitYStDFpbSlrObyCniOEQOYWCOGwwpKUIez2sJ9sINJx8CTIBhsw55ndLxihVGy9tLLa6gR4fvkWViyJEw0pVol5yjPaaN8c/vsclEb5MM+b7lqjs4sI6BasUCQGvDNWJKf4trycSx1TcrZk7iJHA4HtqUmvqF61AsFogNrjcksS0w=</Data>   <Skey ci=\"20221021\">C+1Q1h2W2JUfYhpGAj7T2cpPvGX2jXxPq5whnelcUXWBITBMCY4s+FBH5WYJuztVgPnWqx1NFa6t5qfiMkHFwLbgCylHwm2hYFyKtnmlkUQzwMVCWT34E3szkNtdbyfTw5hKftsVpBgs3pF0b9lpOFGFgktmTP1SxeqSaCpKbJRr+l+0dkxxEg2Jd/gDCQ0apXr5mWsHD4W/ZfQ6QH2MxTHfbI073j59qbxHE4CzmjgK0g62qiOvOdhrK8cdsYWwsgCnv5B8RpnG4hElqIzQCHre15FxSxd1y7lqgV6R/VJhdaw4I96KGhjgDRhUDR4GXyXEDjUl1idRpZCPsLc4Kw==</Skey>   <Hmac>r0bA2pxE5BQNxIVcBIRRv17jFvjYRUsOMWzPyHaTYp/4vYZXvwMUQuwNu877BqEY</Hmac>   <Resp errCode=\"0\" fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"0\" nmPoints=\"41\" pCount=\"0\" pType=\"\" qScore=\"40\"/></PidData>";

    private RestServiceUrlImpl restServiceUrl;
    private ProgressDialog mProgressDialog;
    private String PidDatatype, Piddata, ci, sessionKey, hmac, rdsID, rdsVer, dpID, dc, mi, mc, pidDataXML;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_choose_scanner);
        mSessionManager = new SessionManager(ChooseScanner.this);
        packageManager = getPackageManager();
        // Extras may be absent; then every customer field stays null and is passed as null to the
        // views and to the request.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mNumber_ = mBundle.getString("Mobile");
            mAadharNumber_ = mBundle.getString("Aadhar");
            mBankName_ = mBundle.getString("Bank");
            mBankISNumber_ = mBundle.getString("BankINNo");
            mOption_ = mBundle.getString("Type");
        }

        // Created before initView so the REST helper exists before any capture result can arrive.
        restServiceUrl = new RestServiceUrlImpl(this);

        // Must follow the extras read above, because setupView, reached from here, copies those
        // fields into the views.
        initView();
    }


    private void initView() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please Wait...");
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
        // Spinner entries come from the map's key set, so deviceList and deviceMap always hold the
        // same three labels.
        deviceList = new ArrayList<>(deviceMap.keySet());
        setupView();
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void setupView() {
        // The title is "Balance " plus the Type extra, e.g. Type "Enquiry" gives "Balance
        // Enquiry"; a missing extra gives "Balance null".
        mTitle.setText("Balance " + mOption_);
        mMobileNumber.setText(mNumber_);
        mAadharNumber.setText(mAadharNumber_);
        mBankName.setText(mBankName_);
        mDeviceList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, deviceList));
        // A Spinner reports its initial item through onItemSelected after layout, so
        // SearchPackageName also runs once at startup for the first label without any tap.
        mDeviceList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Logged before the assignment below, so it shows the previous label (null on the
                // first call).
                Log.i(TAG, "onItemSelected: " + deviceTypeSelected);
                deviceTypeSelected = deviceList.get(position);
                isDeviceSelected = true;
                Toast.makeText(ChooseScanner.this, position + " " + deviceTypeSelected, Toast.LENGTH_SHORT).show();
                // Checks that the chosen capture app is installed as soon as a label is picked,
                // and sends the user to its store page if not.
                SearchPackageName(deviceTypeSelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                isDeviceSelected = false;
            }
        });
        mScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first two labels send the DOM-built options with request code 1; the third
                // sends the Simple-XML options with request code 3. onActivityResult tells the two
                // reply formats apart by that code.
                if (deviceTypeSelected.equals("Startek")) {
                    if (isPackageInstalled("com.acpl.registersdk", packageManager)) {
                        pidOptXMLMorpho = createPidOptXML();
                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);

                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.acpl.registersdk");

                        intent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                        // The reply comes back in onActivityResult with requestCode 1.
                        startActivityForResult(intent, 1);
                    } else
                        SearchPackageName(deviceTypeSelected);
                } else if (deviceTypeSelected.equals("Morpho")) {
                    if (isPackageInstalled("com.scl.rdservice", packageManager)) {
                        pidOptXMLMorpho = createPidOptXML();
                        Log.e(TAG, "onClick: " + pidOptXMLMorpho);

                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.scl.rdservice");

                        intent.putExtra("PID_OPTIONS", pidOptXMLMorpho);
                        startActivityForResult(intent, 1);
                    } else
                        SearchPackageName(deviceTypeSelected);

                } else if (deviceTypeSelected.equals("Mantra")) {
                    if (isPackageInstalled("com.mantra.rdservice", packageManager)) {
                        pidOptXMLMantra = getPIDOptions();
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.mantra.rdservice");

                        intent.putExtra("PID_OPTIONS", pidOptXMLMantra);
                        // Request code 3 selects the branch in onActivityResult that has no
                        // DNC/DNR handling.
                        startActivityForResult(intent, 3);
                    } else
                        SearchPackageName(deviceTypeSelected);

                }
            }
        });
    }

    /**
     * Serialises a PidOptions object holding an Opts child with Simple XML's Persister and returns
     * the XML text. Any failure is logged and yields null, which is then put into the PID_OPTIONS
     * extra as is.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();
            opts.fCount = "1";
            // Chained assignment: fType and format both become "0"; the same pattern below sets
            // pType and pCount to "0".
            opts.fType = opts.format = "0";
            opts.iCount = "0";
            opts.iType = "0";
            opts.pType = opts.pCount = "0";
            opts.pidVer = "2.0";
            // The timeout here is "6000", while createPidOptXML uses "20000".
            opts.timeout = "6000";
            opts.posh = "UNKNOWN";
            opts.env = "P";
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }

        return null;
    }

    /**
     * Builds the PidOptions XML by hand with DOM: an Opts element carrying the capture attributes,
     * an empty Demo element, and a CustOpts block whose single Param is named ValidationKey with
     * an empty value. It serialises the tree through a Transformer, and any exception is logged
     * and turns into an empty string rather than null.
     */
    private String createPidOptXML() {
        String pidOptXML = "";
        try {


            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            dbf.setNamespaceAware(true);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            Document doc = builder.newDocument();
            // Marks the document standalone; the matching output property on the transformer
            // writes standalone="yes" in the XML declaration.
            doc.setXmlStandalone(true);
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);
            Element detailElement = doc.createElement("Opts");
            rootElement.appendChild(detailElement);
            Attr fCount = doc.createAttribute("fCount");
            fCount.setValue("1");
            detailElement.setAttributeNode(fCount);
            Attr fType = doc.createAttribute("fType");
            fType.setValue("0");
            detailElement.setAttributeNode(fType);
            Attr iCount = doc.createAttribute("iCount");
            iCount.setValue("0");
            detailElement.setAttributeNode(iCount);
            Attr iType = doc.createAttribute("iType");
            // iType, pType, otp, wadh and the Param value are written as present but empty
            // attributes, not omitted.
            iType.setValue("");
            detailElement.setAttributeNode(iType);
            Attr pCount = doc.createAttribute("pCount");
            pCount.setValue("0");
            detailElement.setAttributeNode(pCount);
            Attr pType = doc.createAttribute("pType");
            pType.setValue("");
            detailElement.setAttributeNode(pType);
            Attr format = doc.createAttribute("format");
            format.setValue("0");
            detailElement.setAttributeNode(format);
            Attr pidVer = doc.createAttribute("pidVer");
            pidVer.setValue("2.0");
            detailElement.setAttributeNode(pidVer);
            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("20000");
            detailElement.setAttributeNode(timeout);
            Attr otp = doc.createAttribute("otp");
            otp.setValue("");
            detailElement.setAttributeNode(otp);
            Attr env = doc.createAttribute("env");
            env.setValue("P");
            detailElement.setAttributeNode(env);
            Attr wadh = doc.createAttribute("wadh");
            wadh.setValue("");
            detailElement.setAttributeNode(wadh);
            Attr posh = doc.createAttribute("posh");
            posh.setValue("UNKNOWN");
            detailElement.setAttributeNode(posh);

            Element demoElement = doc.createElement("Demo");
            demoElement.setTextContent("");
            rootElement.appendChild(demoElement);

            Element custOptsElement = doc.createElement("CustOpts");
            rootElement.appendChild(custOptsElement);

            Element paramElement = doc.createElement("Param");
            custOptsElement.appendChild(paramElement);
            Attr name = doc.createAttribute("name");
            name.setValue("ValidationKey");
            paramElement.setAttributeNode(name);
            Attr value = doc.createAttribute("value");
            value.setValue("");
            paramElement.setAttributeNode(value);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");

            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            // Removes CR and LF so the options travel as one line, and turns escaped &lt; and &gt;
            // back into angle brackets so markup set as Demo text is emitted raw. It then
            // collapses the doubled Demo wrapper that such text would produce.
            pidOptXML =
                    writer.getBuffer().toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").
                            replaceAll("&gt;", ">").replace("<Demo><Demo", "<Demo").replace("</Demo></Demo>", "</Demo>");

            return pidOptXML;
        } catch (Exception ex) {
            Log.e(TAG, "EXCEPTION- " + ex.getMessage());
            return "";
        }

    }

    private void SearchPackageName(String deviceTypeSelected) {
        final String appPackageName;
        PackageManager packageManager = getPackageManager();

        if (deviceTypeSelected.equalsIgnoreCase("Startek")) {
            appPackageName = "com.acpl.registersdk";
            Intent intent = new Intent();
            intent.setPackage(appPackageName);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            // An empty result list is treated as "app not installed".
            if (resolveInfos.size() <= 0) {
                Toast warning = Toast.makeText(this, "Please install `ACPL FM220 Registered Device` Service.", Toast.LENGTH_LONG);
                warning.setGravity(Gravity.TOP, 0, 0);
                warning.show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            }

        } else if (deviceTypeSelected.equalsIgnoreCase("Morpho")) {
            appPackageName = "com.scl.rdservice";
            Intent intent = new Intent();
            intent.setPackage(appPackageName);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                Toast warning = Toast.makeText(this, "Please install `Morpho SCL RDService`.", Toast.LENGTH_LONG);
                warning.setGravity(Gravity.TOP, 0, 0);
                warning.show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

            }
        } else if (deviceTypeSelected.equalsIgnoreCase("Mantra")) {
            appPackageName = "com.mantra.rdservice";
            Intent intent = new Intent();
            intent.setPackage(appPackageName);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos.size() <= 0) {
                Toast warning = Toast.makeText(this, "Please install `Mantra RD Service`.", Toast.LENGTH_LONG);
                warning.setGravity(Gravity.TOP, 0, 0);
                warning.show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

            }
        }

    }

    /**
     * Shows a dialog that cannot be dismissed by back or by tapping outside; its only way out is
     * the OK button, which cancels it.
     */
    private void showMessageDialogue(String message, String caption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setTitle(caption).setMessage(message)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 replies are read in this order: PID_DATA if present, otherwise the DNR message,
        // otherwise DNC. If all three are missing or empty, nothing is shown; a non-OK result is
        // also ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String PID_DATA = bundle.getString("PID_DATA");
                    // getString with a default returns "" when the key is absent, so these two
                    // values are non-null here.
                    String DNCdata = bundle.getString("DNC", "");
                    String DNRdata = bundle.getString("DNR", "");

                    Log.e(TAG, "onActivityResult: " + DNCdata + " " + DNRdata + " " + data.getStringExtra("RD_SERVICE_INFO"));
                    if (PID_DATA != null) {
                        createReqObject(PID_DATA);

                    } else if (DNRdata != null && !DNRdata.equals("")) {
                        showMessageDialogue(DNRdata + " ", "");
                    } else if (DNCdata != null && !DNCdata.equals("")) {
                        showMessageDialogue(DNCdata + " ", " ");
                    }
                }
            }
        }

        // Code 3 replies have no DNC/DNR keys read; a missing PID_DATA is reported as a device
        // that is not connected or not ready.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String PID_DATA = bundle.getString("PID_DATA");
                    Log.e(TAG, "onActivityResult: " + data.getStringExtra("RD_SERVICE_INFO"));
                    if (PID_DATA != null) {
                        createReqObject(PID_DATA);
                    } else {
                        showMessageDialogue("You Device Not Connected Or not Ready", "Device Not Found");
                    }
                }
            }
        }
    }

    /**
     * Returns the 32-byte SHA-256 digest of the input using the "BC" provider, or null if the
     * digest cannot be created.
     */
    public byte[] generateSha256Hash(byte[] value) {
        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        byte[] bytes = null;
        try {
            MessageDigest digestor = MessageDigest.getInstance("SHA-256", JCE_PROVIDER);
            // reset clears any state on the freshly obtained digest before the one-shot digest
            // call.
            digestor.reset();
            bytes = digestor.digest(value);
        } catch (Exception nsa) {
            nsa.printStackTrace();
        }
        return bytes;
    }

    /**
     * Sends the request only when the PID XML's Resp errCode is exactly "0". Otherwise it
     * dismisses the progress dialog and shows errInfo from a second parse of the same string. When
     * parsing failed, the code is "0010101" and the alert message is null.
     */
    private void createReqObject(String PidDatastring) {
        if (!isValidPidData(PidDatastring)[0].equals("0")) {
            mProgressDialog.dismiss();
            showSettingsAlert("Error", isValidPidData(PidDatastring)[1], "Ok");
        } else {
            // The request combines the session password and user id with the Aadhaar number,
            // BankINNo, mobile, a time-based order id and the raw PID XML as received from the
            // capture app.
            MiniStatementRequest mRequest = new MiniStatementRequest(new RequestInput(new Authentication(mSessionManager.getUserDetails().get("pass"), mSessionManager.getUserDetails().get("userid")),
                    new MiniStatement(mAadharNumber_, mBankISNumber_, mNumber_, getOrderId(), PidDatastring)));
            Log.e(TAG, "createReqObject: request created");
            restServiceUrl.getMinistatement(mRequest);
        }
    }

    /**
     * A null response does nothing and leaves this screen open. Otherwise the data and customer
     * details go to MiniStatementsDetailsActivity, and finish removes this screen from the back
     * stack.
     */
    @Override
    public void getResponse(NewMiniStatementResponse.DataEntity responseData) {
        if (responseData != null) {
            Intent mInitent = new Intent(this, MiniStatementsDetailsActivity.class);
            mInitent.putExtra("Data", responseData);
            mInitent.putExtra("AadarNo", mAadharNumber_);
            mInitent.putExtra("BankName", mBankName_);
            // The mobile number is taken from the TextView and trimmed, not from the mNumber_
            // field.
            mInitent.putExtra("MobileNo", mMobileNumber.getText().toString().trim());
            startActivity(mInitent);
            finish();
        }
    }

    /**
     * Builds "IMS" followed by Unix time in whole seconds; e.g. 1700000000123 ms gives
     * "IMS1700000000". Two requests within the same second get the same id.
     */
    private String getOrderId() {
        long timeStampSeconds = System.currentTimeMillis() / 1000L;
        return "IMS" + timeStampSeconds;

    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
     * the only "not installed" signal here.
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
     * Parses the whole string into a DOM tree with a default, non-namespace-aware builder; parse
     * and configuration errors go to the caller.
     */
    private static Document getDocument(String piddata) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        // PID data comes from another app, so entity references are not expanded
        builderFactory.setExpandEntityReferences(false);
        DocumentBuilder builder = builderFactory.newDocumentBuilder();
        Document xmlDocument = builder.parse(new InputSource(new StringReader(piddata)));
        return xmlDocument;
    }

    /**
     * Returns a two-element array: [0] is the Resp errCode and [1] is errInfo, filled only when
     * the code is not "0". For example, Resp errCode="1" errInfo="abc" gives {"1","abc"}, and
     * errCode="0" gives {"0",null}. Any exception, including a missing PidData, Resp, errCode or
     * errInfo (each ends in a NullPointerException), gives {"0010101",null}.
     */
    private String[] isValidPidData(String PidDatastring) {
        String[] PidDataArray = new String[2];

        try {
            Document xmlDoc = getDocument(PidDatastring);
            // Merges adjacent text nodes before the lookups below.
            xmlDoc.getDocumentElement().normalize();
            // Only the first PidData element and the first Resp inside it are examined.
            Element element = (Element) xmlDoc.getElementsByTagName("PidData").item(0);
            Element responseElement = (Element) element.getElementsByTagName("Resp").item(0);
            PidDataArray[0] = responseElement.getAttributes().getNamedItem("errCode").getNodeValue();
            if (!PidDataArray[0].equals("0")) {
                PidDataArray[1] = responseElement.getAttributes().getNamedItem("errInfo").getNodeValue();

            } else {
                PidDataArray[1] = null;

            }
        } catch (Exception e) {
            PidDataArray[0] = "0010101";
            PidDataArray[1] = null;
            Log.e(TAG, "isValidPidData: ::::::::" + e.getMessage());
        }
        return PidDataArray;
    }

    /**
     * Only a button label of exactly "Settings" adds a Cancel button and opens the location
     * settings screen on the positive button. Any other label, such as "Ok" from createReqObject,
     * gives a single button that just dismisses the dialog.
     */
    public void showSettingsAlert(String heading, String subHeading, String buttonName) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(heading);
        alertDialog.setMessage(subHeading);
        if (buttonName.equals("Settings")) {
            alertDialog.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            alertDialog.setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        }else{
            alertDialog.setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    dialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }
}
