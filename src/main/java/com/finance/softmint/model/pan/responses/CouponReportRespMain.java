/*
 * Gson target for a coupon report reply: status, message and a "report" array whose elements
 * become the nested Coupon class, each holding coupon, amount, status and date strings.
 */
package com.finance.softmint.model.pan.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponReportRespMain {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This is null, not an empty list, when the reply has no "report" key.
     */
    @SerializedName("report")
    @Expose
    private List<Coupon> report;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Coupon> getReport() {
        return report;
    }

    /**
     * amount is kept as the string sent, so callers parse it themselves before adding or comparing
     * values.
     */
    public static class Coupon {

        @SerializedName("coupon")
        @Expose
        private String coupon;

        @SerializedName("amount")
        @Expose
        private String amount;

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("date")
        @Expose
        private String date;

        public String getCoupon() {
            return coupon;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
