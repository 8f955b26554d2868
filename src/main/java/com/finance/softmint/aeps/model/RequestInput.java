/*
 * Inner request body that pairs the user's Authentication with a single payload. Each constructor
 * sets the authentication and at most one payload field and leaves the others null. Gson omits
 * null fields by default, so the JSON carries only the Authentication key plus the chosen
 * payload's key.
 */
package com.finance.softmint.aeps.model;

import com.finance.softmint.aeps.model.yesbank.YesBankRequest;
import com.finance.softmint.icici_aeps.models.FingerAEPSReport;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.YesBankRegistration;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("Authentication")
    @Expose
    private Authentication authentication;

    @SerializedName("AEPSReport")
    @Expose
    private AEPSReport aepsReport;

    @SerializedName("SettlementRequest")
    @Expose
    private SettlementRequest settlementRequest;

    @SerializedName("SettlementReport")
    @Expose
    private SettlementReport settlementReport;

    @SerializedName("AddRBLBank")
    @Expose
    private AddRBLBank addRBLBank;

    @SerializedName("FingerAEPSReport")
    @Expose
    private FingerAEPSReport fingerAEPSReport;

    @SerializedName("YesBankRequest")
    private YesBankRequest yesBankRequest;

    @SerializedName("YesBankRegistration")
    private YesBankRegistration yesBankRegistration;

    /**
     * Sends only the credentials, for calls that take no payload; every payload field stays null.
     */
    public RequestInput(Authentication authentication) {
        this.authentication = authentication;
    }

    /**
     * These two-argument overloads differ only in the type of their second parameter, so a bare
     * null there is ambiguous and won't compile without a cast to the intended type.
     */
    public RequestInput(Authentication authentication, AEPSReport aepsReport) {
        this.authentication = authentication;
        this.aepsReport = aepsReport;
    }

    public RequestInput(Authentication authentication, SettlementRequest settlementRequest) {
        this.authentication = authentication;
        this.settlementRequest = settlementRequest;
    }

    public RequestInput(Authentication authentication, SettlementReport settlementReport) {
        this.authentication = authentication;
        this.settlementReport = settlementReport;
    }

    public RequestInput(Authentication authentication, AddRBLBank addRBLBank) {
        this.authentication = authentication;
        this.addRBLBank = addRBLBank;
    }

    public RequestInput(Authentication authentication, FingerAEPSReport fingerAEPSReport) {
        this.authentication = authentication;
        this.fingerAEPSReport = fingerAEPSReport;
    }

    public RequestInput(Authentication authentication, YesBankRequest yesBankRequest) {
        this.authentication = authentication;
        this.yesBankRequest = yesBankRequest;
    }

    public RequestInput(Authentication authentication, YesBankRegistration yesBankRegistration) {
        this.authentication = authentication;
        this.yesBankRegistration = yesBankRegistration;
    }
}
