/*
 * Form that registers a beneficiary for the remitter passed in as the "Data" extra. Tapping the
 * bank row opens ICICIBankList with request code 121, and the "BankName" it returns fills the bank
 * label. Proceed runs isValid, then sends the trimmed fields, the session userid and pass and the
 * remitter mobile through RestServiceUrlImpl.OpenBankAddBeneficiary with the progress bar showing.
 * The two callbacks this class implements each show a CustomDialog on status "1", whose dismiss
 * finishes this activity with result 1010.
 */
package com.finance.softmint.OpenBankDMT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.OpenBankDMT.CallBack.IVerifyBenResponse;
import com.finance.softmint.OpenBankDMT.CallBack.OpenBankAddBenResponse;
import com.finance.softmint.OpenBankDMT.Models.BeneficiaryRegisterResponse;
import com.finance.softmint.OpenBankDMT.Models.BeneficiaryRegistrationOPEN;
import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;
import com.finance.softmint.OpenBankDMT.Models.VerifyBenResponse;
import com.finance.softmint.R;
import com.finance.softmint.icici_aeps.ICICIBankList;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.utils.ProgressUtil;
import com.finance.softmint.utils.SessionManager;

public class OpenBankAddBeneficiaryActivity extends AppCompatActivity implements OpenBankAddBenResponse, IVerifyBenResponse {

    private LinearLayout mChooseBankList;
    private TextView mBankName, mProceed;
    /**
     * mBankName_ holds the last name returned by the bank picker.
     */
    String mBankName_, mBankIFSCCODE, mBank_Code;
    private EditText mName, mMobileNo, mAccountNo, mIFSC;
    /**
     * Remitter from the caller; its remitter mobile goes into every registration request, so the
     * extra must be present before Proceed is tapped.
     */
    private CheckRemitterResponse mCheckUserResponse;
    private RestServiceUrlImpl mCallImp;
    private ProgressUtil mCustomProgressBar;
    private SessionManager mSessionManager;
    private ImageView mBack;
    /**
     * Starts at -1.
     */
    private int positionOfClickedBank = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bank_add_beneficiary);
        mCheckUserResponse = getIntent().getParcelableExtra("Data");
        // Built with this activity, which implements both response callbacks.
        mCallImp = new RestServiceUrlImpl(this);
        mCustomProgressBar = new ProgressUtil(this);
        mSessionManager = new SessionManager(this);
        // initView must run first, because setupViews attaches listeners to the views it finds.
        initView();
        setupViews();
    }

    private void initView() {
        mBack = findViewById(R.id.img_back);
        mChooseBankList = findViewById(R.id.layout_choose_bank);
        mBankName = findViewById(R.id.txt_bank_name_label);
        mMobileNo = findViewById(R.id.edit_mobile_no);
        mAccountNo = findViewById(R.id.edit_account_no);
        mName = findViewById(R.id.edit_name);
        mIFSC = findViewById(R.id.edit_ifsc);
        mProceed = findViewById(R.id.btn_add_ben);
    }

    private void setupViews() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mChooseBankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpenBankAddBeneficiaryActivity.this, ICICIBankList.class);
                // Request code 121 is the one onActivityResult checks for.
                startActivityForResult(intent, 121);
            }
        });
        mProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    // The userid value is cast to String and the password is passed as returned;
                    // all form fields are trimmed before being sent.
                    RequestApi requestApi = new RequestApi(new RequestInput(new Authentication((String) mSessionManager.getUserDetails().get
                            ("userid"), mSessionManager.getUserDetails().get("pass")), new
                            BeneficiaryRegistrationOPEN(mAccountNo.getText().toString().trim(), mMobileNo.getText().toString().trim(),
                            mName.getText().toString().trim(), mIFSC.getText().toString().trim(), mCheckUserResponse.getRemitterDetail().getRemmobile())));
                    // The progress bar is shown before the call and hidden in successResponse.
                    mCustomProgressBar.show();
                    mCallImp.OpenBankAddBeneficiary(requestApi);
                }
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, focusing that field and setting
     * its error; returns true only when all pass. Example: a bank chosen, name "A", mobile "98765"
     * gives length 5, so the mobile error is set and false is returned.
     */
    private boolean isValid() {
        boolean check = false;
        String name, mobile, accountNo, ifsc, bankName;
        bankName = mBankName.getText().toString();
        name = mName.getText().toString();
        mobile = mMobileNo.getText().toString();
        accountNo = mAccountNo.getText().toString();
        ifsc = mIFSC.getText().toString();
        // An empty label or the "Select Bank" text means no bank was picked, which only shows a
        // toast.
        if (!(bankName.isEmpty()) && !(bankName.equals("Select Bank"))) {
            if (name.isEmpty()) {
                mName.requestFocus();
                mName.setError("Please Enter Name");
            } else if (mobile.length() != 10) {
                mMobileNo.requestFocus();
                mMobileNo.setError("Please Enter Valid Mobile No");
            } else if (accountNo.length() < 10) {
                mAccountNo.requestFocus();
                mAccountNo.setError("Please Enter Valid Account No");
            } else if (ifsc.isEmpty()) {
                mIFSC.requestFocus();
                mIFSC.setError("Please Enter Valid IFSC Code");
            } else {
                check = true;
            }
        } else {
            Toast.makeText(this, "Please Select Bank", Toast.LENGTH_SHORT).show();
        }
        return check;
    }

    @Override
    public void successResponse(BeneficiaryRegisterResponse beneficiaryRegisterResponse) {
        mCustomProgressBar.hide();
        // The progress bar is hidden first; a null response or a status other than "1" shows
        // nothing more.
        if (beneficiaryRegisterResponse != null) {
            CustomDialog customDialog = new CustomDialog(this);
            // Dismissing this dialog finishes this activity with result 1010.
            if (beneficiaryRegisterResponse.getStatus().equals("1")) {
                customDialog.show(OpenBankAddBeneficiaryActivity.this, "Added Successfully");
            }
        }
    }

    @Override
    public void verifyBenResponse(VerifyBenResponse verifyBenResponse) {
        // Same dialog and status rule as successResponse, but the progress bar is not touched
        // here.
        CustomDialog customDialog = new CustomDialog(this);
        if (verifyBenResponse != null) {
            if (verifyBenResponse.getStatus().equals("1")) {
                customDialog.show(OpenBankAddBeneficiaryActivity.this, "Added Successfully");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or another request code leaves the bank label unchanged.
        if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
            mBankName_ = data.getStringExtra("BankName");
            if (mBankName != null) {
                mBankName.setText(mBankName_);
            }
        }
    }
}
