/*
 * Main menu for the ICICI AEPS flow, with three cards that each lead to a different screen.
 * Balance enquiry opens a mobile-number dialog, and its callback dismisses the dialog and starts
 * ICICIBasicInfoActivity with "UserNumber" and "Option" = "Enquiry". Withdrawal goes to
 * FingPayWithdrawal, which collects both number and amount itself, and report goes to
 * FingPayAepsReportsActivity. The back image simply finishes the activity.
 */
package com.finance.softmint.icici_aeps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.finance.softmint.R;
import com.finance.softmint.dialog.EnterMobileAepsDialog;

public class ICICIAepsOptionActivity extends AppCompatActivity {

    private CardView mBalEnq, mBalWD, mReport;
    private Toolbar mToolbar;
    private ImageView mBack;
    private String mAgentCode;
    private EnterMobileAepsDialog enterMobileAepsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_c_i_c_i_aeps_option);
        mBalEnq = findViewById(R.id.balanceEnqCard);
        mBalWD = findViewById(R.id.balanceWdCard);
        mReport = findViewById(R.id.reportCard);
        mToolbar = findViewById(R.id.toolbar);
        mBack = findViewById(R.id.iciciaeps_backImg);
        // This is null when the launching intent carries no "agent_code" extra.
        mAgentCode = getIntent().getStringExtra("agent_code");
        // One dialog instance is created per activity and reused for every balance enquiry tap.
        enterMobileAepsDialog = new EnterMobileAepsDialog(this);

        mBalEnq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback is installed again on every tap, just before the dialog is shown.
                // It receives the number the user typed.
                enterMobileAepsDialog.setSetOnClickMobile(mobileNumber -> {
                    enterMobileAepsDialog.dismiss();
                    Intent intent = new Intent(ICICIAepsOptionActivity.this, ICICIBasicInfoActivity.class);
                    intent.putExtra("UserNumber", mobileNumber);
                    intent.putExtra("Option", "Enquiry");
                    startActivity(intent);
                });
                enterMobileAepsDialog.show();
            }
        });

        mReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ICICIAepsOptionActivity.this, FingPayAepsReportsActivity.class));
            }
        });

        mBalWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dialog is used for withdrawal because FingPayWithdrawal asks for the number
                // and amount together.
                Intent intent = new Intent(ICICIAepsOptionActivity.this, FingPayWithdrawal.class);
                startActivity(intent);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
