/*
 * Maps a JSON object of five numeric counters, keyed balRequest, complain, dmr2, insurance and
 * utility, onto boxed Long fields through Gson's serialized names. Boxed types let a missing key
 * stay null instead of becoming zero, so callers must check for null before unboxing.
 */
package com.finance.softmint.model.notification;

import com.google.gson.annotations.SerializedName;

public class Notification {

    /**
     * The annotation strings, not the field names, must match the JSON keys; renaming a field is
     * harmless, but changing an annotation string stops that value from being parsed.
     */
    @SerializedName("balRequest")
    private Long mBalRequest;
    @SerializedName("complain")
    private Long mComplain;
    @SerializedName("dmr2")
    private Long mDmr2;
    @SerializedName("insurance")
    private Long mInsurance;
    @SerializedName("utility")
    private Long mUtility;

    public Long getBalRequest() {
        return mBalRequest;
    }

    public void setBalRequest(Long balRequest) {
        mBalRequest = balRequest;
    }

    public Long getComplain() {
        return mComplain;
    }

    public void setComplain(Long complain) {
        mComplain = complain;
    }

    public Long getDmr2() {
        return mDmr2;
    }

    public void setDmr2(Long dmr2) {
        mDmr2 = dmr2;
    }

    public Long getInsurance() {
        return mInsurance;
    }

    public void setInsurance(Long insurance) {
        mInsurance = insurance;
    }

    public Long getUtility() {
        return mUtility;
    }

    public void setUtility(Long utility) {
        mUtility = utility;
    }

}
