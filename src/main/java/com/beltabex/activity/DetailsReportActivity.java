// Skeleton: compiles its callers; the imps issue writes it.
package com.beltabex.activity;

import androidx.appcompat.app.AppCompatActivity;

public class DetailsReportActivity extends AppCompatActivity {
}
