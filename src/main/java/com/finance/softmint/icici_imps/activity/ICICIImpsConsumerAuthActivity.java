// Skeleton: compiles its callers; the imps issue writes it.
package com.finance.softmint.icici_imps.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ICICIImpsConsumerAuthActivity extends AppCompatActivity {
}
