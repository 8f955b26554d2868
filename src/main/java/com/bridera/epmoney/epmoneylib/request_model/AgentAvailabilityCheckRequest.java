package com.bridera.epmoney.epmoneylib.request_model;

/** Partner API agent/check: the host's agent, token and transaction. */
public class AgentAvailabilityCheckRequest {
    public String agentCode;
    public String amount;
    public String cs;
    public String mobileNumber;
    public String orderId;
    public String st;
    public String sscode;
    public String tokenNo;
}
