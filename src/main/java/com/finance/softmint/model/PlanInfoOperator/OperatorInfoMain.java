/*
 * Wraps one OpInfo under the JSON key data, so a response whose data object holds op_code and
 * zone_code maps onto it.
 */
package com.finance.softmint.model.PlanInfoOperator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperatorInfoMain implements Serializable {

    /**
     * OpInfo also implements Serializable, so Java serialization of this wrapper can include the
     * nested object.
     */
    @Expose
    @SerializedName("data")
    private OpInfo opInfo;

    public OperatorInfoMain(OpInfo opInfo) {
        this.opInfo = opInfo;
    }

    public OpInfo getOpInfo() {
        return opInfo;
    }

    public void setOpInfo(OpInfo opInfo) {
        this.opInfo = opInfo;
    }
}
