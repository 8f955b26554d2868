/*
 * Collects the inputs for one transaction and hands them on to ICICIChooseScanner. onCreate reads
 * the user number, the option and an optional amount from the launching intent. initView then
 * binds the views, setupView fills them, and the listeners are attached. Tapping the bank field
 * opens ICICIBankList for a result, and onActivityResult keeps the chosen name and code. Proceed
 * checks the bank, then the Aadhaar field, then the terms box, and only when all three pass starts
 * the next screen with the collected extras.
 */
package com.finance.softmint.icici_aeps;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ICICIBasicInfoActivity extends AppCompatActivity {
    /**
     * Used only as the log tag.
     */
    private static final String TAG = "ICICIBasicInfoActivity";

    TextInputLayout mMobileNumberLayout, mBankDetailsLayout, mAadharNumberLayout, mAmountLayout;
    TextInputEditText mMobileNumber, mBankDetails, mAadharNumber, mAmount;

    Button mProceedBtn;
    CheckBox mTermAndConditions;
    /**
     * Both stay null until a bank result arrives in onActivityResult; mBankICode is forwarded as
     * "BankINNo" even if still null.
     */
    String mBankName, mBankICode;
    /**
     * Set only when the intent carries "UserNumber"; otherwise both stay null and setupView leaves
     * the fields untouched.
     */
    String mNumber, mOption;
    TextView mToolBarTitle;
    ImageView mBack;
    /**
     * Raw "Amount" extra, kept null when the extra is absent; setupView copies it into the amount
     * field.
     */
    String mAmount_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_basic_info);
        // "Option" and "Amount" are read only inside this branch, so without "UserNumber" none of
        // the three values is loaded.
        if (getIntent().hasExtra("UserNumber")) {
            mNumber = getIntent().getStringExtra("UserNumber");
            mOption = getIntent().getStringExtra("Option");

            if (getIntent().hasExtra("Amount")) {
                mAmount_ = getIntent().getStringExtra("Amount");
            }
        }
        // Must follow setContentView, because findViewById in initView needs the inflated layout.
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.iciciaeps_backImg);
        mMobileNumber = findViewById(R.id.iciciBasicInfo_mobileNumber);
        mBankDetails = findViewById(R.id.iciciBasicInfo_bank);
        mAadharNumber = findViewById(R.id.iciciBasicInfo_aadhaar);
        mAmount = findViewById(R.id.iciciBasicInfo_amount);
        mAmountLayout = findViewById(R.id.amount_inputLayout);
        mToolBarTitle = findViewById(R.id.toolbarTitle);

        mProceedBtn = findViewById(R.id.iciciBasicInfo_proceedBtn);
        mTermAndConditions = findViewById(R.id.iciciBasicInfo_checked);
        // Makes the mobile field display-only, so the number passed in by the intent is what gets
        // forwarded.
        mMobileNumber.setFocusable(false);
        mMobileNumber.setClickable(false);

        // Runs before any listener is set and relies on the values read in onCreate.
        setupView();

        mBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(ICICIBasicInfoActivity.this, ICICIBankList.class);
                // 121 must match the request code checked in onActivityResult, or the picked bank
                // is ignored.
                startActivityForResult(mIntent, 121);

            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick() returned: ");
                // Only the first failing check is reported. Blank means empty or exactly one
                // space: " " fails but "  " passes.
                if (!mBankDetails.getText().toString().isEmpty() && !mBankDetails.getText().toString().equals(" ")) {
                    if (!mAadharNumber.getText().toString().isEmpty() && !mAadharNumber.getText().toString().equals(" ")) {
                        if (mTermAndConditions.isChecked()) {
                            Intent mIntent = new Intent(ICICIBasicInfoActivity.this, ICICIChooseScanner.class);
                            mIntent.putExtra("Mobile", mMobileNumber.getText().toString());
                            mIntent.putExtra("Aadhar", mAadharNumber.getText().toString());
                            mIntent.putExtra("Bank", mBankDetails.getText().toString());
                            mIntent.putExtra("BankINNo", mBankICode);
                            mIntent.putExtra("Type", mOption);
                            // Read even when the amount layout is hidden for "Enquiry", so the
                            // field's text is forwarded as it stands.
                            mIntent.putExtra("Amount", mAmount.getText().toString());
                            startActivity(mIntent);
                            // Closing this screen means going back from the next screen skips over
                            // it.
                            finish();
                        } else {
                            Toast.makeText(ICICIBasicInfoActivity.this, "Please accept term and conditions", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mAadharNumber.setError("Enter aadhar number");
                        mAadharNumber.requestFocus();
                    }
                } else {
                    mBankDetails.setError("Select Bank");
                }
            }
        });


    }

    private void setupView() {
        mToolBarTitle.setText("ICICI AEPS");
        if (mNumber != null) {
            mMobileNumber.setText(mNumber);
            // "Enquiry" hides the amount field. Any other option shows the field and pre-fills it
            // with the "Amount" extra.
            if (mOption.equals("Enquiry")) {
                mAmountLayout.setVisibility(View.GONE);
            } else {
                mAmountLayout.setVisibility(View.VISIBLE);
                mAmount.setText(mAmount_);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121) {
            // A cancelled result or one without data leaves any earlier bank selection unchanged.
            if (resultCode == RESULT_OK && null != data) {
                mBankName = data.getStringExtra("BankName");
                // The code is read under the key "BankiINNo" and stored even when the name is
                // null; the text field changes only when a name came back.
                mBankICode = data.getStringExtra("BankiINNo");
                if (mBankName != null) {
                    mBankDetails.setText(mBankName);
                }
            }
        }
    }

}
