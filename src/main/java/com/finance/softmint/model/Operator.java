/*
 * One operator entry with a name and a code, filled only by Gson as an item of the Getoperator
 * list.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Operator {

    @SerializedName("operatorName")
    @Expose
    private String operatorName;

    @SerializedName("operatorCode")
    @Expose
    private String operatorCode;

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }
}
