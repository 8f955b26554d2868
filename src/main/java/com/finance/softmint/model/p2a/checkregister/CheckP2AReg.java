/*
 * Gson target for a registration-check reply, giving a status, a message and a list of
 * P2AMoneyUser entries.
 */
package com.finance.softmint.model.p2a.checkregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckP2AReg {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The JSON key is exactly "P2AMoneyUser", singular and capitalised. The list is null, not
     * empty, when the reply has no such key.
     */
    @SerializedName("P2AMoneyUser")
    @Expose
    private List<P2AMoneyUser> p2AMoneyUsers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<P2AMoneyUser> getP2AMoneyUsers() {
        return p2AMoneyUsers;
    }
}
