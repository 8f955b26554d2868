/*
 * Builds a plain-text receipt from the launching intent and shows it under a title in two text
 * views. The "FLAG" extra picks the source: a string list is paired index by index with
 * TRANSFER_LABELS, while a ListItem is flattened into label and value rows. Both end up as "label:
 * value" lines joined by newlines.
 */
package com.beltabex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltabex.R;
import com.beltabex.bean.skypointimps.responce.ListItem;

import java.util.ArrayList;

/**
 * Receipt of a transfer. "FLAG" true: "Data" holds the eight strings of an Express IMPS transfer
 * just made; false: "Data" is a ListItem row of the IMPS report.
 */
public class DetailsReportActivity extends AppCompatActivity {

    /**
     * Entry i labels data.get(i), so the list must hold at least eight strings or the loop throws
     * IndexOutOfBoundsException.
     */
    private static final String[] TRANSFER_LABELS = {"Remitter", "Beneficiary", "Beneficiary mobile", "Account",
            "Mode", "Amount", "Reference", "IFSC"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_report);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StringBuilder text = new StringBuilder();
        String title;
        // A missing "FLAG" extra counts as false, so the ListItem branch runs.
        if (getIntent().getBooleanExtra("FLAG", false)) {
            ArrayList<String> data = getIntent().getStringArrayListExtra("Data");
            for (int i = 0; i < TRANSFER_LABELS.length; i++) {
                text.append(TRANSFER_LABELS[i]).append(": ").append(data.get(i)).append('\n');
            }
            // Only the exact string "Failed" at index 6 gives the failure title; null or any other
            // value reads as success.
            title = "Failed".equals(data.get(6)) ? "Transfer failed" : "Transfer successful";
        } else {
            ListItem item = getIntent().getParcelableExtra("Data");
            String[][] rows = {{"Receipt", item.getRecieptId()}, {"Date", item.getDate() + " " + item.getTime()},
                    {"Beneficiary", item.getBeneName()}, {"Account", item.getAccountNo()}, {"IFSC", item.getIfsc()},
                    {"Remitter", item.getRemmobile()}, {"Amount", item.getAmount()}, {"Charge", item.getCharge()},
                    {"Closing balance", item.getClBal()}, {"Bank reference", item.getBanktransactionId()}};
            for (String[] row : rows) {
                text.append(row[0]).append(": ").append(row[1]).append('\n');
            }
            // A null status gives "Transfer null"; StringBuilder likewise writes any null field
            // above as the text "null".
            title = "Transfer " + item.getStatus();
        }
        ((TextView) findViewById(R.id.details_title)).setText(title);
        ((TextView) findViewById(R.id.details_text)).setText(text.toString().trim());
    }
}
