// Skeleton: compiles its callers; the core issue writes it.
package com.finance.softmint.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.sdsmdg.harjot.longshadows.LongShadowsTextView;

public class SplashActivity extends AppCompatActivity {
    LongShadowsTextView longShadowsTextView;
}
