/*
 * Gson model of a reply carrying a status, a message and a url string; each of the three stays
 * null when the reply omits it.
 */
package com.finance.softmint.gibl.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GIBURlResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("url")
    @Expose
    private String url;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
