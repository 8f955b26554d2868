/*
 * Collects an amount, remark and transfer type for the beneficiary passed in the intent, validates
 * them, asks the user to confirm, and then hands the built request to
 * mCallImp.payDmrPaymentOpenBank. onCreate reads the intent extras, initView binds the views and
 * helpers, and setupView wires the listeners. The send button only gets a listener when a
 * beneficiary extra was present. The transfer type picked in showTransferTypeDialog is held in
 * mSelectedTransType, which isValidField requires before any request is built.
 */
package com.finance.softmint.OpenBankDMT;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ajithvgiri.searchdialog.OnSearchItemSelected;
import com.ajithvgiri.searchdialog.SearchListItem;
import com.ajithvgiri.searchdialog.SearchableDialog;
import com.finance.softmint.OpenBankDMT.Models.BeneficiaryList;
import com.finance.softmint.OpenBankDMT.Models.MoneytransferOPEN;
import com.finance.softmint.R;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RestServiceUrlImpl;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.CustomAlert;
import com.finance.softmint.utils.SessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OpenBankIMPSPaymentaActivity extends AppCompatActivity {
    private TextView mSendMoney;
    private EditText mAmount,mName,mAccount,mRemarks,mTransType;
    private BeneficiaryList mBeneficiary;
    private APIService mApiService = RetrofitClient.getApiService();
    private ImageView mBack;
    private ProgressDialog mProgressDialog;
    private SessionManager mSessionManager;
    private SearchableDialog searchableDialog;
    private ArrayList<SearchListItem> searchListItems;
    private RestServiceUrlImpl mCallImp;
    /**
     * mSelectedTransType stays null until a type is picked from the dialog; it holds the code sent
     * with the transfer, not the label shown in mTransType.
     */
    private String mFrom,mRemitterMobile,mSelectedTransType=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bank_i_m_p_s_paymenta);
        // "Data" carries the beneficiary whose name, account, id, IFSC and mobile fill the
        // transfer request; "Mobile" is the remitter number added to the same request.
        mBeneficiary = getIntent().getParcelableExtra("Data");
        mRemitterMobile = getIntent().getStringExtra("Mobile");
        initView();
        setupView();
    }

    private void initView() {
        mSessionManager = new SessionManager(this);
        mProgressDialog = new ProgressDialog(this);
        mCallImp = new RestServiceUrlImpl(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Please Wait");
        mProgressDialog.setMessage("Sending Money...");

        mName = findViewById(R.id.edt_imps_userName);
        mAccount = findViewById(R.id.edt_imps_account);
        mAmount = findViewById(R.id.edt_imps_amount);
        mRemarks = findViewById(R.id.edt_imps_remark);
        mSendMoney = findViewById(R.id.imps_pay);
        mTransType = findViewById(R.id.edt_imps_transType);
        mBack = findViewById(R.id.img_back);
    }

    private void setupView() {
        // Without a beneficiary the fields stay blank and the send button gets no click listener,
        // so tapping it does nothing.
        if (mBeneficiary!=null){
            mName.setText(mBeneficiary.getName());
            mAccount.setText(mBeneficiary.getAccount());

            mSendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isValidField()){
                        // Credentials come from the session's "userid" and "pass" entries. The
                        // account is read from the edit field, while id, IFSC, mobile and name
                        // come from the beneficiary object. The amount is trimmed, and the remark
                        // is not part of the request.
                        RequestApi mRequestApi = new RequestApi(new RequestInput(new Authentication
                                (mSessionManager.getUserDetails().get("userid"),(String) mSessionManager.
                                        getUserDetails().get("pass")),new MoneytransferOPEN(mAccount.getText()
                                        .toString(),mAmount.getText().toString().trim(),String.valueOf(mBeneficiary.getId()),
                                mBeneficiary.getIfsc(),mBeneficiary.getMobile(),mBeneficiary.getName(),
                                mRemitterMobile,mSelectedTransType)));
                        confirmationDialog(mRequestApi);
                    }
                }
            });
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTransType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferTypeDialog();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which focuses and flags that field; true
     * is returned only when all four checks pass.
     */
    private boolean isValidField(){
        boolean value = false;
        String mAmounts = mAmount.getText().toString().trim();
        String mRemarkss = mRemarks.getText().toString().trim();
        // Empty input maps to 0 here only so the parse is skipped; the isEmpty branch below
        // catches it before the range test.
        long mAmountsLong = mAmounts.isEmpty() ? 0 : Long.parseLong(mAmounts);

        if (mAmounts.isEmpty()){
            mAmount.requestFocus();
            mAmount.setError("Please enter valid amount");
        }else if (mAmountsLong>5000||mAmountsLong<10){
            mAmount.requestFocus();
            mAmount.setError("Maximmum Amount 5000rs And Minimum 10rs");
        }
        else if (mRemarkss.isEmpty()){
            mRemarks.requestFocus();
            mRemarks.setError("Please enter remark");
        }else if (mSelectedTransType==null) {
            CustomAlert.showCustomAlert("Please Select Transaction Type",OpenBankIMPSPaymentaActivity.this,getLayoutInflater());
        }
        else {
            value = true;
        }
        return value;
    }

    /**
     * The message reads the amount and name back from the built request, so the user confirms
     * exactly what will be sent; choosing no dismisses the dialog without any call.
     */
    private void confirmationDialog(RequestApi mRequestApi){
        new AlertDialog.Builder(this)
                .setTitle("DMT")
                .setMessage("Are you sure you want to send "+mRequestApi.getRequestInput().getMoneytransferOPEN()
                        .getAmount()+" to "+mRequestApi.getRequestInput().getMoneytransferOPEN()
                        .getName()+" ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mCallImp.payDmrPaymentOpenBank(mRequestApi);
                        // Logs the transfer part of the request as JSON at error level after the
                        // call is handed off.
                        Log.e("TAG", "onClick: "+new Gson().toJson(mRequestApi.getRequestInput().getMoneytransferOPEN()) );
                    }})
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
    private void showTransferTypeDialog(){
        // The lists are rebuilt each time the field is tapped, so picking again replaces both the
        // shown label and mSelectedTransType.
        searchListItems = new ArrayList<>();
        ArrayList<String> mTransactionTyp = new ArrayList<>();
        mTransactionTyp.add("IMPS");
        mTransactionTyp.add("NEFT");

        for (int i = 0; i < mTransactionTyp.size(); i++) {
            searchListItems.add(new SearchListItem(1, mTransactionTyp.get(i)));
        }

        searchableDialog = new SearchableDialog(this, searchListItems, "UPI List");

        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int position, SearchListItem searchListItem) {
                // The selected position is used to index mTransactionTyp, whose order matches the
                // order the items were added to searchListItems.
                mTransType.setText(mTransactionTyp.get(position));
                if (mTransactionTyp.get(position).equalsIgnoreCase("IMPS")){
                    // IMPS stores "4" and NEFT stores "2"; the label goes into mTransType while
                    // only the code goes into the request.
                    mSelectedTransType ="4";
                }
                else if (mTransactionTyp.get(position).equalsIgnoreCase("NEFT")){
                    mSelectedTransType ="2";
                }
                searchableDialog.dismiss();
            }
        });
        searchableDialog.show();
    }
}
