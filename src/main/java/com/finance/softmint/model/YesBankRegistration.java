/*
 * Carries two mobile numbers as a registration request body, written under the exact keys
 * primaryMobile and aepsMobile and fixed once by the constructor.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YesBankRegistration {

    @SerializedName("primaryMobile")
    @Expose
    private String primaryMobile;

    @SerializedName("aepsMobile")
    @Expose
    private String aepsMobile;

    public YesBankRegistration(String primaryMobile, String aepsMobile) {
        this.primaryMobile = primaryMobile;
        this.aepsMobile = aepsMobile;
    }
}
