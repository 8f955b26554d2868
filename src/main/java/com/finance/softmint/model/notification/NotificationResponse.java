/*
 * Top-level response holding a status string and a nested Notification of counters, parsed by Gson
 * from the keys status and notification; either one stays null when its key is absent.
 */
package com.finance.softmint.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @SerializedName("notification")
    private Notification mNotification;
    @SerializedName("status")
    private String mStatus;


    public Notification getNotification() {
        return mNotification;
    }

    public void setNotification(Notification notification) {
        mNotification = notification;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
