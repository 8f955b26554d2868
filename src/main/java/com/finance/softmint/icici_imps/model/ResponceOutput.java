package com.finance.softmint.icici_imps.model;

import com.beltabex.bean.skypointimps.responce.ListItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to fetchbank (the list of banks) and to the transfer report (its rows).
 */
public class ResponceOutput {

    @SerializedName("ifsc")
    private ArrayList<Ifsc> mIfsc;

    @SerializedName("list")
    private ArrayList<ListItem> mList;

    public ArrayList<Ifsc> getIfsc() {
        return mIfsc;
    }

    public ArrayList<ListItem> getList() {
        return mList;
    }
}
