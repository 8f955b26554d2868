/*
 * Reply item read by Gson: an api string, an agent code and an ekyc flag, exposed through getters
 * only.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentCode {

    @SerializedName("api")
    @Expose
    private String api;

    @SerializedName("agentcode")
    @Expose
    private String agentcode;

    /**
     * Stays false when the reply omits the key.
     */
    @SerializedName("ekyc")
    @Expose
    private boolean ekyc;

    public String getApi() {
        return api;
    }

    public String getAgentcode() {
        return agentcode;
    }

    public boolean isEkyc() {
        return ekyc;
    }
}
