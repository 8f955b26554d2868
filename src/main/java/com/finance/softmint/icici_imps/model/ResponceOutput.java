package com.finance.softmint.icici_imps.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to fetchbank: the list of banks.
 */
public class ResponceOutput {

    @SerializedName("ifsc")
    private ArrayList<Ifsc> mIfsc;

    public ArrayList<Ifsc> getIfsc() {
        return mIfsc;
    }
}
