// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.activity.report;

import androidx.appcompat.app.AppCompatActivity;

public class BalanceTransferReportActivity extends AppCompatActivity {
}
