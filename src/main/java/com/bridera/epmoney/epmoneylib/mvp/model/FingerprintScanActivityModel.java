/*
 * Holds the last balance or withdrawal reply and the last mini statement reply for the fingerprint
 * screen. The presenter overwrites them on success, and the screen then reads them.
 */
package com.bridera.epmoney.epmoneylib.mvp.model;

import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.BankMiniStatementResponse;

/** The partner API's answer to the captured transaction. */
public class FingerprintScanActivityModel {
    public FingerprintScanActivityDomain fingerprintScanActivityDomain = new FingerprintScanActivityDomain();

    public static class FingerprintScanActivityDomain {
        /**
         * Starts as an empty response, and send only delivers non-null bodies, so this field is
         * never null.
         */
        public AepsTransactionResponse aepsTransactionResponse = new AepsTransactionResponse();
        public BankMiniStatementResponse iciciMiniStatementResponse = new BankMiniStatementResponse();
    }

    public FingerprintScanActivityModel(AppCompatActivity activity) {
    }
}
