/*
 * Reuses a mobile-and-amount layout with the amount field hidden, accepts a mobile entry only if
 * it has ten characters after trimming, and passes it to the listener.
 */
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.finance.softmint.R;

/**
 * Asks for the customer's mobile number (balance enquiry) and hands it to the SetOnClickMobile listener.
 */
public class EnterMobileAepsDialog extends Dialog {

    /**
     * Set through setSetOnClickMobile; while it is null, a valid number is silently ignored.
     */
    private SetOnClickMobile setOnClickMobile;

    public interface SetOnClickMobile {
        void onClickAepsMobile(String mobileNumber);
    }

    public EnterMobileAepsDialog(Activity activity) {
        super(activity);
    }

    public void setSetOnClickMobile(SetOnClickMobile setOnClickMobile) {
        this.setOnClickMobile = setOnClickMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_mobile_amount_dialog_layout);
        final EditText editmobile = findViewById(R.id.editmobile);
        // Hides the amount input, because only the mobile number is asked for here.
        findViewById(R.id.editamount).setVisibility(View.GONE);
        findViewById(R.id.acbSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = editmobile.getText().toString().trim();
                // Length is the only check, so ten characters pass whether or not they are all
                // digits.
                if (mobile.length() != 10) {
                    editmobile.setError("Please Enter Mobile");
                    editmobile.requestFocus();
                } else if (setOnClickMobile != null) {
                    setOnClickMobile.onClickAepsMobile(mobile);
                }
            }
        });
    }
}
