/*
 * Collects a mobile number, a bank, an Aadhaar number and acceptance of terms, then opens
 * ChooseScanner with them. The bank is chosen by starting BankListActivity for a result with
 * request code 121; onActivityResult puts the returned name in the bank field and keeps the
 * returned IIN for the next screen. When the launching intent carries UserNumber, the mobile field
 * is pre-filled and the Option extra is kept; an Option of Enquiry hides the amount field. Proceed
 * checks the fields in a fixed order and reports only the first problem it finds.
 */
package com.finance.softmint.mini_statement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BasicInfoActivity extends AppCompatActivity {
    private TextInputEditText mMobileNumber;
    private TextInputEditText mBankDetails;
    private TextInputEditText mAadharNumber;
    private TextInputEditText mAmount;

    private ImageView mBack;
    private Button mProceedBtn;

    private TextInputLayout mMobileNumberLayout;
    private TextInputLayout mBankDetailsLayout;
    private TextInputLayout mAadharNumberLayout;
    private TextInputLayout mAmountLayout;
    private String mBankName;
    private String mBankICode;
    private CheckBox mTermAndConditions;
    private String mNumber;
    private String mOption;


    private static final String TAG = "ICICIBasicInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_basic_info);

        //check if number pass to this activity
        if (getIntent().hasExtra("UserNumber")) {
            // Option is read only alongside UserNumber, and setupView uses it only when mNumber is
            // non-null.
            mNumber = getIntent().getStringExtra("UserNumber");
            mOption= getIntent().getStringExtra("Option");
        }

        initView();

    }

    private void initView() {

        mMobileNumber = (TextInputEditText) findViewById(R.id.iciciBasicInfo_mobileNumber);
        mBankDetails = (TextInputEditText) findViewById(R.id.iciciBasicInfo_bank);
        mAadharNumber = (TextInputEditText) findViewById(R.id.iciciBasicInfo_aadhaar);
        mAmount = (TextInputEditText) findViewById(R.id.iciciBasicInfo_amount);
        mAmountLayout = (TextInputLayout)findViewById(R.id.amount_inputLayout);

        mBack = (ImageView) findViewById(R.id.iciciaeps_backImg);
        mProceedBtn = (Button) findViewById(R.id.iciciBasicInfo_proceedBtn);
        mTermAndConditions = (CheckBox) findViewById(R.id.iciciBasicInfo_checked);

        //check if number is passed from previous activity
        setupView();

        mBankDetails.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Request code 121 must match the check in onActivityResult, or the picked bank is
                // ignored.
                Intent intent = new Intent(BasicInfoActivity.this, BankListActivity.class);
                startActivityForResult(intent, 121);
            }
        });




        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d(TAG, "onClick() returned: ");

                // Each field must be neither empty nor exactly one space; the nesting means later
                // fields are checked only after earlier ones pass, so an empty mobile and an empty
                // Aadhaar number mark only the mobile field.
                if (!mMobileNumber.getText().toString().isEmpty() && !mMobileNumber.getText().toString().equals(" ")) {
                    if (!mBankDetails.getText().toString().isEmpty() && !mBankDetails.getText().toString().equals(" ")) {
                        if (!mAadharNumber.getText().toString().isEmpty() && !mAadharNumber.getText().toString().equals(" ")) {
                                if (mTermAndConditions.isChecked()) {



                                    Intent intent = new Intent(BasicInfoActivity.this, ChooseScanner.class);

                                    intent.putExtra("Mobile", mMobileNumber.getText().toString());
                                    intent.putExtra("Aadhar", mAadharNumber.getText().toString());
                                    intent.putExtra("Bank", mBankDetails.getText().toString());
                                    // BankINNo is the IIN returned by the bank picker, and is null
                                    // if the picker never returned one.
                                    intent.putExtra("BankINNo", mBankICode);
                                    // Type forwards the Option extra, which is null when the
                                    // screen was opened without UserNumber.
                                    intent.putExtra("Type",mOption);
                                    startActivity(intent);



                                } else {
                                    Toast.makeText(BasicInfoActivity.this, "Please accept term and conditions", Toast.LENGTH_SHORT).show();
                                }


                        } else {
                            mAadharNumber.setError("Enter aadhar number");
                            mAadharNumber.requestFocus();
                        }
                    } else {
                        mBankDetails.setError("Select Bank");
                    }

                } else {
                    mMobileNumber.setError("Enter mobile number");
                    mMobileNumber.requestFocus();
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void setupView() {

        // Pre-fill runs only when a number was passed in; otherwise nothing changes and the amount
        // field stays visible.
        if(mNumber!=null) {
            mMobileNumber.setText(mNumber);
            if(mOption.equals("Enquiry")){
                mAmountLayout.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request 121 with data counts; a null BankName leaves the field
        // as it was while mBankICode is still overwritten with whatever IIN came back.
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mBankName = data.getStringExtra("BankName");
                    mBankICode = data.getStringExtra("BankiINNo");
                    if(mBankName!=null){
                        mBankDetails.setText(mBankName);
                    }
                }
            }
        }
    }
}
