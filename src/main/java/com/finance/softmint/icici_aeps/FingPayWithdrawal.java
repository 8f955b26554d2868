/*
 * Collects a customer mobile number and withdrawal amount, and forwards them to
 * ICICIBasicInfoActivity once both fields are filled in. The click handler runs isValidFields
 * first and starts the next screen only when it returns true. It passes the trimmed number as
 * "UserNumber", the fixed "Withdrawal" as "Option", and the trimmed amount as "Amount".
 */
package com.finance.softmint.icici_aeps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputLayout;

public class FingPayWithdrawal extends AppCompatActivity {

    /**
     * The TextInputLayout wrappers show the validation errors, while the EditText fields inside
     * them hold the typed text.
     */
    private TextInputLayout mAmount, mMobileName;
    private EditText mNumber_, mAmount_;
    private Button mProceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fing_pay_withdrawal);
        initView();
    }

    private void initView() {
        mAmount = findViewById(R.id.textinputLayout_editAmounttwo);
        mMobileName = findViewById(R.id.textinputLayout_mobile);
        mNumber_ = findViewById(R.id.editMobile);
        mAmount_ = findViewById(R.id.editAmounttwo);
        mProceed = findViewById(R.id.amounttrans);

        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidFields()) {
                    Intent intent = new Intent(FingPayWithdrawal.this, ICICIBasicInfoActivity.class);
                    // Values are trimmed here, but isValidFields checks the untrimmed text.
                    intent.putExtra("UserNumber", mNumber_.getText().toString().trim());
                    intent.putExtra("Option", "Withdrawal");
                    intent.putExtra("Amount", mAmount_.getText().toString().trim());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Both fields are checked instead of stopping at the first failure, so an empty amount and an
     * empty number show both errors at once. It returns false if either field is empty.
     */
    private boolean isValidFields() {
        boolean b = true;
        if (mAmount_.getText().toString().isEmpty()) {
            b = false;
            mAmount.setError("Please enter amount");
        }
        if (mNumber_.getText().toString().isEmpty()) {
            b = false;
            mMobileName.setError("Please enter mobile number");
        }
        return b;
    }
}
