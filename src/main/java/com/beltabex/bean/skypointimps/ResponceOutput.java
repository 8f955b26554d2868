package com.beltabex.bean.skypointimps;

import com.beltabex.bean.Ifsc;
import com.beltabex.bean.skypointimps.responce.ListItem;
import com.beltabex.bean.skypointimps.responce.RemitterDetail;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the IMPS API of the beltabex screens: status "1" means done. A user check adds the
 * remitter, fetchbank the banks and the transfer report its rows. The OTP and payment dialogs,
 * which are handed one, read nothing from it.
 */
public class ResponceOutput {

    @SerializedName("status")
    private String mStatus;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("RemitterDetail")
    private RemitterDetail mRemitterDetail;

    @SerializedName("ifsc")
    private ArrayList<Ifsc> mIfsc;

    @SerializedName("list")
    private ArrayList<ListItem> mList;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public RemitterDetail getRemitterDetail() {
        return mRemitterDetail;
    }

    public ArrayList<Ifsc> getIfsc() {
        return mIfsc;
    }

    public ArrayList<ListItem> getList() {
        return mList;
    }
}
