/*
 * Wraps the "moffers" array of an offer reply; getMoffers returns the list Gson built, or null
 * when the key is missing.
 */
package com.finance.softmint.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MofferResponse {

    @SerializedName("moffers")
    @Expose
    private ArrayList<Moffer> moffers;

    public ArrayList<Moffer> getMoffers() {
        return moffers;
    }
}
