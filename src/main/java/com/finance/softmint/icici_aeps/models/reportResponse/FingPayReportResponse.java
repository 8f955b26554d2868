package com.finance.softmint.icici_aeps.models.reportResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for one page of report results: a list of FingeraepsReport rows, a nextPage value
 * kept as text, a status and a message. Unlike the other models it has setters, so an instance can
 * also be built or changed by hand; any key absent from the JSON leaves its field null, the list
 * included.
 */
public class FingPayReportResponse {

    @SerializedName("fingeraepsReport")
    private ArrayList<FingeraepsReport> mFingeraepsReport;
    /**
     * Stored as a String, so whether it holds a page number, a token or an empty value is left to
     * the caller to interpret.
     */
    @SerializedName("nextPage")
    private String mNextPage;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String message;

    public ArrayList<FingeraepsReport> getFingeraepsReport() {
        return mFingeraepsReport;
    }

    public void setFingeraepsReport(ArrayList<FingeraepsReport> fingeraepsReport) {
        mFingeraepsReport = fingeraepsReport;
    }

    public String getNextPage() {
        return mNextPage;
    }

    public void setNextPage(String nextPage) {
        mNextPage = nextPage;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
