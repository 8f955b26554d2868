/*
 * Reply holding a list of text strings under the text key, or null if the key is absent.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageBean {

    @SerializedName("text")
    @Expose
    private List<String> text;

    public List<String> getText() {
        return text;
    }
}
