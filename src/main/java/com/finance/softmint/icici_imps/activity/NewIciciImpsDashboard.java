/*
 * Activity that only sets its dashboard layout when it is created and adds no behaviour of its
 * own.
 */
package com.finance.softmint.icici_imps.activity;

import android.app.Activity;
import android.os.Bundle;

import com.finance.softmint.R;

public class NewIciciImpsDashboard extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_icici_imps_dashboard);
    }
}
