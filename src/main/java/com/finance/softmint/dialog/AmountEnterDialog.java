/*
 * The dialog accepts any non-blank amount and passes it on through a static field, not a return
 * value, so the value stays available after the dialog is gone.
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
 * Asks for the amount of a bill the biller can't fetch; it leaves it in RestServiceUrlImpl.amount,
 * which the caller's dismiss listener pays.
 */
public class AmountEnterDialog extends Dialog {

    public AmountEnterDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; calling it after content is
        // added makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_amount_enter);
        final EditText amount = findViewById(R.id.edit_pay_amount);
        findViewById(R.id.btn_pay_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blank input is refused; any other text is accepted as is, with no number
                // parsing.
                if (amount.getText().toString().trim().isEmpty()) {
                    amount.setError("Enter amount");
                } else {
                    // Stored before dismiss, so a dismiss listener already sees the new amount.
                    RestServiceUrlImpl.amount = amount.getText().toString().trim();
                    dismiss();
                }
            }
        });
    }
}
