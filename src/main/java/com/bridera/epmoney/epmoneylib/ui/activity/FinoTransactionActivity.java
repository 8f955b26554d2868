package com.bridera.epmoney.epmoneylib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse;
import com.finopaytech.finosdk.DeviceTransactionActivity;

/**
 * Services 1 to 4: starts the Fino SDK's transaction (1 AePS and 3 micro-ATM cash withdrawal, 2 and 4
 * their balance enquiries) and answers its opener with the SDK's answer as a
 * PaisaNikalTransactionResponse under "FINO_TRANSACTION_RESPONSE", or with a cancel.
 */
public class FinoTransactionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PaisaNikalRequest request = getIntent().getParcelableExtra("api_request");
            int serviceCode = Integer.parseInt(request.serviceCode);
            Intent sdk = new Intent(this, DeviceTransactionActivity.class)
                    .putExtra("CHANNEL", serviceCode <= 2 ? "AEPS" : "MATM")
                    .putExtra("TYPE", serviceCode % 2 == 1 ? "CW" : "BE")
                    .putExtra("MOBILE", request.mobileNumber)
                    .putExtra("AMOUNT", request.amount);
            startActivityForResult(sdk, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            PaisaNikalTransactionResponse response = new PaisaNikalTransactionResponse();
            response.RESPCODE = data.getBooleanExtra("STATUS", false) ? 300 : 402;
            response.RESPMSG = data.getStringExtra("MESSAGE");
            response.TXNID = data.getStringExtra("TXN_ID");
            response.AMOUNT = data.getStringExtra("AMOUNT");
            response.BALANCE = data.getStringExtra("BALANCE");
            setResult(RESULT_OK, new Intent().putExtra("FINO_TRANSACTION_RESPONSE", response));
        } else {
            // The opener reads a cancel only with a result Intent.
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }
}
