package com.finance.softmint.activity;

import android.content.Context;
import android.view.LayoutInflater;

import com.finance.softmint.utils.CustomAlert;

/**
 * Holder of the request content type and the custom alert; NewLogin is the login screen.
 */
public class LoginActivity {

    public static String contentype = "application/json";

    public static void showCustomAlert(String message, Context context, LayoutInflater inflater) {
        CustomAlert.showCustomAlert(message, context, inflater);
    }
}
