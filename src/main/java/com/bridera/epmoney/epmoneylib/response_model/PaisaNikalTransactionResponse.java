package com.bridera.epmoney.epmoneylib.response_model;

import com.bridera.epmoney.epmoneylib.baseframework.model.JsonParcelable;
import com.google.gson.annotations.SerializedName;

/** The host's result of the Fino services (1 to 4), under "FINO_TRANSACTION_RESPONSE": RESPCODE 300 done, 402 refused by the SDK (RESPMSG says why). */
public class PaisaNikalTransactionResponse extends JsonParcelable {
    public static final Creator<PaisaNikalTransactionResponse> CREATOR = new Creator<>(PaisaNikalTransactionResponse.class);

    @SerializedName("RESPCODE")
    public int RESPCODE;
    @SerializedName("RESPMSG")
    public String RESPMSG;
    @SerializedName("TXNID")
    public String TXNID;
    @SerializedName("AMOUNT")
    public String AMOUNT;
    @SerializedName("BALANCE")
    public String BALANCE;
}
