/*
 * Request body with a single cat string, set by the constructor and serialized by Gson.
 */
package com.finance.softmint.gibl.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiblBillPayment {

    @SerializedName("cat")
    @Expose
    private String cat;

    public GiblBillPayment(String cat) {
        this.cat = cat;
    }
}
