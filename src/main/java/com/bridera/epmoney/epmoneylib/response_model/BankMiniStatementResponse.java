/*
 * Gson fills this from the mini-statement reply; RESPCODE is a string here, so a done reply
 * compares equal to "300", not to the int 300 as in AepsTransactionResponse.
 */
package com.bridera.epmoney.epmoneylib.response_model;

import com.bridera.epmoney.epmoneylib.baseframework.model.JsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Partner API aeps/ministatement (RESPCODE "300": done), and the host's result. */
public class BankMiniStatementResponse extends JsonParcelable {
    public static final Creator<BankMiniStatementResponse> CREATOR = new Creator<>(BankMiniStatementResponse.class);

    @SerializedName("RESPCODE")
    public String RESPCODE;
    @SerializedName("RESPMSG")
    public String RESPMSG;
    @SerializedName("BALANCE")
    public String BALANCE;
    @SerializedName("STATEMENT")
    public List<Entry> STATEMENT;

    /**
     * One statement row; date, type and amount stay as the text the server sent.
     */
    public static class Entry {
        @SerializedName("date")
        public String date;
        @SerializedName("type")
        public String type;
        @SerializedName("amount")
        public String amount;
    }
}
