package com.finance.softmint.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.finance.softmint.R;

/**
 * A toast with the custom_alert view. Callers pass activities and application contexts alike, so
 * it is a Toast, not a dialog.
 */
public class CustomAlert {

    public static void showCustomAlert(String message, Context context, LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.custom_alert, null);
        TextView text = layout.findViewById(R.id.custom_alert_text);
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
