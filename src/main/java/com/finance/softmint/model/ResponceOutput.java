package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponceOutput {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("news")
    @Expose
    private News news;

    public String getStatus() {
        return status;
    }

    public News getNews() {
        return news;
    }
}
