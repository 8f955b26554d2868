/*
 * Holds an operator code and a zone code as one serializable pair, read from and written to JSON
 * under the keys op_code and zone_code.
 */
package com.finance.softmint.model.PlanInfoOperator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpInfo implements Serializable {

    @Expose
    @SerializedName("op_code")
    private String op_code;

    @Expose
    @SerializedName("zone_code")
    private String zone_code;

    /**
     * Both values are stored as given; a null passed in is kept and later returned unchanged by
     * the getters.
     */
    public OpInfo(String op_code, String zone_code) {
        this.op_code = op_code;
        this.zone_code = zone_code;
    }

    public String getOp_code() {
        return op_code;
    }

    public void setOp_code(String op_code) {
        this.op_code = op_code;
    }

    public String getZone_code() {
        return zone_code;
    }

    public void setZone_code(String zone_code) {
        this.zone_code = zone_code;
    }
}
