/*
 * Request body of three strings that Gson serializes under the keys aadharNumber, mobileNumber and
 * panNumber, the same as the field names. The constructor sets all three together, and the setters
 * can replace any one of them later.
 */
package com.finance.softmint.icici_aeps.models.Ekyc.Request;

import com.google.gson.annotations.SerializedName;

public class EkeycOtp {
    @SerializedName("aadharNumber")
    private String aadharNumber;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("panNumber")
    private String panNumber;
    /**
     * Nothing is checked here, so a null argument stays null, and Gson by default leaves null
     * fields out of the JSON it writes.
     */
    public EkeycOtp(String aadharNumber, String mobileNumber, String panNumber) {
        this.aadharNumber = aadharNumber;
        this.mobileNumber = mobileNumber;
        this.panNumber = panNumber;
    }
    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }
    public String getAadharNumber() {
        return aadharNumber;
    }
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
    public String getMobileNumber() {
        return mobileNumber;
    }
    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }
    public String getPanNumber() {
        return panNumber;
    }
}
