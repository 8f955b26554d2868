/*
 * Gson fills this from the agent check reply; DATA holds the partner code, the route flags and the
 * routing biller.
 */
package com.bridera.epmoney.epmoneylib.response_model;

import com.google.gson.annotations.SerializedName;

/** Partner API agent/check: RESPCODE "300" with the agent's partner code and AEPS routes. */
public class CheckAgentAvailabilityResponse {
    @SerializedName("RESPCODE")
    public String RESPCODE;
    @SerializedName("RESPMSG")
    public String RESPMSG;
    @SerializedName("DATA")
    public Data DATA;

    public static class Data {
        @SerializedName("partnerCode")
        public String partnerCode;
        @SerializedName("yblAepsApproved")
        public boolean yblAepsApproved;
        /**
         * Boxed, so a reply without this key leaves null, while the primitive flags fall back to
         * false.
         */
        @SerializedName("isBalnceInfo")
        public Boolean isBalnceInfo;
        @SerializedName("isAepsRouting")
        public boolean isAepsRouting;
        @SerializedName("isAepsRoutingBiller")
        public String isAepsRoutingBiller;
    }
}
