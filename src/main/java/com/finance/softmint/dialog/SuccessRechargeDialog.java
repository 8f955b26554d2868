/*
 * Fills four text views from the details list by index. On OK it closes itself and finishes the
 * activity that opened it.
 */
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.finance.softmint.R;

import java.util.ArrayList;

/**
 * Result of a recharge or bill payment: details are [message, number, amount, closing balance].
 * OK closes the dialog and the screen behind it.
 */
public class SuccessRechargeDialog extends Dialog {

    private final Activity activity;
    /**
     * Must hold at least four entries; with a shorter list, get(3) throws
     * IndexOutOfBoundsException when the dialog is created.
     */
    private final ArrayList<String> details;

    public SuccessRechargeDialog(Activity activity, ArrayList<String> details) {
        super(activity);
        this.activity = activity;
        this.details = details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.dialog_success_recharge);
        ((TextView) findViewById(R.id.success_message)).setText(details.get(0));
        ((TextView) findViewById(R.id.success_number)).setText("Number: " + details.get(1));
        ((TextView) findViewById(R.id.success_amount)).setText("Amount: " + details.get(2));
        ((TextView) findViewById(R.id.success_balance)).setText("Closing balance: " + details.get(3));
        findViewById(R.id.success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish keeps the dialog from outliving the activity's window,
                // which Android would report as a leaked window.
                dismiss();
                activity.finish();
            }
        });
    }
}
