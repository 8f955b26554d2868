// Stand-in for the micro-ATM SDK's entry screen (compile surface for now: it logs the request and cancels).
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class MicroAtmLoginScreen extends Activity {
    private static final String TAG = "MicroAtmLoginScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "TYPE " + getIntent().getIntExtra("TYPE", 0) + ", TXN_ID " + getIntent().getStringExtra("TXN_ID"));
        setResult(RESULT_CANCELED);
        finish();
    }
}
