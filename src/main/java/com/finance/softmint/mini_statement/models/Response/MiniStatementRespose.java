/*
 * Top-level response body that Gson fills from the keys DATA, RESP_CODE, RESP_MSG and RESPONSE,
 * with DATA parsed into the nested DATA object. It declares no constructor, so the default one is
 * used, and any key missing from the JSON leaves its field null. The class does not check
 * RESP_CODE against whether DATA is present.
 */
package com.finance.softmint.mini_statement.models.Response;

import com.google.gson.annotations.SerializedName;

public class MiniStatementRespose {

    @SerializedName("DATA")
    private DATA mDATA;
    @SerializedName("RESP_CODE")
    private String mRESPCODE;
    @SerializedName("RESP_MSG")
    private String mRESPMSG;
    @SerializedName("RESPONSE")
    private String mRESPONSE;

    public DATA getDATA() {
        return mDATA;
    }

    public void setDATA(DATA mDATA) {
        this.mDATA = mDATA;
    }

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
