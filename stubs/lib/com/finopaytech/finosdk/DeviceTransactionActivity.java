// Stand-in for the Fino SDK's transaction screen (com.finopaytech.finosdk), which no registry serves and which drives the AePS and micro-ATM devices: keeps each customer's balance and does a cash withdrawal (TYPE "CW") or a balance enquiry (TYPE "BE") on it.
package com.finopaytech.finosdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Takes CHANNEL ("AEPS" or "MATM"), TYPE, MOBILE (the customer) and AMOUNT. Proceed (android.R.id.button1)
 * answers RESULT_OK with STATUS, MESSAGE and, when done, TXN_ID, AMOUNT and BALANCE; Cancel
 * (android.R.id.button2) or back answers RESULT_CANCELED.
 */
public class DeviceTransactionActivity extends Activity {
    /** The customers' balances, by mobile number. */
    private static final Map<String, Double> BALANCES = new HashMap<>();
    private static int transactions;

    static {
        BALANCES.put("9876543210", 10000.0);
        BALANCES.put("9123456780", 1500.0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        Button proceed = new Button(this);
        proceed.setId(android.R.id.button1);
        proceed.setText("Proceed");
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, transact(getIntent()));
                finish();
            }
        });
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        buttons.addView(proceed);
        buttons.addView(cancel);
        setContentView(buttons);
    }

    private static Intent transact(Intent in) {
        String channel = in.getStringExtra("CHANNEL");
        String type = in.getStringExtra("TYPE");
        Double balance = BALANCES.get(in.getStringExtra("MOBILE"));
        double amount = "CW".equals(type) ? parse(in.getStringExtra("AMOUNT")) : 0;
        String error = null;
        if (balance == null) {
            error = "No account for this customer";
        } else if ("CW".equals(type) && !(amount > 0)) {
            error = "Invalid amount";
        } else if (amount > balance) {
            error = "Insufficient balance";
        }
        Intent out = new Intent().putExtra("STATUS", error == null);
        if (error != null) {
            return out.putExtra("MESSAGE", error);
        }
        BALANCES.put(in.getStringExtra("MOBILE"), balance - amount);
        transactions++;
        return out.putExtra("MESSAGE", ("AEPS".equals(channel) ? "AePS " : "Micro ATM ")
                        + ("CW".equals(type) ? "cash withdrawal" : "balance enquiry") + " successful")
                .putExtra("TXN_ID", "FSD" + (100000 + transactions))
                .putExtra("AMOUNT", String.format(Locale.ROOT, "%.2f", amount))
                .putExtra("BALANCE", String.format(Locale.ROOT, "%.2f", balance - amount));
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }
}
