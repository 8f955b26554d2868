/*
 * Background task that asks a server to verify a beneficiary and, on success, moves to an OTP
 * step. doInBackground builds a GET URL from the domain given as the first execute argument, the
 * consumer and beneficiary ids, the account name with whitespace removed and the user id and
 * password stored in the session, then parses the XML reply. Each SUBMITPAYMENTDETAILS element
 * becomes five list entries in the order status, bene id, trans id, session id, message.
 * onPostExecute runs on the UI thread: entry 0 decides the branch and entry 4 is shown in a toast.
 */
package com.finance.softmint.icici_imps.ImpsOps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.finance.softmint.icici_imps.dialog.ICICIOtpDialog;
import com.finance.softmint.icici_imps.utils.ICICIImpsSession;
import com.beltabex.bean.Benificiary;
import com.beltabex.bean.Consumer;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ICICIBeneficiaryVerification extends AsyncTask<String,Void,ArrayList<String>> {
    private String stat;

    /**
     * Keeps the result list of the last successful run, set in onPostExecute.
     */
    ArrayList<String> st;
    Activity activity;
    private final Benificiary benificiary;
    /**
     * domain is taken from the first execute argument inside doInBackground, not from the
     * constructor.
     */
    private String otp,domain;
    private Consumer consumer;
    private String sess_id,userid;

    private AVLoadingIndicatorView avLoadingIndicatorView;
    private ICICIOtpDialog otpDialog;
    private ProgressDialog progressDialog2;

    /**
     * Only stores its arguments; no request starts until the caller runs execute with the domain
     * as the first argument.
     */
    public ICICIBeneficiaryVerification(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, Consumer consumer, Benificiary benificiary) {
            this.activity = activity;
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            this.consumer = consumer;
            this.benificiary = benificiary;

    }

    @Override
    protected ArrayList<String> doInBackground(String... url) {

        // Stays empty when any exception is caught or the reply has no SUBMITPAYMENTDETAILS
        // element, and onPostExecute treats an empty list as failure.
        ArrayList<String> res = new ArrayList<>();

        try{
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // entity references in the server response are not expanded
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // Uses the application context to read the stored user id and password for the
            // request.
            ICICIImpsSession session = new ICICIImpsSession(activity.getApplicationContext());
            domain = url[0];

            // Whitespace is stripped before encoding, so an account name such as "AB CD" is sent
            // as "ABCD"; URLEncoder turns characters like '&' into %26, so a value cannot split
            // into extra query parameters.
            String url2 = "http://"+url[0]+"/verifiedBeneficiaryAndroid?consumerId=" + consumer.getConsumer_id() + "&beneId=" + benificiary.getBenificiary_id()
                    +"&beneAccname="+URLEncoder.encode(benificiary.getAccount_name().replaceAll("\\s",""), "UTF-8")+"&username=" + URLEncoder.encode(session.getUserDetails().get("userid"), "UTF-8") + "&password=" + URLEncoder.encode(session.getUserDetails().get("pass"), "UTF-8");
            URL url1 = new URL(url2);
            URLConnection conn = url1.openConnection();
            InputStream is = conn.getInputStream();
            Document doc;
            try {
                doc = documentBuilder.parse(is);
            } finally {
                is.close();
            }

            NodeList nList = doc.getElementsByTagName("SUBMITPAYMENTDETAILS");

            // Each matching element appends five entries, so two elements give ten, with the
            // second status at index 5; onPostExecute reads only indices 0 and 4.
            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                Element sta = (Element)eElement.getElementsByTagName("STATUS").item(0);
                String s = getCharacterDataFromElement(sta);
                Log.d("stat",s);

                res.add(s);

                String s1 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("BENEID").item(0));
                res.add(s1);

                String s2 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("TRANSID").item(0));
                res.add(s2);

                String s3 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("SESSIONID").item(0));
                res.add(s3);

                String s4 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("MESSAGE").item(0));
                res.add(s4);
                Log.d("mes",s4);
            }

        }catch (MalformedURLException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }catch (ParserConfigurationException e){
            e.printStackTrace();
        }catch (SAXException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        return res;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<String> s) {
        super.onPostExecute(s);

        // The isEmpty test comes first, so get(0) is never reached on an empty list.
        if (!s.isEmpty() && s.get(0).equals("SUCCESS")){
            st = s;
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            otpDialog.show();
            Toast.makeText(activity, s.get(4).toString(), Toast.LENGTH_SHORT).show();
        } else if (s.isEmpty()) {
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "Beneficiary verification failed", Toast.LENGTH_SHORT).show();
        }
    }

    private String getCharacterDataFromElement(Element e) {
        return null;
    }
}
