/*
 * Dashboard screen for Micro ATM that offers four transaction types and starts the input screen
 * for the one tapped. Merchant credentials come in through the launching Intent and are passed on
 * with the chosen type as Intent extras. One onClick handler serves all five views and tells them
 * apart by reference. It also carries helpers that open the result and mini statement screens,
 * check permissions and show a plain alert, all using the same "Data" extra key for the result
 * object.
 */
package com.finance.softmint.micro_atm;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.finance.softmint.R;
import com.finance.softmint.micro_atm.models.MATMResult;
import com.fingpay.microatmsdk.data.MiniStatementModel;

import java.util.ArrayList;
import java.util.List;

public class MATMDashboard extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private static final int CODE = 1;

    private SharedPreferences permissionStatus;
    /**
     * The placeholder values are replaced in onCreate by the "Merchant_ID" and "Merchant_PASSWORD"
     * extras; if the Intent lacks them, getStringExtra yields null and null is what gets passed
     * on.
     */
    private String merchantId = "YOUR_MERCHANT_ID";
    private String password = "YOUR_MERCHANT_PASSWORD";
    private String SUPER_MERCHANT_ID = "YOUR_SUPER_MERCHANT_ID";


    /**
     * Permissions that getUngrantedPermissions checks; only READ_PHONE_STATE is listed.
     */
    String[] permissionsRequired = new String[]{
            Manifest.permission.READ_PHONE_STATE};


    CardView mBalEnq, mBalWithdrawal, mBalDeposit, mMiniStatement;
    ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_a_t_m_dashboard);
        // Opens the "microatm_sample" preferences file for this app only and keeps it in
        // permissionStatus.
        permissionStatus = getSharedPreferences("microatm_sample", MODE_PRIVATE);
        merchantId = getIntent().getStringExtra("Merchant_ID");
        password = getIntent().getStringExtra("Merchant_PASSWORD");
        // Views are looked up after setContentView, since findViewById searches the layout set
        // just before.
        initView();

    }

    private void initView() {
        mBalEnq = (CardView) findViewById(R.id.card_bal_eng);
        mBalWithdrawal = (CardView) findViewById(R.id.card_bal_withdrawal);
        mBalDeposit = (CardView) findViewById(R.id.card_bal_deposit);
        mMiniStatement = (CardView) findViewById(R.id.card_miniStatement);
        mBack = (ImageView) findViewById(R.id.img_back);

        mBalEnq.setOnClickListener(this);
        mBalWithdrawal.setOnClickListener(this);
        mBalDeposit.setOnClickListener(this);
        mMiniStatement.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Compares by identity against the stored views, so a view must be found in initView
        // before a tap on it is recognised.
        if (v == mBalEnq) {
            intentToInputSection("BALANCE_ENQUIRY");

        } else if (v == mBalWithdrawal) {
            intentToInputSection("CASH_WITHDRAWAL");

        } else if (v == mBalDeposit) {
            intentToInputSection("CASH_DEPOSIT");

        } else if (v == mMiniStatement) {
            intentToInputSection("MINI_STATEMENT");

        } else if (v == mBack) {
            finish();
        }

    }

    /**
     * True only for non-null text with something other than whitespace: "  " trims to length 0 and
     * gives false, " 12 " gives true.
     */
    public static boolean isValidString(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Returns the required permissions not yet granted, in the order they are listed, or an empty
     * list when all are granted.
     */
    private List<String> getUngrantedPermissions() {
        List<String> list = new ArrayList<>();
        for (String permission : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * Passes the result to the results screen under the "Data" key, which needs MATMResult to be
     * serialisable or parcelable as an Intent extra.
     */
    private void redirect(MATMResult result) {
        Intent intent = new Intent(MATMDashboard.this, MATM_Reslults_.class);
        intent.putExtra("Data", result);
        startActivity(intent);
    }

    /**
     * Opens the statement screen only when the result's status is true; otherwise it shows the
     * transaction remark in an alert and the statements are not used.
     */
    private void redirectMiniStatament(MATMResult result, ArrayList<MiniStatementModel> miniStatementModels) {
        Log.d("TAG", "redirectMiniStatament() returned: ");
        if (result.getmStatus()) {


            Intent intent = new Intent(MATMDashboard.this, MATMMinistatmentReport.class);
            intent.putExtra("Data", result);
            // putParcelableArrayListExtra needs MiniStatementModel to be Parcelable; the receiving
            // screen must read it back under the "Stataments" key exactly as written.
            intent.putParcelableArrayListExtra("Stataments", miniStatementModels);
            startActivity(intent);
        } else {

            dialogShow(result.getmTransactionRemark());

        }

    }

    /**
     * Not cancelable, so back or an outside tap cannot close it; only the Close button dismisses
     * it.
     */
    private void dialogShow(String message) {

        new AlertDialog.Builder(this)
                .setTitle("Micro ATM")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The receiving screen gets the transaction type as one of "BALANCE_ENQUIRY",
     * "CASH_WITHDRAWAL", "CASH_DEPOSIT" or "MINI_STATEMENT", plus the merchant id and password
     * received in onCreate.
     */
    private void intentToInputSection(String type) {

        Intent intent = new Intent(this, MATM_Input_Activity.class);
        intent.putExtra("Type", type);
        intent.putExtra("Merchant_ID", merchantId);
        intent.putExtra("Merchant_PASSWORD", password);
        startActivity(intent);
    }


}
