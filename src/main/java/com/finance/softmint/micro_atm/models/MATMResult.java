/*
 * Carries the outcome of one transaction as a flat set of fields that Gson maps from lower-camel
 * JSON keys, and copies those fields into and out of an Android Parcel so the object can pass
 * between components. writeToParcel and the Parcel constructor walk the fields in one fixed order,
 * and a new field must take the same position in both or every later value is read misaligned.
 * Strings and the two primitive doubles are written directly. The nullable Boolean and Long each
 * need a leading marker byte so that null survives the round trip. The getters and setters only
 * read and store fields.
 */
package com.finance.softmint.micro_atm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MATMResult implements Parcelable {

    @SerializedName("arpc")
    private String mArpc;
    /**
     * This field is a primitive, so unlike the boxed fields it can never be null: when nothing
     * sets it, it holds 0.0, and the parcel always writes it with no marker byte.
     */
    @SerializedName("balanceAmount")
    private double mBalanceAmount;
    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("bankRRN")
    private String mBankRRN;
    @SerializedName("cardNumber")
    private String mCardNumber;
    @SerializedName("cardType")
    private String mCardType;
    @SerializedName("errorCode")
    private String mErrorCode;
    @SerializedName("errorMessage")
    private String mErrorMessage;
    @SerializedName("fpTransactionId")
    private String mFpTransactionId;
    /**
     * This field and mMerchantTxnId are bound to the different keys "merchantTransactionId" and
     * "merchantTxnId". Gson fills each only from its own key, so one can be set while the other
     * stays null.
     */
    @SerializedName("merchantTransactionId")
    private String mMerchantTransactionId;
    @SerializedName("merchantTxnId")
    private String mMerchantTxnId;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("miniStatementStructureModel")
    private String mMiniStatementStructureModel;
    @SerializedName("requestTransactionTime")
    private String mRequestTransactionTime;
    /**
     * This field is boxed, so a response without "status" leaves it null rather than false, and
     * code that unboxes it has to check for null first.
     */
    @SerializedName("status")
    private Boolean mStatus;
    /**
     * The constructor has no parameter for this field, so an object built with it keeps null here
     * until setmStatusCode is called. Gson and the Parcel constructor can still fill it.
     */
    @SerializedName("statusCode")
    private Long mStatusCode;
    @SerializedName("terminalId")
    private String mTerminalId;
    @SerializedName("transactionAmount")
    private double mTransactionAmount;
    @SerializedName("transactionRemark")
    private String mTransactionRemark;
    @SerializedName("transactionStatus")
    private String mTransactionStatus;
    @SerializedName("transactionType")
    private String mTransactionType;
    /**
     * Gson matches keys case-sensitively, so only the all-lowercase keys "mobilenumber" and
     * "transactionid" fill this field and mTransactionId.
     */
    @SerializedName("mobilenumber")
    private String mMobileNumber;

    @SerializedName("transactionid")
    private String mTransactionId;

    /**
     * Takes every field except mStatusCode, in declaration order up to mTransactionType. After
     * that it takes mTransactionId before mMobileNumber, the reverse of their field order. Both
     * are Strings, so swapping them at a call site compiles without error.
     */
    public MATMResult(String mArpc,
                      double mBalanceAmount,
                      String mBankName,
                      String mBankRRN,
                      String mCardNumber,
                      String mCardType,
                      String mErrorCode,
                      String mErrorMessage,
                      String mFpTransactionId,
                      String mMerchantTransactionId,
                      String mMerchantTxnId,
                      String mMessage,
                      String mMiniStatementStructureModel,
                      String mRequestTransactionTime,
                      Boolean mStatus,
                      String mTerminalId,
                      double mTransactionAmount,
                      String mTransactionRemark,
                      String mTransactionStatus,
                      String mTransactionType, String mTransactionId, String mMobileNumber) {
        this.mArpc = mArpc;
        this.mBalanceAmount = mBalanceAmount;
        this.mBankName = mBankName;
        this.mBankRRN = mBankRRN;
        this.mCardNumber = mCardNumber;
        this.mCardType = mCardType;
        this.mErrorCode = mErrorCode;
        this.mErrorMessage = mErrorMessage;
        this.mFpTransactionId = mFpTransactionId;
        this.mMerchantTransactionId = mMerchantTransactionId;
        this.mMerchantTxnId = mMerchantTxnId;
        this.mMessage = mMessage;
        this.mMiniStatementStructureModel = mMiniStatementStructureModel;
        this.mRequestTransactionTime = mRequestTransactionTime;
        this.mStatus = mStatus;
        this.mTerminalId = mTerminalId;
        this.mTransactionAmount = mTransactionAmount;
        this.mTransactionRemark = mTransactionRemark;
        this.mTransactionStatus = mTransactionStatus;
        this.mTransactionType = mTransactionType;
        this.mTransactionId = mTransactionId;
        this.mMobileNumber = mMobileNumber;
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them, so any
     * change to one method must be mirrored in the other.
     */
    protected MATMResult(Parcel in) {
        mArpc = in.readString();
        mBalanceAmount = in.readDouble();
        mBankName = in.readString();
        mBankRRN = in.readString();
        mCardNumber = in.readString();
        mCardType = in.readString();
        mErrorCode = in.readString();
        mErrorMessage = in.readString();
        mFpTransactionId = in.readString();
        mMerchantTransactionId = in.readString();
        mMerchantTxnId = in.readString();
        mMessage = in.readString();
        mMiniStatementStructureModel = in.readString();
        mRequestTransactionTime = in.readString();
        // Decodes the three-state marker: 0 gives null, 1 gives true, and any other value gives
        // false. For example, a stored false is written as 2, and 2 == 1 is false, so
        // Boolean.FALSE comes back.
        byte tmpStatus = in.readByte();
        mStatus = tmpStatus == 0 ? null : tmpStatus == 1;
        // The marker byte says whether a long follows. On 0 nothing more is read for this field,
        // so the next read belongs to mTerminalId.
        if (in.readByte() == 0) {
            mStatusCode = null;
        } else {
            mStatusCode = in.readLong();
        }
        mTerminalId = in.readString();
        mTransactionAmount = in.readDouble();
        mTransactionRemark = in.readString();
        mTransactionStatus = in.readString();
        mTransactionType = in.readString();
        mTransactionId = in.readString();
        mMobileNumber = in.readString();
    }

    /**
     * Android looks up this public static field by name to unmarshal the class, and newArray lets
     * the framework build typed arrays of it.
     */
    public static final Creator<MATMResult> CREATOR = new Creator<MATMResult>() {
        @Override
        public MATMResult createFromParcel(Parcel in) {
            return new MATMResult(in);
        }

        @Override
        public MATMResult[] newArray(int size) {
            return new MATMResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the layout that the Parcel constructor expects.
        dest.writeString(mArpc);
        dest.writeDouble(mBalanceAmount);
        dest.writeString(mBankName);
        dest.writeString(mBankRRN);
        dest.writeString(mCardNumber);
        dest.writeString(mCardType);
        dest.writeString(mErrorCode);
        dest.writeString(mErrorMessage);
        dest.writeString(mFpTransactionId);
        dest.writeString(mMerchantTransactionId);
        dest.writeString(mMerchantTxnId);
        dest.writeString(mMessage);
        dest.writeString(mMiniStatementStructureModel);
        dest.writeString(mRequestTransactionTime);
        // Writes 0 for null, 1 for true and 2 for false, so the reader can tell a missing status
        // apart from false.
        dest.writeByte((byte) (mStatus == null ? 0 : mStatus ? 1 : 2));
        // A presence byte precedes the long only when a value exists, so a null code takes one
        // byte and no long.
        if (mStatusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStatusCode);
        }
        dest.writeString(mTerminalId);
        dest.writeDouble(mTransactionAmount);
        dest.writeString(mTransactionRemark);
        dest.writeString(mTransactionStatus);
        dest.writeString(mTransactionType);
        dest.writeString(mTransactionId);
        dest.writeString(mMobileNumber);
    }

    public String getmArpc() {
        return mArpc;
    }

    public void setmArpc(String mArpc) {
        this.mArpc = mArpc;
    }

    public double getmBalanceAmount() {
        return mBalanceAmount;
    }

    public void setmBalanceAmount(double mBalanceAmount) {
        this.mBalanceAmount = mBalanceAmount;
    }

    public String getmBankName() {
        return mBankName;
    }

    public void setmBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public String getmBankRRN() {
        return mBankRRN;
    }

    public void setmBankRRN(String mBankRRN) {
        this.mBankRRN = mBankRRN;
    }

    public String getmCardNumber() {
        return mCardNumber;
    }

    public void setmCardNumber(String mCardNumber) {
        this.mCardNumber = mCardNumber;
    }

    public String getmCardType() {
        return mCardType;
    }

    public void setmCardType(String mCardType) {
        this.mCardType = mCardType;
    }

    public String getmErrorCode() {
        return mErrorCode;
    }

    public void setmErrorCode(String mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getmErrorMessage() {
        return mErrorMessage;
    }

    public void setmErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public String getmFpTransactionId() {
        return mFpTransactionId;
    }

    public void setmFpTransactionId(String mFpTransactionId) {
        this.mFpTransactionId = mFpTransactionId;
    }

    public String getmMerchantTransactionId() {
        return mMerchantTransactionId;
    }

    public void setmMerchantTransactionId(String mMerchantTransactionId) {
        this.mMerchantTransactionId = mMerchantTransactionId;
    }

    public String getmMerchantTxnId() {
        return mMerchantTxnId;
    }

    public void setmMerchantTxnId(String mMerchantTxnId) {
        this.mMerchantTxnId = mMerchantTxnId;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmMiniStatementStructureModel() {
        return mMiniStatementStructureModel;
    }

    public void setmMiniStatementStructureModel(String mMiniStatementStructureModel) {
        this.mMiniStatementStructureModel = mMiniStatementStructureModel;
    }

    public String getmRequestTransactionTime() {
        return mRequestTransactionTime;
    }

    public void setmRequestTransactionTime(String mRequestTransactionTime) {
        this.mRequestTransactionTime = mRequestTransactionTime;
    }

    /**
     * May return null, and assigning the result straight to a boolean unboxes it and throws
     * NullPointerException.
     */
    public Boolean getmStatus() {
        return mStatus;
    }

    public void setmStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * May return null, so the same null check applies before unboxing to a long.
     */
    public Long getmStatusCode() {
        return mStatusCode;
    }

    public void setmStatusCode(Long mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    public String getmTerminalId() {
        return mTerminalId;
    }

    public void setmTerminalId(String mTerminalId) {
        this.mTerminalId = mTerminalId;
    }

    public double getmTransactionAmount() {
        return mTransactionAmount;
    }

    public void setmTransactionAmount(double mTransactionAmount) {
        this.mTransactionAmount = mTransactionAmount;
    }

    public String getmTransactionRemark() {
        return mTransactionRemark;
    }

    public void setmTransactionRemark(String mTransactionRemark) {
        this.mTransactionRemark = mTransactionRemark;
    }

    public String getmTransactionStatus() {
        return mTransactionStatus;
    }

    public void setmTransactionStatus(String mTransactionStatus) {
        this.mTransactionStatus = mTransactionStatus;
    }

    public String getmTransactionType() {
        return mTransactionType;
    }

    public void setmTransactionType(String mTransactionType) {
        this.mTransactionType = mTransactionType;
    }

    public String getmTransactionId() {
        return mTransactionId;
    }

    public void setmTransactionId(String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }
}
