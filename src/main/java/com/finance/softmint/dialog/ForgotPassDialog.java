/*
 * Accepts only a non-blank number, closes the dialog, then starts the request through
 * RestServiceUrlImpl with the activity that opened it.
 */
package com.finance.softmint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.finance.softmint.R;
import com.finance.softmint.retrofit.RestServiceUrlImpl;

/**
 * Asks for the registered mobile number and sends it to rest/forgetPassword; the reply is shown
 * on the login screen.
 */
public class ForgotPassDialog extends Dialog {
    /**
     * Kept for the request made after the dialog has already been dismissed.
     */
    private final Activity activity;

    public ForgotPassDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forgot_pass);
        final EditText mobile = findViewById(R.id.forgot_mobile);
        findViewById(R.id.forgot_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobile.getText().toString().trim().isEmpty()) {
                    mobile.setError("Enter mobile number");
                    // Returning early means a blank number never reaches the server.
                    return;
                }
                // Dismissing before the call closes the dialog whatever the request's outcome.
                dismiss();
                new RestServiceUrlImpl(activity).forgotPassword(mobile.getText().toString().trim());
            }
        });
    }
}
