/*
 * One class is both a complaint to file and a row of a complaint report: the constructor sets
 * description, type, subject and date, while status and message are only ever filled by Gson from
 * a reply.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Complain {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Status and message stay null here, so Gson leaves them out when this object is written.
     */
    public Complain(String description, String type, String subject, String date) {
        this.description = description;
        this.type = type;
        this.subject = subject;
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }
}
