/*
 * The request sends a wlId and the reply carries the news text; ResponceOutput also holds one of
 * these as its news field.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName("wlId")
    @Expose
    private String wlId;

    @SerializedName("news")
    @Expose
    private String news;

    public News(String wlId) {
        this.wlId = wlId;
    }

    public String getNews() {
        return news;
    }
}
