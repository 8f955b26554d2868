/*
 * Transaction result model that Gson fills from JSON through @SerializedName and that is passed
 * between activities as a Parcelable. It exposes getters only, so instances come either from
 * deserialization or from the Parcel constructor. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. Any field added to one method has to go into the
 * other at the same position, or every later value is read into the wrong field.
 */
package com.finance.softmint.icici_aeps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EncoreAEPSResponse implements Parcelable {

    @SerializedName("service")
    private String service;
    @SerializedName("bankname")
    private String bankname;
    @SerializedName("custmobile")
    private String custmobile;
    @SerializedName("aadhar")
    private String aadhar;

    /**
     * JSON keys differ in case from the Java fields, for example "balanceAmount" fills
     * balanceamount. Renaming a Java field keeps the mapping, but changing an annotation string
     * breaks it.
     */
    @SerializedName("balanceAmount")
    private String balanceamount;
    @SerializedName("transactionAmount")
    private String transactionamount;
    @SerializedName("merchantTxnId")
    private String merchanttxnid;
    /**
     * The key starts with a capital letter, "EncoreTransactionId", unlike the other keys; the
     * match is exact.
     */
    @SerializedName("EncoreTransactionId")
    private String encoretransactionid;
    @SerializedName("transactionType")
    private String transactiontype;
    @SerializedName("bankRRN")
    private String bankrrn;
    @SerializedName("transactionStatus")
    private String transactionstatus;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;
    @SerializedName("terminalId")
    private String terminalid;
    @SerializedName("message")
    private String message;

    /**
     * A JSON number. When the key is absent the field keeps Java's default of 0, which
     * TransationDialog treats as failure.
     */
    @SerializedName("statusCode")
    private int statuscode;
    /**
     * Carried through the Parcel as a single byte, because writeToParcel encodes it as 1 or 0.
     */
    @SerializedName("status")
    private boolean status;

    /**
     * Fifteen strings, then an int, then a byte, in the same order as writeToParcel.
     */
    protected EncoreAEPSResponse(Parcel in) {
        service = in.readString();
        bankname = in.readString();
        custmobile = in.readString();
        aadhar = in.readString();
        balanceamount = in.readString();
        transactionamount = in.readString();
        merchanttxnid = in.readString();
        encoretransactionid = in.readString();
        transactiontype = in.readString();
        bankrrn = in.readString();
        transactionstatus = in.readString();
        time = in.readString();
        date = in.readString();
        terminalid = in.readString();
        message = in.readString();
        statuscode = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        status = in.readByte() != 0;
    }

    /**
     * Parcelable requires this CREATOR so that getParcelableExtra can rebuild the object on the
     * receiving side.
     */
    public static final Creator<EncoreAEPSResponse> CREATOR = new Creator<EncoreAEPSResponse>() {
        @Override
        public EncoreAEPSResponse createFromParcel(Parcel in) {
            return new EncoreAEPSResponse(in);
        }

        @Override
        public EncoreAEPSResponse[] newArray(int size) {
            return new EncoreAEPSResponse[size];
        }
    };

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

    public String getBalanceamount() {
        return balanceamount;
    }

    public String getTransactionamount() {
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

    public String getTransactionstatus() {
        return transactionstatus;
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

    public String getMessage() {
        return message;
    }

    public int getStatuscode() {
        return statuscode;
    }

    public boolean getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors, only strings, an int and a boolean.
        return 0;
    }

    /**
     * The order here is the contract the Parcel constructor reads back, so keep both methods in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(service);
        dest.writeString(bankname);
        dest.writeString(custmobile);
        dest.writeString(aadhar);
        dest.writeString(balanceamount);
        dest.writeString(transactionamount);
        dest.writeString(merchanttxnid);
        dest.writeString(encoretransactionid);
        dest.writeString(transactiontype);
        dest.writeString(bankrrn);
        dest.writeString(transactionstatus);
        dest.writeString(time);
        dest.writeString(date);
        dest.writeString(terminalid);
        dest.writeString(message);
        dest.writeInt(statuscode);
        dest.writeByte((byte) (status ? 1 : 0));
    }
}
