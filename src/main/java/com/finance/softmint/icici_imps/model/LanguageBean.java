package com.finance.softmint.icici_imps.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the translate call; the translated text is the first entry of "text".
 */
public class LanguageBean {

    @SerializedName("text")
    private List<String> mText;

    public List<String> getText() {
        return mText;
    }
}
