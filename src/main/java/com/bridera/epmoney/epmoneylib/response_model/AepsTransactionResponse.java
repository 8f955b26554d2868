package com.bridera.epmoney.epmoneylib.response_model;

import com.bridera.epmoney.epmoneylib.baseframework.model.JsonParcelable;
import com.google.gson.annotations.SerializedName;

/** A balance enquiry or withdrawal as the partner API answers it (RESPCODE 300: done), and the host's result. */
public class AepsTransactionResponse extends JsonParcelable {
    public static final Creator<AepsTransactionResponse> CREATOR = new Creator<>(AepsTransactionResponse.class);

    @SerializedName("RESPCODE")
    public int RESPCODE;
    @SerializedName("RESPMSG")
    public String RESPMSG;
    @SerializedName("TXNID")
    public String TXNID;
    @SerializedName("RRN")
    public String RRN;
    @SerializedName("AMOUNT")
    public String AMOUNT;
    @SerializedName("BALANCE")
    public String BALANCE;

    @Override
    public String toString() {
        return RESPCODE + " " + RESPMSG;
    }
}
