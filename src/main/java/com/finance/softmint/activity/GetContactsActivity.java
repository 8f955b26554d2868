// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.activity;

import androidx.appcompat.app.AppCompatActivity;

public class GetContactsActivity extends AppCompatActivity {
}
