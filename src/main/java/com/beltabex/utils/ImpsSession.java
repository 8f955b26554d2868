package com.beltabex.utils;

import android.content.Context;

import com.finance.softmint.utils.SessionManager;

import java.util.HashMap;

/**
 * The IMPS screens' view of the login session that SessionManager keeps.
 */
public class ImpsSession {

    private final SessionManager sessionManager;

    public ImpsSession(Context context) {
        sessionManager = new SessionManager(context);
    }

    public HashMap<String, String> getUserDetails() {
        return sessionManager.getUserDetails();
    }
}
