package com.beltabex.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The remitter (consumer) a beneficiary belongs to.
 */
public class Consumer {

    @SerializedName("consumer_id")
    private String mConsumerId;

    public String getConsumer_id() {
        return mConsumerId;
    }
}
