/*
 * Gson target for a reply that lists agencies: a status, a message and a "report" array, with each
 * element parsed into the nested Agency class. All values are read-only strings exactly as sent.
 * CouponUserListMain reuses Agency for its "users" array, so changing a field here changes how
 * both replies parse.
 */
package com.finance.softmint.model.pan.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyReportRespmain {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This is null rather than empty when the reply has no "report" key, so check it before
     * iterating.
     */
    @SerializedName("report")
    @Expose
    private List<Agency> report;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Agency> getReport() {
        return report;
    }

    /**
     * Declared static so other classes, such as CouponUserListMain, can name it as
     * AgencyReportRespmain.Agency without an outer instance. Every field, date included, stays the
     * raw string from the JSON and nothing parses it.
     */
    public static class Agency {

        @SerializedName("organization")
        @Expose
        private String organization;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("couponId")
        @Expose
        private String couponId;

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("date")
        @Expose
        private String date;

        public String getOrganization() {
            return organization;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
