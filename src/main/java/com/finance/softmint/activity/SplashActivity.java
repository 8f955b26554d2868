/*
 * Shows the splash layout, then after a 1.5 second delay on a Handler reads the session, starts
 * one of three screens and finishes itself.
 */
package com.finance.softmint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.utils.SessionManager;
import com.sdsmdg.harjot.longshadows.LongShadowsTextView;

import butterknife.ButterKnife;

/**
 * Launcher: shows the app name, then opens the login screen, the first-time password change or
 * the dashboard, as the session says.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds passed to postDelayed before the session is checked and the next
     * screen opens.
     */
    private static final long SPLASH_TIME_MS = 1500;

    LongShadowsTextView longShadowsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionManager sessionManager = new SessionManager(SplashActivity.this);
                // A session that is not logged in goes to NewLogin; a logged-in one goes to
                // MainActivity when isFirstTimePasswordChange is true and to
                // ChangePasswordAcitivty when it is false.
                Class<?> next = !sessionManager.isLoggedIn() ? NewLogin.class
                        : sessionManager.isFirstTimePasswordChange() ? MainActivity.class : ChangePasswordAcitivty.class;
                startActivity(new Intent(SplashActivity.this, next));
                // Finishing takes the splash off the back stack, so Back from the next screen does
                // not return to it.
                finish();
            }
        }, SPLASH_TIME_MS);
    }
}
