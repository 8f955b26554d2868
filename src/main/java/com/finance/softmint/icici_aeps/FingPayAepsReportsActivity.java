// Skeleton: compiles its callers; the aeps issue writes it.
package com.finance.softmint.icici_aeps;

import androidx.appcompat.app.AppCompatActivity;

public class FingPayAepsReportsActivity extends AppCompatActivity {
}
