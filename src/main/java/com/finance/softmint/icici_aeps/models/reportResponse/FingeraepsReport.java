/*
 * One report row, filled by Gson from JSON keys and handed between Android components as a
 * Parcelable. writeToParcel flattens the seventeen fields in a fixed order and the protected
 * constructor reads them back in the same order, so the two must change together: adding, removing
 * or reordering a field in only one shifts every later value, for example a string being read
 * where a double was written. CREATOR is what the framework calls to rebuild single instances and
 * arrays from a Parcel.
 */
package com.finance.softmint.icici_aeps.models.reportResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FingeraepsReport implements Parcelable {
    @SerializedName("bankremarks")
    private String bankremarks;
    @SerializedName("service")
    private String service;
    @SerializedName("bankname")
    private String bankname;
    @SerializedName("custmobile")
    private String custmobile;
    @SerializedName("aadhar")
    private String aadhar;
    @SerializedName("username")
    private String username;
    /**
     * Gson matches keys case-sensitively, so this row needs "Status" with a capital S, and
     * "EncoreTransactionId" below likewise, unlike the lower-case keys around them.
     */
    @SerializedName("Status")
    private String status;
    /**
     * Amounts are primitive doubles, so a missing key reads as 0.0, the same as a real zero.
     */
    @SerializedName("balanceAmount")
    private double balanceamount;
    @SerializedName("transactionAmount")
    private double transactionamount;
    @SerializedName("merchantTxnId")
    private String merchanttxnid;
    @SerializedName("EncoreTransactionId")
    private String encoretransactionid;
    @SerializedName("transactionType")
    private String transactiontype;
    @SerializedName("bankRRN")
    private String bankrrn;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;
    @SerializedName("terminalId")
    private String terminalid;
    /**
     * A missing "id" key leaves 0 here.
     */
    @SerializedName("id")
    private int id;

    /**
     * Read order mirrors writeToParcel exactly: seven strings, two doubles, seven strings, then
     * one int.
     */
    protected FingeraepsReport(Parcel in) {
        bankremarks = in.readString();
        service = in.readString();
        bankname = in.readString();
        custmobile = in.readString();
        aadhar = in.readString();
        username = in.readString();
        status = in.readString();
        balanceamount = in.readDouble();
        transactionamount = in.readDouble();
        merchanttxnid = in.readString();
        encoretransactionid = in.readString();
        transactiontype = in.readString();
        bankrrn = in.readString();
        time = in.readString();
        date = in.readString();
        terminalid = in.readString();
        id = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static final field to be named exactly CREATOR;
     * the framework looks it up by that name.
     */
    public static final Creator<FingeraepsReport> CREATOR = new Creator<FingeraepsReport>() {
        @Override
        public FingeraepsReport createFromParcel(Parcel in) {
            return new FingeraepsReport(in);
        }

        @Override
        public FingeraepsReport[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new FingeraepsReport[size];
        }
    };

    public String getBankremarks() {
        return bankremarks;
    }

    public String getService() {
        return service;
    }

    public String getBankname() {
        return bankname;
    }

    public String getCustmobile() {
        return custmobile;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public double getBalanceamount() {
        return balanceamount;
    }

    public double getTransactionamount() {
        return transactionamount;
    }

    public String getMerchanttxnid() {
        return merchanttxnid;
    }

    public String getEncoretransactionid() {
        return encoretransactionid;
    }

    public String getTransactiontype() {
        return transactiontype;
    }

    public String getBankrrn() {
        return bankrrn;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getTerminalid() {
        return terminalid;
    }



    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Write order must match the Parcel constructor field for field; readString and
        // writeString both carry null through, so null strings survive the round trip.
        dest.writeString(bankremarks);
        dest.writeString(service);
        dest.writeString(bankname);
        dest.writeString(custmobile);
        dest.writeString(aadhar);
        dest.writeString(username);
        dest.writeString(status);
        dest.writeDouble(balanceamount);
        dest.writeDouble(transactionamount);
        dest.writeString(merchanttxnid);
        dest.writeString(encoretransactionid);
        dest.writeString(transactiontype);
        dest.writeString(bankrrn);
        dest.writeString(time);
        dest.writeString(date);
        dest.writeString(terminalid);
        dest.writeInt(id);
    }
}
