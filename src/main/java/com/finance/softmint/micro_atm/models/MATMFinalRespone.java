/*
 * Holds three strings that Gson reads from, or writes to, the JSON keys RESP_CODE, RESP_MSG and
 * RESPONSE. The getters and setters pass the values through with no checks or conversion.
 */
package com.finance.softmint.micro_atm.models;

import com.google.gson.annotations.SerializedName;

public class MATMFinalRespone {
    @SerializedName("RESP_CODE")
    private String mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;
    /**
     * This field is typed as String, so whatever this key carries reaches callers as text, and any
     * structure inside it is left for them to parse.
     */
    @SerializedName("RESPONSE")
    private String mRESPONSE;

    public String getRESPCODE() {
        return mRESPCODE;
    }

    public void setRESPCODE(String mRESPCODE) {
        this.mRESPCODE = mRESPCODE;
    }

    public String getRESPMSG() {
        return mRESPMSG;
    }

    public void setRESPMSG(String mRESPMSG) {
        this.mRESPMSG = mRESPMSG;
    }

    public String getRESPONSE() {
        return mRESPONSE;
    }

    public void setRESPONSE(String mRESPONSE) {
        this.mRESPONSE = mRESPONSE;
    }
}
