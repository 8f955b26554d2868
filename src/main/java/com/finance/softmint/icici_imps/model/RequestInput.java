/*
 * Builds the "RequestInput" object of a request. Each constructor sets the credentials and exactly
 * one payload, chosen by the payload's type. The class has no setters or getters, so an instance
 * is fixed at construction and is only serialized.
 */
package com.finance.softmint.icici_imps.model;

import com.beltabex.bean.skypointimps.Fetchbank;
import com.finance.softmint.icici_imps.model.add_ben.ICICIBeneficiary;
import com.finance.softmint.icici_imps.model.checkUser.ICICIUser;
import com.finance.softmint.icici_imps.model.register.ICICIRemitterRegister;
import com.finance.softmint.icici_imps.model.report.DmrReport;
import com.finance.softmint.icici_imps.model.transfermoney.ICICIPayment;
import com.finance.softmint.icici_imps.model.verify.OTPVerify;
import com.google.gson.annotations.SerializedName;

/**
 * "Authentication" plus the one payload of the call; Gson leaves out the payloads that are null.
 */
public class RequestInput {

    /**
     * Set by every constructor.
     */
    @SerializedName("Authentication")
    private Authentication mAuthentication;

    /**
     * The SerializedName values are the keys the server receives. Renaming a Java field changes
     * nothing in the JSON, but changing one of these values changes the key that is sent.
     */
    @SerializedName("Fetchbank")
    private Fetchbank mFetchbank;

    @SerializedName("ICICIPayment")
    private ICICIPayment mIciciPayment;

    @SerializedName("ICICIUser")
    private ICICIUser mIciciUser;

    @SerializedName("ICICIRemitterRegister")
    private ICICIRemitterRegister mIciciRemitterRegister;

    @SerializedName("ICICIBeneficiary")
    private ICICIBeneficiary mIciciBeneficiary;

    @SerializedName("OTPVerify")
    private OTPVerify mOtpVerify;

    @SerializedName("DmrReport")
    private DmrReport mDmrReport;

    /**
     * The constructors differ only in payload type, so a bare null passed as the payload is
     * ambiguous and does not compile; it has to be cast to the intended payload type.
     */
    public RequestInput(Authentication authentication, Fetchbank fetchbank) {
        mAuthentication = authentication;
        mFetchbank = fetchbank;
    }

    public RequestInput(Authentication authentication, ICICIPayment iciciPayment) {
        mAuthentication = authentication;
        mIciciPayment = iciciPayment;
    }

    public RequestInput(Authentication authentication, ICICIUser iciciUser) {
        mAuthentication = authentication;
        mIciciUser = iciciUser;
    }

    public RequestInput(Authentication authentication, ICICIRemitterRegister iciciRemitterRegister) {
        mAuthentication = authentication;
        mIciciRemitterRegister = iciciRemitterRegister;
    }

    public RequestInput(Authentication authentication, ICICIBeneficiary iciciBeneficiary) {
        mAuthentication = authentication;
        mIciciBeneficiary = iciciBeneficiary;
    }

    public RequestInput(Authentication authentication, OTPVerify otpVerify) {
        mAuthentication = authentication;
        mOtpVerify = otpVerify;
    }

    public RequestInput(Authentication authentication, DmrReport dmrReport) {
        mAuthentication = authentication;
        mDmrReport = dmrReport;
    }
}
