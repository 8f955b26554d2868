/*
 * Reply listing users under the "users" key, with a status and a message. Each element is parsed
 * with AgencyReportRespmain.Agency, so it yields the same seven fields as an agency report row.
 */
package com.finance.softmint.model.pan.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponUserListMain {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("users")
    @Expose
    private List<AgencyReportRespmain.Agency> users;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AgencyReportRespmain.Agency> getUsers() {
        return users;
    }
}
