/*
 * Moves a settlement amount either to a bank or to a wallet. On creation it requests the balance,
 * and initAepsSettlement stores the returned ResponseMain, prefills the amount and shows both
 * eligible limits. If that response is null, the screen shows a toast and closes. Each button
 * checks the typed amount against the stored limit and a minimum, then asks for confirmation
 * before calling settlementReqAndroid. Until the response arrives, responseMain is null and both
 * buttons reject every amount.
 */
package com.finance.softmint.aeps.Aeps;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.aeps.model.ResponseMain;
import com.finance.softmint.aeps.retrofit.RestServiceUrlImpl;

public class AepsSettlementActivity extends AppCompatActivity implements AepsSettlementView {


    private ImageView iv_backimage, ivBank, ivToWallet;
    private TextView tv_max_bankset, tv_max_walletset;
    private EditText et_settle_amt;
    /**
     * Set only by initAepsSettlement. Both button handlers read their limits and the settlement
     * balance from it.
     */
    private ResponseMain responseMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_settlement);

        et_settle_amt = findViewById(R.id.et_settle_amt);
        iv_backimage = findViewById(R.id.iv_backimage);
        ivBank = findViewById(R.id.ivBank);
        ivToWallet = findViewById(R.id.ivToWallet);
        tv_max_bankset = findViewById(R.id.tv_max_bankset);
        tv_max_walletset = findViewById(R.id.tv_max_walletset);

        final RestServiceUrlImpl restServiceUrl = new RestServiceUrlImpl(AepsSettlementActivity.this);

        // The reply arrives through initAepsSettlement.
        restServiceUrl.getSettlementBalanceAndroid();

        ivBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String settlementAmt = et_settle_amt.getText().toString();
                double amount;
                // Empty or unparsable text becomes -1, which fails the minimum check below.
                try {
                    amount = Double.parseDouble(settlementAmt);
                } catch (NumberFormatException e) {
                    amount = -1;
                }
                // Bank settlement needs a positive eligible limit and an amount from 5000 up to
                // that limit. With a limit of 8000, 6000 passes while 4000 and 9000 fail. Every
                // failure, including a missing response, shows the same minimum-amount toast.
                if ((responseMain != null
                        && responseMain.getEligiblebank() > 0.0
                        && amount <= responseMain.getEligiblebank()
                        && amount >= 5000)) {

                    new AlertDialog.Builder(AepsSettlementActivity.this)
                            .setTitle("Do want to proceed?")
                            .setMessage("Settlement to Bank with amount " + settlementAmt)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the text exactly as typed, not the parsed number,
                                    // together with the settlement balance from the stored
                                    // response.
                                    restServiceUrl.settlementReqAndroid(settlementAmt, "Settle to Bank",String.valueOf(responseMain.getSettlementbalance()));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false).show();

                } else {
                    Toast.makeText(AepsSettlementActivity.this, "Settle to bank minimum amount 5000", Toast.LENGTH_SHORT).show();
                }

            }
        });


        ivToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String settlementAmt = et_settle_amt.getText().toString();
                double amount;
                try {
                    amount = Double.parseDouble(settlementAmt);
                } catch (NumberFormatException e) {
                    amount = -1;
                }
                // The wallet path uses its own limit and a minimum of 100. With a limit of 500,
                // any amount from 100 to 500 passes.
                if ((responseMain != null
                        && responseMain.getEligiblewallet() > 0.0
                        && amount <= responseMain.getEligiblewallet()
                        && amount >= 100)) {

                    new AlertDialog.Builder(AepsSettlementActivity.this)
                            .setTitle("Do want to proceed?")
                            .setMessage("Settlement to Wallet with amount " + settlementAmt)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the same request as the bank path, with only the mode
                                    // label different.
                                    restServiceUrl.settlementReqAndroid(settlementAmt, "Settle to Wallet",String.valueOf(responseMain.getSettlementbalance()));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false).show();

                } else {
                    Toast.makeText(AepsSettlementActivity.this, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                }

            }
        });


        iv_backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public void initAepsSettlement(ResponseMain responseMain) {
        if (responseMain != null) {
            this.responseMain = responseMain;

            // Prefills the field with the full settlement balance, which the user can edit before
            // choosing a destination.
            et_settle_amt.setText(String.valueOf(responseMain.getSettlementbalance()));
            tv_max_bankset.setText(String.valueOf(responseMain.getEligiblebank()));
            tv_max_walletset.setText(String.valueOf(responseMain.getEligiblewallet()));
        } else {
            Toast.makeText(AepsSettlementActivity.this, "Internal Error", Toast.LENGTH_SHORT).show();
            finish();
        }

    }
}
