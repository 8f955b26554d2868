/*
 * Reads the transaction from the JSON extra AEPS_TRANSACTION with Gson, fills the receipt text
 * from it and the MOBILE_NUMBER extra, and sends the parsed object back unchanged. Every exit goes
 * through done(), so the opener always gets RESULT_OK with the response, never a cancel.
 */
package com.bridera.epmoney.epmoneylib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridera.epmoney.epmoneylib.R;
import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;
import com.bridera.epmoney.epmoneylib.baseframework.base.BaseAcitivity;
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.utils.Utility;

/**
 * The receipt of a done balance enquiry (AEPS_TRANSACTION_TYPE 0) or withdrawal (1); Done or back
 * returns the transaction as "aeps_response". With DISABLE_TRANSACTION_RECEIPT true it returns at once.
 */
public class TransactionDetailActivity extends BaseAcitivity {
    private AepsTransactionResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        response = PaisaNikalApp.gson.fromJson(intent.getStringExtra("AEPS_TRANSACTION"), AepsTransactionResponse.class);
        // Only a Boolean extra equal to true skips the receipt; a missing extra or a string "true"
        // does not.
        if (Boolean.TRUE.equals(intent.getSerializableExtra("DISABLE_TRANSACTION_RECEIPT"))) {
            done();
            return;
        }
        setContentView(R.layout.epmoney_activity_transaction_detail);
        // Any type but 1, including a missing extra, is shown as a balance inquiry.
        boolean withdrawal = intent.getIntExtra("AEPS_TRANSACTION_TYPE", 0) == 1;
        ((TextView) findViewById(R.id.tvDetailTitle)).setText(withdrawal ? "AePS Cash Withdrawal" : "AePS Balance Inquiry");
        ((TextView) findViewById(R.id.tvDetailMessage)).setText(response.RESPMSG);
        // formatAmount turns null or non-numeric amounts into ₹ 0.00, so missing fields still
        // print.
        String detail = "Mobile: " + intent.getStringExtra("MOBILE_NUMBER")
                + "\nTransaction id: " + response.TXNID
                + "\nRRN: " + response.RRN
                + (withdrawal ? "\nAmount: " + Utility.formatAmount(response.AMOUNT) : "")
                + "\nBalance: " + Utility.formatAmount(response.BALANCE);
        ((TextView) findViewById(R.id.tvDetail)).setText(detail);
        findViewById(R.id.btnDetailDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /**
     * Back also returns RESULT_OK with the response, the same as Done.
     */
    @Override
    public void onBackPressed() {
        done();
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putExtra("aeps_response", response));
        finish();
    }
}
