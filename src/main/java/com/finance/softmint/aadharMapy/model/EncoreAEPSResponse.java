/*
 * Holds the result of an Aadhaar-based payment transaction as returned in a JSON response, with
 * Gson mapping each JSON key to a field through its SerializedName. The class is also Parcelable,
 * so a parsed response can be passed between Android components. writeToParcel flattens the fields
 * into a Parcel, and the protected constructor, reached through CREATOR, reads them back in the
 * same sequence. The two boxed fields, status and statusCode, carry extra marker bytes so that
 * null survives the round trip.
 */
package com.finance.softmint.aadharMapy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EncoreAEPSResponse implements Parcelable{
    @SerializedName("balanceAmount")
    private String mBalanceAmount;
    @SerializedName("bankRRN")
    private String mBankRRN;
    @SerializedName("date")
    private String mDate;
    @SerializedName("EncoreTransactionId")
    private String mEncoreTransactionId;
    @SerializedName("merchantTxnId")
    private String mMerchantTxnId;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("statusCode")
    private Long mStatusCode;
    @SerializedName("terminalId")
    private String mTerminalId;
    @SerializedName("time")
    private String mTime;
    @SerializedName("transactionAmount")
    private String mTransactionAmount;
    @SerializedName("transactionStatus")
    private String mTransactionStatus;
    @SerializedName("transactionType")
    private String mTransactionType;

    /**
     * Reads fields in exactly the order writeToParcel writes them. If a field is added, removed or
     * moved in one method but not the other, every later value shifts into the wrong field.
     */
    protected EncoreAEPSResponse(Parcel in) {
        mBalanceAmount = in.readString();
        mBankRRN = in.readString();
        mDate = in.readString();
        mEncoreTransactionId = in.readString();
        mMerchantTxnId = in.readString();
        mMessage = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpMStatus = in.readByte();
        // Decodes the tri-state marker: 0 gives null, 1 gives true, and any other byte, such as 2,
        // gives false.
        mStatus = tmpMStatus == 0 ? null : tmpMStatus == 1;
        // A presence byte precedes the long. The long is read only when that byte is non-zero,
        // which matches the writer, so a null code uses no long slot in the Parcel.
        if (in.readByte() == 0) {
            mStatusCode = null;
        } else {
            mStatusCode = in.readLong();
        }
        mTerminalId = in.readString();
        mTime = in.readString();
        mTransactionAmount = in.readString();
        mTransactionStatus = in.readString();
        mTransactionType = in.readString();
    }

    /**
     * Android uses this static factory to rebuild instances from a Parcel. newArray returns an
     * array of the requested size whose slots are all null.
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

    public String getBalanceAmount() {
        return mBalanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        mBalanceAmount = balanceAmount;
    }

    public String getBankRRN() {
        return mBankRRN;
    }

    public void setBankRRN(String bankRRN) {
        mBankRRN = bankRRN;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getEncoreTransactionId() {
        return mEncoreTransactionId;
    }

    public void setEncoreTransactionId(String encoreTransactionId) {
        mEncoreTransactionId = encoreTransactionId;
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

    /**
     * Returns a boxed Boolean that can be null, either because the JSON had no "status" key or
     * because null was parcelled. Unboxing it directly would then throw.
     */
    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    /**
     * Also nullable for the same reasons as getStatus, so callers should check before unboxing.
     */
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

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getTransactionAmount() {
        return mTransactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        mTransactionAmount = transactionAmount;
    }

    public String getTransactionStatus() {
        return mTransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        mTransactionStatus = transactionStatus;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String transactionType) {
        mTransactionType = transactionType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBalanceAmount);
        dest.writeString(mBankRRN);
        dest.writeString(mDate);
        dest.writeString(mEncoreTransactionId);
        dest.writeString(mMerchantTxnId);
        dest.writeString(mMessage);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (mStatus == null ? 0 : mStatus ? 1 : 2));
        // Parcel.writeLong takes a primitive, and unboxing a null Long would throw, so a flag byte
        // records whether a value follows.
        if (mStatusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStatusCode);
        }
        // The remaining strings must stay in this order to line up with the reads at the end of
        // the constructor.
        dest.writeString(mTerminalId);
        dest.writeString(mTime);
        dest.writeString(mTransactionAmount);
        dest.writeString(mTransactionStatus);
        dest.writeString(mTransactionType);
    }
}
