/*
 * Reply with a status, a message and two lists, one of AgentCode entries and one of MicroAtmUser
 * logins. Gson matches the key micratmuser exactly as spelled in the annotation, and a list
 * missing from the reply stays null.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAeps {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("agentcode")
    @Expose
    private List<AgentCode> agentcode;

    @SerializedName("micratmuser")
    @Expose
    private List<MicroAtmUser> micratmuser;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AgentCode> getAgentcode() {
        return agentcode;
    }

    public List<MicroAtmUser> getMicratmuser() {
        return micratmuser;
    }
}
