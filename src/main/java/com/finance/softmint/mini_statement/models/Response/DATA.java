/*
 * Holds the DATA object of a mini statement response, which Gson fills from the JSON keys named in
 * the annotations, and lets it move between Android components as a Parcelable. Gson sets the
 * fields directly. On the Parcel path, writeToParcel runs on the sender and the Parcel
 * constructor, reached through CREATOR, runs on the receiver. Both sides walk the same fields in
 * the same order, with the statement lines carried as a typed list of response MiniStatement
 * objects and the two Long fields guarded by a presence byte. Nothing here parses or checks
 * values: amounts, dates and codes stay as the strings received.
 */
package com.finance.softmint.mini_statement.models.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DATA implements Parcelable{

    /**
     * Every String field maps to one JSON key. A key missing from the response leaves its field
     * null, and Parcel's writeString and readString carry that null through unchanged.
     */
    @SerializedName("Aadhar")
    private String mAadhar;
    @SerializedName("AccountType")
    private String mAccountType;
    /**
     * The plain, Actual and Ledger variants of account type, balance amount, indicator, type and
     * currency code are separate fields with no link between them in this class. Each is copied as
     * received.
     */
    @SerializedName("AccountTypeActual")
    private String mAccountTypeActual;
    @SerializedName("AccountTypeLedger")
    private String mAccountTypeLedger;
    /**
     * Balance and transaction amounts are kept as strings, so any arithmetic needs an explicit
     * parse by the caller.
     */
    @SerializedName("BalanceAmount")
    private String mBalanceAmount;
    @SerializedName("BalanceAmountActual")
    private String mBalanceAmountActual;
    @SerializedName("BalanceAmountLedger")
    private String mBalanceAmountLedger;
    @SerializedName("BalanceIndicator")
    private String mBalanceIndicator;
    @SerializedName("BalanceIndicatorActual")
    private String mBalanceIndicatorActual;
    @SerializedName("BalanceIndicatorLedger")
    private String mBalanceIndicatorLedger;
    @SerializedName("BalanceType")
    private String mBalanceType;
    @SerializedName("BalanceTypeActual")
    private String mBalanceTypeActual;
    @SerializedName("BalanceTypeLedger")
    private String mBalanceTypeLedger;
    @SerializedName("bankName")
    private String mBankName;
    /**
     * The key spelling CurrancyCode must match the JSON exactly. Gson matches serialized names
     * case-sensitively, so correcting the spelling here would leave these fields null.
     */
    @SerializedName("CurrancyCode")
    private String mCurrancyCode;
    @SerializedName("CurrancyCodeActual")
    private String mCurrancyCodeActual;
    @SerializedName("CurrancyCodeLedger")
    private String mCurrancyCodeLedger;
    @SerializedName("fpTransactionId")
    private String mFpTransactionId;
    @SerializedName("IIN")
    private String mIIN;
    /**
     * The element type is the response MiniStatement in this package, which is why the Parcel code
     * can use its CREATOR. An absent or null JSON array leaves the list null.
     */
    @SerializedName("miniStatement")
    private List<MiniStatement> mMiniStatement;
    /**
     * Boxed Long rather than long, so an absent key stays null instead of becoming 0. A JSON value
     * with a fraction, such as 12.5, makes Gson fail the parse for this field type.
     */
    @SerializedName("paidAmount")
    private Long mPaidAmount;
    @SerializedName("RRN")
    private String mRRN;
    @SerializedName("ResponseCode")
    private String mResponseCode;
    @SerializedName("RetailerTxnId")
    private String mRetailerTxnId;
    @SerializedName("STAN")
    private String mSTAN;
    /**
     * Uses the same nullable Long handling as paidAmount, including the presence byte in the
     * Parcel format.
     */
    @SerializedName("Status")
    private Long mStatus;
    @SerializedName("TerminalId")
    private String mTerminalId;
    @SerializedName("transactionStatus")
    private String mTransactionStatus;
    @SerializedName("TxnAmount")
    private String mTxnAmount;
    @SerializedName("txnCharge")
    private String mTxnCharge;
    @SerializedName("txnDate")
    private String mTxnDate;
    @SerializedName("UIDAIAuthenticationCode")
    private String mUIDAIAuthenticationCode;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must mirror a write
     * at the same position, because Parcel stores values back to back with no field names. Adding
     * a field therefore means inserting it at the same spot in both methods; otherwise every later
     * field is read from the wrong bytes.
     */
    protected DATA(Parcel in) {
        mAadhar = in.readString();
        mAccountType = in.readString();
        mAccountTypeActual = in.readString();
        mAccountTypeLedger = in.readString();
        mBalanceAmount = in.readString();
        mBalanceAmountActual = in.readString();
        mBalanceAmountLedger = in.readString();
        mBalanceIndicator = in.readString();
        mBalanceIndicatorActual = in.readString();
        mBalanceIndicatorLedger = in.readString();
        mBalanceType = in.readString();
        mBalanceTypeActual = in.readString();
        mBalanceTypeLedger = in.readString();
        mBankName = in.readString();
        mCurrancyCode = in.readString();
        mCurrancyCodeActual = in.readString();
        mCurrancyCodeLedger = in.readString();
        mFpTransactionId = in.readString();
        mIIN = in.readString();
        // Reads the list written by writeTypedList, using the element CREATOR to build each
        // MiniStatement. A null list, written as a negative count, comes back as null.
        mMiniStatement=in.createTypedArrayList(MiniStatement.CREATOR);
        // A byte of 0 means the writer had null and wrote no long, so nothing more is read. For
        // example, paidAmount 150 arrives as byte 1 followed by the long 150.
        if (in.readByte() == 0) {
            mPaidAmount = null;
        } else {
            mPaidAmount = in.readLong();
        }

        mRRN = in.readString();
        mResponseCode = in.readString();
        mRetailerTxnId = in.readString();
        mSTAN = in.readString();
        // Second presence flag, for status. It sits after STAN because that is where writeToParcel
        // writes it.
        if (in.readByte() == 0) {
            mStatus = null;
        } else {
            mStatus = in.readLong();
        }
        mTerminalId = in.readString();
        mTransactionStatus = in.readString();
        mTxnAmount = in.readString();
        mTxnCharge = in.readString();
        mTxnDate = in.readString();
        mUIDAIAuthenticationCode = in.readString();
    }

    /**
     * The getters and setters only read and replace fields. getMiniStatement returns the stored
     * list itself, so changes made to that list show in this object.
     */
    public String getAadhar() {
        return mAadhar;
    }

    public void setAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public void setAccountType(String mAccountType) {
        this.mAccountType = mAccountType;
    }

    public String getAccountTypeActual() {
        return mAccountTypeActual;
    }

    public void setAccountTypeActual(String mAccountTypeActual) {
        this.mAccountTypeActual = mAccountTypeActual;
    }

    public String getAccountTypeLedger() {
        return mAccountTypeLedger;
    }

    public void setAccountTypeLedger(String mAccountTypeLedger) {
        this.mAccountTypeLedger = mAccountTypeLedger;
    }

    public String getBalanceAmount() {
        return mBalanceAmount;
    }

    public void setBalanceAmount(String mBalanceAmount) {
        this.mBalanceAmount = mBalanceAmount;
    }

    public String getBalanceAmountActual() {
        return mBalanceAmountActual;
    }

    public void setBalanceAmountActual(String mBalanceAmountActual) {
        this.mBalanceAmountActual = mBalanceAmountActual;
    }

    public String getBalanceAmountLedger() {
        return mBalanceAmountLedger;
    }

    public void setBalanceAmountLedger(String mBalanceAmountLedger) {
        this.mBalanceAmountLedger = mBalanceAmountLedger;
    }

    public String getBalanceIndicator() {
        return mBalanceIndicator;
    }

    public void setBalanceIndicator(String mBalanceIndicator) {
        this.mBalanceIndicator = mBalanceIndicator;
    }

    public String getBalanceIndicatorActual() {
        return mBalanceIndicatorActual;
    }

    public void setBalanceIndicatorActual(String mBalanceIndicatorActual) {
        this.mBalanceIndicatorActual = mBalanceIndicatorActual;
    }

    public String getBalanceIndicatorLedger() {
        return mBalanceIndicatorLedger;
    }

    public void setBalanceIndicatorLedger(String mBalanceIndicatorLedger) {
        this.mBalanceIndicatorLedger = mBalanceIndicatorLedger;
    }

    public String getBalanceType() {
        return mBalanceType;
    }

    public void setBalanceType(String mBalanceType) {
        this.mBalanceType = mBalanceType;
    }

    public String getBalanceTypeActual() {
        return mBalanceTypeActual;
    }

    public void setBalanceTypeActual(String mBalanceTypeActual) {
        this.mBalanceTypeActual = mBalanceTypeActual;
    }

    public String getBalanceTypeLedger() {
        return mBalanceTypeLedger;
    }

    public void setBalanceTypeLedger(String mBalanceTypeLedger) {
        this.mBalanceTypeLedger = mBalanceTypeLedger;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public String getCurrancyCode() {
        return mCurrancyCode;
    }

    public void setCurrancyCode(String mCurrancyCode) {
        this.mCurrancyCode = mCurrancyCode;
    }

    public String getCurrancyCodeActual() {
        return mCurrancyCodeActual;
    }

    public void setCurrancyCodeActual(String mCurrancyCodeActual) {
        this.mCurrancyCodeActual = mCurrancyCodeActual;
    }

    public String getCurrancyCodeLedger() {
        return mCurrancyCodeLedger;
    }

    public void setCurrancyCodeLedger(String mCurrancyCodeLedger) {
        this.mCurrancyCodeLedger = mCurrancyCodeLedger;
    }

    public String getFpTransactionId() {
        return mFpTransactionId;
    }

    public void setFpTransactionId(String mFpTransactionId) {
        this.mFpTransactionId = mFpTransactionId;
    }

    public String getIIN() {
        return mIIN;
    }

    public void setIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public List<MiniStatement> getMiniStatement() {
        return mMiniStatement;
    }

    public void setMiniStatement(List<MiniStatement> mMiniStatement) {
        this.mMiniStatement = mMiniStatement;
    }

    public Long getPaidAmount() {
        return mPaidAmount;
    }

    public void setPaidAmount(Long mPaidAmount) {
        this.mPaidAmount = mPaidAmount;
    }

    public String getRRN() {
        return mRRN;
    }

    public void setRRN(String mRRN) {
        this.mRRN = mRRN;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(String mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public String getRetailerTxnId() {
        return mRetailerTxnId;
    }

    public void setRetailerTxnId(String mRetailerTxnId) {
        this.mRetailerTxnId = mRetailerTxnId;
    }

    public String getSTAN() {
        return mSTAN;
    }

    public void setSTAN(String mSTAN) {
        this.mSTAN = mSTAN;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    public String getTerminalId() {
        return mTerminalId;
    }

    public void setTerminalId(String mTerminalId) {
        this.mTerminalId = mTerminalId;
    }

    public String getTransactionStatus() {
        return mTransactionStatus;
    }

    public void setTransactionStatus(String mTransactionStatus) {
        this.mTransactionStatus = mTransactionStatus;
    }

    public String getTxnAmount() {
        return mTxnAmount;
    }

    public void setTxnAmount(String mTxnAmount) {
        this.mTxnAmount = mTxnAmount;
    }

    public String getTxnCharge() {
        return mTxnCharge;
    }

    public void setTxnCharge(String mTxnCharge) {
        this.mTxnCharge = mTxnCharge;
    }

    public String getTxnDate() {
        return mTxnDate;
    }

    public void setTxnDate(String mTxnDate) {
        this.mTxnDate = mTxnDate;
    }

    public String getUIDAIAuthenticationCode() {
        return mUIDAIAuthenticationCode;
    }

    public void setUIDAIAuthenticationCode(String mUIDAIAuthenticationCode) {
        this.mUIDAIAuthenticationCode = mUIDAIAuthenticationCode;
    }

    /**
     * Android looks up this static field by name when unparcelling a DATA, so it must stay public
     * static final and named CREATOR. newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<DATA> CREATOR = new Creator<DATA>() {
        @Override
        public DATA createFromParcel(Parcel in) {
            return new DATA(in);
        }

        @Override
        public DATA[] newArray(int size) {
            return new DATA[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. The flags argument
     * is not passed on to any nested write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAadhar);
        dest.writeString(mAccountType);
        dest.writeString(mAccountTypeActual);
        dest.writeString(mAccountTypeLedger);
        dest.writeString(mBalanceAmount);
        dest.writeString(mBalanceAmountActual);
        dest.writeString(mBalanceAmountLedger);
        dest.writeString(mBalanceIndicator);
        dest.writeString(mBalanceIndicatorActual);
        dest.writeString(mBalanceIndicatorLedger);
        dest.writeString(mBalanceType);
        dest.writeString(mBalanceTypeActual);
        dest.writeString(mBalanceTypeLedger);
        dest.writeString(mBankName);
        dest.writeString(mCurrancyCode);
        dest.writeString(mCurrancyCodeActual);
        dest.writeString(mCurrancyCodeLedger);
        dest.writeString(mFpTransactionId);
        dest.writeString(mIIN);
        // Writes the element count, then each element through its own writeToParcel. A null list
        // is written as -1.
        dest.writeTypedList(mMiniStatement);
        // Null is written as a lone 0 byte. Otherwise a 1 byte is written, followed by the long
        // value, matching the check in the constructor.
        if (mPaidAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPaidAmount);
        }

        dest.writeString(mRRN);
        dest.writeString(mResponseCode);
        dest.writeString(mRetailerTxnId);
        dest.writeString(mSTAN);
        // Uses the same flag-then-value scheme for status, so a status of 0 is still sent as byte
        // 1 followed by 0 and stays distinct from null.
        if (mStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStatus);
        }
        dest.writeString(mTerminalId);
        dest.writeString(mTransactionStatus);
        dest.writeString(mTxnAmount);
        dest.writeString(mTxnCharge);
        dest.writeString(mTxnDate);
        dest.writeString(mUIDAIAuthenticationCode);
    }

}
