/*
 * Bundles the request values for one transaction under upper-case JSON keys that Gson reads and
 * writes, and is the object MATMLogReq nests under "mMap". It can also travel in an Android
 * Parcel. writeToParcel and the Parcel constructor handle the fields in one fixed order that must
 * stay identical on both sides. The Boolean gets a three-state marker byte, and the two Doubles
 * and the Long each get a 0/1 presence byte, while the int mTYPE is always written as is.
 */
package com.finance.softmint.micro_atm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MMap implements Parcelable {

    /**
     * The amount is kept as text, so Gson copies whatever string the JSON holds, and no numeric
     * check or formatting happens here.
     */
    @SerializedName("AMOUNT")
    private String mAMOUNT;
    @SerializedName("AMOUNT_EDITABLE")
    private Boolean mAMOUNTEDITABLE;
    @SerializedName("IMEI")
    private String mIMEI;
    /**
     * This coordinate and mLONGITUDE are boxed Doubles, so a missing coordinate stays null instead
     * of becoming 0.0, and the parcel keeps that null distinct with a presence byte.
     */
    @SerializedName("LATITUDE")
    private Double mLATITUDE;
    @SerializedName("LONGITUDE")
    private Double mLONGITUDE;
    @SerializedName("MERCHANT_PASSWORD")
    private String mMERCHANTPASSWORD;
    @SerializedName("MERCHANT_USERID")
    private String mMERCHANTUSERID;
    /**
     * This field is a boxed Long, so null is preserved through the parcel by its presence flag.
     */
    @SerializedName("MICROATM_MANUFACTURER")
    private Long mMICROATMMANUFACTURER;
    @SerializedName("MOBILE_NUMBER")
    private String mMOBILENUMBER;
    @SerializedName("REMARKS")
    private String mREMARKS;
    @SerializedName("SUPER_MERCHANTID")
    private String mSUPERMERCHANTID;
    @SerializedName("TXN_ID")
    private String mTXNID;
    /**
     * This field is a primitive int, so it holds 0 when not supplied and is written to the parcel
     * with no marker.
     */
    @SerializedName("TYPE")
    private int mTYPE;
    @SerializedName("username")
    private String mUsername;

    /**
     * Takes every field in declaration order and stores each argument as given, with no
     * validation.
     */
    public MMap(String mAMOUNT,
                Boolean mAMOUNTEDITABLE,
                String mIMEI,
                Double mLATITUDE,
                Double mLONGITUDE,
                String mMERCHANTPASSWORD,
                String mMERCHANTUSERID,
                Long mMICROATMMANUFACTURER,
                String mMOBILENUMBER,
                String mREMARKS,
                String mSUPERMERCHANTID,
                String mTXNID,
                int mTYPE,
                String mUsername) {
        this.mAMOUNT = mAMOUNT;
        this.mAMOUNTEDITABLE = mAMOUNTEDITABLE;
        this.mIMEI = mIMEI;
        this.mLATITUDE = mLATITUDE;
        this.mLONGITUDE = mLONGITUDE;
        this.mMERCHANTPASSWORD = mMERCHANTPASSWORD;
        this.mMERCHANTUSERID = mMERCHANTUSERID;
        this.mMICROATMMANUFACTURER = mMICROATMMANUFACTURER;
        this.mMOBILENUMBER = mMOBILENUMBER;
        this.mREMARKS = mREMARKS;
        this.mSUPERMERCHANTID = mSUPERMERCHANTID;
        this.mTXNID = mTXNID;
        this.mTYPE = mTYPE;
        this.mUsername = mUsername;
    }

    /**
     * Reads in the exact order that writeToParcel writes. For example, a null latitude with a
     * longitude of 12.5 arrives as byte 0, then byte 1 followed by the double. Each flag is read
     * before deciding whether a double follows.
     */
    protected MMap(Parcel in) {
        mAMOUNT = in.readString();
        byte tmpAMOUNTEDITABLE = in.readByte();
        // Byte 0 decodes to null, 1 to true and any other byte to false, matching the 0, 1 and 2
        // written by writeToParcel.
        mAMOUNTEDITABLE = tmpAMOUNTEDITABLE == 0 ? null : tmpAMOUNTEDITABLE == 1;
        mIMEI = in.readString();
        if (in.readByte() == 0) {
            mLATITUDE = null;
        } else {
            mLATITUDE = in.readDouble();
        }
        if (in.readByte() == 0) {
            mLONGITUDE = null;
        } else {
            mLONGITUDE = in.readDouble();
        }
        mMERCHANTPASSWORD = in.readString();
        mMERCHANTUSERID = in.readString();
        // Uses the same presence-byte pattern as the coordinates, with the value read as a long.
        if (in.readByte() == 0) {
            mMICROATMMANUFACTURER = null;
        } else {
            mMICROATMMANUFACTURER = in.readLong();
        }
        mMOBILENUMBER = in.readString();
        mREMARKS = in.readString();
        mSUPERMERCHANTID = in.readString();
        mTXNID = in.readString();
        mTYPE = in.readInt();
        mUsername = in.readString();
    }

    /**
     * This public static field is required: Android uses it to unmarshal MMap, including when
     * MATMLogReq calls readParcelable.
     */
    public static final Creator<MMap> CREATOR = new Creator<MMap>() {
        @Override
        public MMap createFromParcel(Parcel in) {
            return new MMap(in);
        }

        @Override
        public MMap[] newArray(int size) {
            return new MMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAMOUNT);
        // Encodes null, true and false as 0, 1 and 2, so null stays distinct from false after the
        // round trip.
        dest.writeByte((byte) (mAMOUNTEDITABLE == null ? 0 : mAMOUNTEDITABLE ? 1 : 2));
        dest.writeString(mIMEI);
        // Presence byte 1 means a double follows, and 0 means the field was null and nothing else
        // is written for it.
        if (mLATITUDE == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mLATITUDE);
        }
        if (mLONGITUDE == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mLONGITUDE);
        }
        dest.writeString(mMERCHANTPASSWORD);
        dest.writeString(mMERCHANTUSERID);
        if (mMICROATMMANUFACTURER == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mMICROATMMANUFACTURER);
        }
        dest.writeString(mMOBILENUMBER);
        dest.writeString(mREMARKS);
        dest.writeString(mSUPERMERCHANTID);
        dest.writeString(mTXNID);
        dest.writeInt(mTYPE);
        dest.writeString(mUsername);
    }

    public String getAMOUNT() {
        return mAMOUNT;
    }

    public void setAMOUNT(String mAMOUNT) {
        this.mAMOUNT = mAMOUNT;
    }

    /**
     * May return null, as may the getters for the two coordinates and the Long field, so unboxing
     * any of them needs a null check.
     */
    public Boolean getAMOUNTEDITABLE() {
        return mAMOUNTEDITABLE;
    }

    public void setAMOUNTEDITABLE(Boolean mAMOUNTEDITABLE) {
        this.mAMOUNTEDITABLE = mAMOUNTEDITABLE;
    }

    public String getIMEI() {
        return mIMEI;
    }

    public void setIMEI(String mIMEI) {
        this.mIMEI = mIMEI;
    }

    public Double getLATITUDE() {
        return mLATITUDE;
    }

    public void setLATITUDE(Double mLATITUDE) {
        this.mLATITUDE = mLATITUDE;
    }

    public Double getLONGITUDE() {
        return mLONGITUDE;
    }

    public void setLONGITUDE(Double mLONGITUDE) {
        this.mLONGITUDE = mLONGITUDE;
    }

    public String getMERCHANTPASSWORD() {
        return mMERCHANTPASSWORD;
    }

    public void setMERCHANTPASSWORD(String mMERCHANTPASSWORD) {
        this.mMERCHANTPASSWORD = mMERCHANTPASSWORD;
    }

    public String getMERCHANTUSERID() {
        return mMERCHANTUSERID;
    }

    public void setMERCHANTUSERID(String mMERCHANTUSERID) {
        this.mMERCHANTUSERID = mMERCHANTUSERID;
    }

    public Long getMICROATMMANUFACTURER() {
        return mMICROATMMANUFACTURER;
    }

    public void setMICROATMMANUFACTURER(Long mMICROATMMANUFACTURER) {
        this.mMICROATMMANUFACTURER = mMICROATMMANUFACTURER;
    }

    public String getMOBILENUMBER() {
        return mMOBILENUMBER;
    }

    public void setMOBILENUMBER(String mMOBILENUMBER) {
        this.mMOBILENUMBER = mMOBILENUMBER;
    }

    public String getREMARKS() {
        return mREMARKS;
    }

    public void setREMARKS(String mREMARKS) {
        this.mREMARKS = mREMARKS;
    }

    public String getSUPERMERCHANTID() {
        return mSUPERMERCHANTID;
    }

    public void setSUPERMERCHANTID(String mSUPERMERCHANTID) {
        this.mSUPERMERCHANTID = mSUPERMERCHANTID;
    }

    public String getTXNID() {
        return mTXNID;
    }

    public void setTXNID(String mTXNID) {
        this.mTXNID = mTXNID;
    }

    public int getTYPE() {
        return mTYPE;
    }

    public void setTYPE(int mTYPE) {
        this.mTYPE = mTYPE;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }
}
