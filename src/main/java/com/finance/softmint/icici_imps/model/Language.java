package com.finance.softmint.icici_imps.model;

import com.google.gson.annotations.SerializedName;

/**
 * A language the user can pick: its display name and its code ("en", "hi", ...).
 */
public class Language {

    @SerializedName("lang_name")
    private String mLangName;

    @SerializedName("lang_code")
    private String mLangCode;

    public String getLang_name() {
        return mLangName;
    }

    public String getLang_code() {
        return mLangCode;
    }
}
