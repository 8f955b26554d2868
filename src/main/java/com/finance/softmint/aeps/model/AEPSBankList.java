/*
 * Gson model of one bank in the AEPS bank list read from a server reply, holding a bank name and
 * an iin with getters only.
 */
package com.finance.softmint.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AEPSBankList implements Serializable {

    @SerializedName("bank_name")
    @Expose
    private String bank_name;

    @SerializedName("iin")
    @Expose
    private String iin;

    public String getBank_name() {
        return bank_name;
    }

    public String getIin() {
        return iin;
    }
}
