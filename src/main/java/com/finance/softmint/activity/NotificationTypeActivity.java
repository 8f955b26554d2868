/*
 * Shows the activity_notification_type layout and nothing more; no views are bound and no data is
 * loaded.
 */
package com.finance.softmint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;

public class NotificationTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_type);
    }
}
