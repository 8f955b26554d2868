/*
 * Name and code pair for a language, set once through the constructor and read back by getters;
 * the JSON keys use the underscored names lang_name and lang_code.
 */
package com.finance.softmint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {

    @SerializedName("lang_name")
    @Expose
    private String lang_name;

    @SerializedName("lang_code")
    @Expose
    private String lang_code;

    public Language(String lang_name, String lang_code) {
        this.lang_name = lang_name;
        this.lang_code = lang_code;
    }

    public String getLang_name() {
        return lang_name;
    }

    public String getLang_code() {
        return lang_code;
    }
}
