// Skeleton: compiles its callers; the dash issue writes it.
package com.finance.softmint.activity.user;

import androidx.appcompat.app.AppCompatActivity;

public class AddUserActivity extends AppCompatActivity {
}
