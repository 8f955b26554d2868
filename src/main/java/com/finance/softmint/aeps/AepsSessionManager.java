package com.finance.softmint.aeps;

import android.content.Context;

import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;

/**
 * The AEPS screens' view of the login session that SessionManager keeps.
 */
public class AepsSessionManager {

    private final SessionManager sessionManager;

    public AepsSessionManager(Context context) {
        sessionManager = new SessionManager(context);
    }

    public HashMap<String, String> getUserDetails() {
        return sessionManager.getUserDetails();
    }
}
