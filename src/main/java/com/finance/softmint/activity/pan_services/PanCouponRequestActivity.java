// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.activity.pan_services;

import androidx.appcompat.app.AppCompatActivity;

public class PanCouponRequestActivity extends AppCompatActivity {
}
