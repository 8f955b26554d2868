/*
 * Implemented by PanServicesActivity to receive the result of an agency registration.
 */
package com.finance.softmint.activity.pan_services;

import com.finance.softmint.model.pan.responses.AgencyResponse;

public interface AgencyRequestResponseView {
    void showAgencyResponse(AgencyResponse response);
}
