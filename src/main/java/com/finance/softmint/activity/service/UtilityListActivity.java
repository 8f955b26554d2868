// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.activity.service;

import androidx.appcompat.app.AppCompatActivity;

public class UtilityListActivity extends AppCompatActivity {
}
