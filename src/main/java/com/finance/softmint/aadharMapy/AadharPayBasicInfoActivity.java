/*
 * Collects the inputs for an Aadhaar Pay transaction and hands them to the scanner-selection
 * screen. The bank is picked on a separate list screen started for a result with request code 121.
 * onActivityResult stores the returned name and code in mBankName and mBankICode and shows the
 * name in the bank field. The Proceed button checks bank, Aadhaar, amount and the terms checkbox
 * in that order, then passes the values as extras and closes this screen.
 */
package com.finance.softmint.aadharMapy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.ICICIBankList;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AadharPayBasicInfoActivity extends AppCompatActivity {

    private static final String TAG = "AadharPayBasicInfoActiv";
    TextInputEditText mMobileNumber, mBankDetails, mAadharNumber,mAmount;
    TextInputLayout mMobileNumberLayout, mBankDetailsLayout, mAadharNumberLayout,mAmountLayout;
    Button mProceedBtn;
    CheckBox mTermAndConditions;
    ImageView mBack;
    TextView mToolBarTitle;
    String mOption,mNumber,mBankName,mAmount_;
    /**
     * Set only from the bank list result, so it stays null until a bank has been picked, and that
     * null is what gets forwarded.
     */
    String mBankICode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_basic_info);
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.iciciaeps_backImg);
        mMobileNumber = findViewById(R.id.iciciBasicInfo_mobileNumber);
        mBankDetails = findViewById(R.id.iciciBasicInfo_bank);
        mAadharNumber = findViewById(R.id.iciciBasicInfo_aadhaar);
        mAmount = findViewById(R.id.iciciBasicInfo_amount);
        mAmountLayout=findViewById(R.id.amount_inputLayout);
        mToolBarTitle = findViewById(R.id.toolbarTitle);
        mProceedBtn = findViewById(R.id.iciciBasicInfo_proceedBtn);
        mTermAndConditions = findViewById(R.id.iciciBasicInfo_checked);

        // Makes the amount field editable, and TYPE_CLASS_NUMBER with no flags restricts it to
        // plain digits, so no decimal point or sign can be typed.
        mAmount.setFocusable(true);
        mAmount.setClickable(true);
        mAmount.setFocusableInTouchMode(true);
        mAmount.setInputType(InputType.TYPE_CLASS_NUMBER);


        setupView();

        mBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activityAadhar = new Intent(AadharPayBasicInfoActivity.this, ICICIBankList.class);
                // The request code 121 must match the case in onActivityResult, or the picked bank
                // is never applied.
                startActivityForResult(activityAadhar, 121);

            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick() returned: ");
                // Only an empty field or a single space is rejected here; other whitespace such as
                // two spaces passes.
                if (!mBankDetails.getText().toString().isEmpty() && !mBankDetails.getText().toString().equals(" ")) {

                    // Amount must be longer than two characters: "99" is rejected and "100"
                    // passes, and so does "005", because only length is checked, not value.
                    if (!mAadharNumber.getText().toString().isEmpty() && !mAadharNumber.getText().toString().equals(" ") && mAmount.getText().length()>2) {

                        if (mTermAndConditions.isChecked()) {

                            Intent activityAadhar = new Intent(AadharPayBasicInfoActivity.this, AadharPayChooseScanner.class);
                            activityAadhar.putExtra("Mobile", mMobileNumber.getText().toString());
                            activityAadhar.putExtra("Aadhar", mAadharNumber.getText().toString());
                            activityAadhar.putExtra("Bank", mBankDetails.getText().toString());
                            activityAadhar.putExtra("BankINNo", mBankICode);
                            activityAadhar.putExtra("Type", mOption);
                            activityAadhar.putExtra("Amount", mAmount.getText().toString());

                            startActivity(activityAadhar);
                            // Finishing here means Back from the scanner screen does not return to
                            // this form.
                            finish();
                        } else {
                            Toast.makeText(AadharPayBasicInfoActivity.this, "Please accept term and conditions", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // The combined check above failed, so Aadhaar is reported first; only when
                        // Aadhaar is filled can the failure be the amount.
                        if (mAadharNumber.getText().toString().isEmpty() || mAadharNumber.getText().toString().equals(" ")) {
                            mAadharNumber.setError("Enter aadhar number");
                            mAadharNumber.requestFocus();
                        } else {
                            mAmount.setError("Enter amount");
                            mAmount.requestFocus();
                        }
                    }

                } else {
                    mBankDetails.setError("Select Bank");
                }

            }
        });

    }

    private void setupView() {
        mToolBarTitle.setText("Aadhar Pay");
        mAmountLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 121:
                // A cancelled pick or missing data leaves any earlier bank selection in place.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        mBankName = data.getStringExtra("BankName");
                        // Read under the key "BankiINNo" and forwarded later under "BankINNo".
                        mBankICode = data.getStringExtra("BankiINNo");

                        if (mBankName != null) {
                            mBankDetails.setText(mBankName);
                        }
                    }
                }
                break;
        }
    }
}
