// Stand-in for a fingerprint reader's RD-service app: answers in.gov.uidai.rdservice.fp.CAPTURE with a PID_DATA.
package rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import org.w3c.dom.Element;

import java.io.StringReader;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class CaptureActivity extends Activity {
    private static final String TAG = "CaptureActivity";
    /** null: the capture succeeds; otherwise the Resp errCode to answer with. */
    public static String errorCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Element opts = readOpts(getIntent().getStringExtra("PID_OPTIONS"));
        String resp;
        if (opts == null) {
            resp = "<Resp errCode=\"999\" errInfo=\"Invalid PidOptions\"/>";
        } else if (errorCode != null) {
            resp = "<Resp errCode=\"" + errorCode + "\" errInfo=\"Capture failed\"/>";
        } else {
            resp = "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"" + attr(opts, "fCount", "1") + "\" fType=\""
                    + attr(opts, "fType", "0") + "\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" nmPoints=\"30\" qScore=\"70\"/>";
        }
        // No fingerprint is captured here. Skey, Hmac and Data hold Base64 of random UUIDs, where
        // a registered RD service puts the encrypted session key, hash and biometric block from a
        // real capture. The activity also finishes at once, without showing any screen.
        String pid = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidData>" + resp
                + "<DeviceInfo dpId=\"STANDIN\" rdsId=\"STANDIN.RD\" rdsVer=\"1.0\" mi=\"STANDIN\" mc=\"" + b64(UUID.randomUUID().toString())
                + "\" dc=\"" + UUID.randomUUID() + "\"><additional_info><Param name=\"srno\" value=\"0000001\"/></additional_info></DeviceInfo>"
                + "<Skey ci=\"20300101\">" + b64(UUID.randomUUID().toString()) + "</Skey><Hmac>" + b64(UUID.randomUUID().toString())
                + "</Hmac><Data type=\"X\">" + b64(UUID.randomUUID().toString()) + "</Data></PidData>";
        Log.d(TAG, "PID_OPTIONS " + getIntent().getStringExtra("PID_OPTIONS"));
        setResult(RESULT_OK, new Intent().putExtra("PID_DATA", pid));
        finish();
    }

    /** The Opts element of either options variant (DOM one-liner or Simple-XML), or null. */
    private static Element readOpts(String options) {
        if (options == null || options.trim().isEmpty()) {
            return null;
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(options.trim()))).getDocumentElement();
            return (Element) root.getElementsByTagName("Opts").item(0);
        } catch (Exception e) {
            Log.e(TAG, "readOpts: " + e.getMessage());
            return null;
        }
    }

    private static String attr(Element opts, String name, String otherwise) {
        return opts == null || opts.getAttribute(name).isEmpty() ? otherwise : opts.getAttribute(name);
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }
}
