/*
 * Keeps the agent check state of one screen. The screen fills the request, the presenter sends it,
 * and a successful answer is stored for the screen to read.
 */
package com.bridera.epmoney.epmoneylib.mvp.model;

import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.request_model.AgentAvailabilityCheckRequest;
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse;

/** The agent check: what the screen sends and what the partner API answered. */
public class IntermidiateActivityModel {
    public AgentAvailabilityCheckRequest agentAvailabilityCheckRequest = new AgentAvailabilityCheckRequest();
    public IntermediateActivityDomain intermediateActivityDomain = new IntermediateActivityDomain();

    public static class IntermediateActivityDomain {
        /**
         * Stays null until a reply arrives with RESPCODE "300" and non-null DATA.
         */
        public CheckAgentAvailabilityResponse checkAgentAvailabilityResponse;
    }

    public IntermidiateActivityModel(AppCompatActivity activity) {
    }
}
