/*
 * Receives SMS broadcasts and passes the body of messages from one chosen sender to a listener.
 * bind must run first: it sets the listener and sender text in static fields shared by every
 * instance, and while the sender text is empty or null all messages are ignored.
 */
package com.finance.softmint.icici_imps.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

public class ICICIOtpReader extends BroadcastReceiver {
    private static final String TAG = "OtpReader";
    private static String receiverString;
    private static ICICIOTPListener otpListener;

    public static void bind(ICICIOTPListener listener, String sender) {
        otpListener = listener;
        receiverString = sender;

        Log.i(TAG, "sender: " + sender);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }

        Object[] pdus = (Object[]) data.get("pdus");

        for (int i = 0; i < pdus.length; i++) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

            String senderNum = smsMessage.getDisplayOriginatingAddress();
            String message = smsMessage.getDisplayMessageBody();

            Log.i(TAG, "senderNum: " + senderNum);

            // if the SMS is not from our gateway, ignore the message
            if (!TextUtils.isEmpty(receiverString) && senderNum.contains(receiverString)) {

                // verification code from sms
                if (null != otpListener) {
                    // Gets the whole body of this PDU, not an extracted code, and is called once
                    // per PDU, so a message split into parts arrives in pieces; a sender matches
                    // when its address contains the bound text anywhere.
                    otpListener.otpReceived(message);
                }
            }

        }
    }
}
