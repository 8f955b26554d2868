/*
 * Holds the nested mini-statement result: transaction identifiers, bank details, a balance, a
 * status flag and code, and the list of Ministatement rows. Gson fills it from JSON, and the
 * Parcelable code lets it cross Android component boundaries. The boxed fields that may be null
 * (Double, Boolean, Long) are parcelled with a leading marker byte so null survives the round
 * trip. The constructor must consume exactly the bytes writeToParcel produces, field by field and
 * in the same order.
 */
package com.finance.softmint.mini_statement.models.icici_ministatement_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MinistatementResponse implements Parcelable {
    @SerializedName("aadhar")
    private String mAadhar;
    /**
     * Boxed so a missing balance stays null instead of 0.0; the parcel code keeps that distinction
     * with a presence byte.
     */
    @SerializedName("balanceAmount")
    private Double mBalanceAmount;
    @SerializedName("bank")
    private String mBank;
    @SerializedName("bankRRN")
    private String mBankRRN;
    @SerializedName("merchantTxnId")
    private String mMerchantTxnId;
    @SerializedName("message")
    private String mMessage;
    /**
     * Filled from the JSON key "Ministatement" with a capital M; stays null when that key is
     * absent.
     */
    @SerializedName("Ministatement")
    private List<Ministatement> mMinistatement;
    /**
     * Boolean rather than boolean, so three states are possible: true, false and null.
     */
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("statusCode")
    private Long mStatusCode;
    @SerializedName("terminalId")
    private String mTerminalId;
    @SerializedName("TransactionId")
    private String mTransactionId;
    @SerializedName("transactionStatus")
    private String mTransactionStatus;
    @SerializedName("TransactionTime")
    private String mTransactionTime;

    protected MinistatementResponse(Parcel in) {
        mAadhar = in.readString();
        // A 0 marker means the writer had null; any other marker means a double follows. Example:
        // a balance of 1500.0 is written as byte 1 then 1500.0, and is read back here through the
        // else branch.
        if (in.readByte() == 0) {
            mBalanceAmount = null;
        } else {
            mBalanceAmount = in.readDouble();
        }
        mBank = in.readString();
        mBankRRN = in.readString();
        mMerchantTxnId = in.readString();
        mMessage = in.readString();
        // writeTypedList writes a count and then each row through Ministatement's own
        // writeToParcel; a null list is stored as a negative count and comes back as null here,
        // while an empty list comes back as an empty ArrayList.
        mMinistatement = in.createTypedArrayList(Ministatement.CREATOR);
        byte tmpMStatus = in.readByte();
        // Decodes the tri-state byte written by writeToParcel: 0 gives null, 1 gives true, and 2
        // gives false because 2 == 1 is false.
        mStatus = tmpMStatus == 0 ? null : tmpMStatus == 1;
        if (in.readByte() == 0) {
            mStatusCode = null;
        } else {
            mStatusCode = in.readLong();
        }
        mTerminalId = in.readString();
        mTransactionId = in.readString();
        mTransactionStatus = in.readString();
        mTransactionTime = in.readString();
    }

    public String getAadhar() {
        return mAadhar;
    }

    public void setAadhar(String aadhar) {
        mAadhar = aadhar;
    }

    public Double getBalanceAmount() {
        return mBalanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        mBalanceAmount = balanceAmount;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getBankRRN() {
        return mBankRRN;
    }

    public void setBankRRN(String bankRRN) {
        mBankRRN = bankRRN;
    }

    public String getMerchantTxnId() {
        return mMerchantTxnId;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        mMerchantTxnId = merchantTxnId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<Ministatement> getMinistatement() {
        return mMinistatement;
    }

    public void setMinistatement(List<Ministatement> ministatement) {
        mMinistatement = ministatement;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }

    public String getTerminalId() {
        return mTerminalId;
    }

    public void setTerminalId(String terminalId) {
        mTerminalId = terminalId;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public String getTransactionStatus() {
        return mTransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        mTransactionStatus = transactionStatus;
    }

    public String getTransactionTime() {
        return mTransactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        mTransactionTime = transactionTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAadhar);
        // Each nullable number gets a marker byte first so the reader knows whether a value
        // follows; dropping the marker on one side would misalign every later read.
        if (mBalanceAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mBalanceAmount);
        }
        dest.writeString(mBank);
        dest.writeString(mBankRRN);
        dest.writeString(mMerchantTxnId);
        dest.writeString(mMessage);
        dest.writeTypedList(mMinistatement);
        // Encodes null as 0, true as 1 and false as 2, matching the decode in the Parcel
        // constructor.
        dest.writeByte((byte) (mStatus == null ? 0 : mStatus ? 1 : 2));
        if (mStatusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStatusCode);
        }
        dest.writeString(mTerminalId);
        dest.writeString(mTransactionId);
        dest.writeString(mTransactionStatus);
        dest.writeString(mTransactionTime);
    }


    public static final Creator<MinistatementResponse> CREATOR = new Creator<MinistatementResponse>() {
        @Override
        public MinistatementResponse createFromParcel(Parcel in) {
            return new MinistatementResponse(in);
        }

        @Override
        public MinistatementResponse[] newArray(int size) {
            return new MinistatementResponse[size];
        }
    };
}
