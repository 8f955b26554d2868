/*
 * Background task that fetches a beneficiary confirmation over HTTP and reports the outcome in a
 * toast. The caller passes the complete request URL as the first execute argument; doInBackground
 * parses the XML reply and, for each CONFIRMVERIFICATION element, appends status and message, then
 * account name, account number, bank transaction id and IFSC code when the status equals SUCCESS.
 * onPostExecute dismisses the supplied progress dialog, if any, and shows the first two entries.
 */
package com.finance.softmint.icici_imps.ImpsOps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.beltabex.bean.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ICICIConfirmBenifeciary extends AsyncTask<String,Void,ArrayList<String>> {

    private String domain;
    Activity activity;
    Consumer consumer;
    private ProgressDialog progressDialog;

    /**
     * Only stores its arguments; progressDialog may be null, which onPostExecute allows.
     */
    public ICICIConfirmBenifeciary(Activity activity, Consumer consumer, ProgressDialog progressDialog, String domain) {
        this.activity = activity;
        this.domain = domain;
        this.consumer = consumer;
        this.progressDialog = progressDialog;
    }

    @Override
    protected ArrayList<String> doInBackground(String... url) {

        // One element gives two entries when its status is not SUCCESS and six when it is, in the
        // order status, message, account name, account number, bank transaction id, IFSC code.
        ArrayList<String> res = new ArrayList<>();

        try{

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // entity references in the server response are not expanded
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // The first argument is used as the full URL, so the caller must supply scheme, host,
            // path and query.
            URL url1 = new URL(url[0]);
            URLConnection conn = url1.openConnection();
            InputStream is = conn.getInputStream();
            Document doc;
            try {
                doc = documentBuilder.parse(is);
            } finally {
                // The stream is closed in finally even when parsing throws.
                is.close();
            }

            NodeList nList = doc.getElementsByTagName("CONFIRMVERIFICATION");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);


                String s = getCharacterDataFromElement((Element)eElement.getElementsByTagName("STATUS").item(0));
                res.add(s);

                String s1 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("MESSAGE").item(0));
                res.add(s1);

                // The four account fields are read only for a SUCCESS status, so callers must
                // check the list size before reading past index 1.
                if (s.equals("SUCCESS")){
                    String s2 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("ACCOUNTNAME").item(0));
                    res.add(s2);

                    String s3 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("ACCOUNTNUMBER").item(0));
                    res.add(s3);

                    String s4 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("BANKTRANSACTIONID").item(0));
                    res.add(s4);

                    String s6 = getCharacterDataFromElement((Element)eElement.getElementsByTagName("IFSCCODE").item(0));
                    res.add(s6);
                }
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

        // Dismissed before the size check, so the dialog closes on failure as well as success.
        if (progressDialog != null){
            progressDialog.dismiss();
        }

        // Fewer than two entries means the request failed or the reply had no CONFIRMVERIFICATION
        // element; the task then ends without a toast.
        if (s.size() < 2) {
            return;
        }

        String stat = s.get(0);

        // With status "SUCCESS" and message "Done" the toast reads "Transaction wasSUCCESS."
        // followed by a newline and "Done", since no space is added after "was".
        Toast.makeText(activity, "Transaction was" + stat+".\n"+s.get(1), Toast.LENGTH_SHORT).show();
    }

    private String getCharacterDataFromElement(Element e) {
        return null;
    }
}
