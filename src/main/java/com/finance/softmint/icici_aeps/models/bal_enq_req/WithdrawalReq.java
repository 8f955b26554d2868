/*
 * Request body built once through a fifteen-argument constructor and serialized by Gson into JSON,
 * with nested cardnumberORUID and captureResponse objects. The outer object holds merchant,
 * amount, location and tracking values. CardnumberoruidEntity carries two number strings and an
 * integer indicator. CaptureresponseEntity carries twenty strings. None of the three classes has
 * setters, so every value must be known when its constructor runs, and the getters only read back
 * what was passed in.
 */
package com.finance.softmint.icici_aeps.models.bal_enq_req;

import com.google.gson.annotations.SerializedName;

public class WithdrawalReq {
    /**
     * Field names are all lower-case, but the JSON keys are camel-case, so submerchantid is
     * written as subMerchantId and merchanttranid as merchantTranId. The annotation, not the field
     * name, sets the key that is written.
     */
    @SerializedName("subMerchantId")
    private String submerchantid;
    @SerializedName("merchantPin")
    private String merchantpin;
    @SerializedName("merchantUserName")
    private String merchantusername;
    @SerializedName("transactionType")
    private String transactiontype;
    /**
     * transactionamount, longitude and latitude are primitive doubles, so they are always written
     * and never null. An amount of 150 is written as 150.0, and Gson by default throws on NaN or
     * infinite values.
     */
    @SerializedName("transactionAmount")
    private double transactionamount;
    /**
     * timestamp is whatever string the caller supplies, and no format is enforced here.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("requestRemarks")
    private String requestremarks;
    @SerializedName("paymentType")
    private String paymenttype;
    @SerializedName("mobileNumber")
    private String mobilenumber;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("languageCode")
    private String languagecode;
    /**
     * A null nested entity drops its whole key from the JSON under Gson's default settings.
     */
    @SerializedName("cardnumberORUID")
    private CardnumberoruidEntity cardnumberoruid;
    @SerializedName("captureResponse")
    private CaptureresponseEntity captureresponse;
    @SerializedName("merchantTranId")
    private String merchanttranid;

    /**
     * Arguments are assigned by position with no checks. Ten of them are Strings, so swapping two
     * of those still compiles and silently sends the values under the wrong keys.
     */
    public WithdrawalReq(String submerchantid, String merchantpin, String merchantusername, String transactiontype, double transactionamount, String timestamp, String requestremarks, String paymenttype, String mobilenumber, double longitude, double latitude, String languagecode, CardnumberoruidEntity cardnumberoruid, CaptureresponseEntity captureresponse, String merchanttranid) {
        this.submerchantid = submerchantid;
        this.merchantpin = merchantpin;
        this.merchantusername = merchantusername;
        this.transactiontype = transactiontype;
        this.transactionamount = transactionamount;
        this.timestamp = timestamp;
        this.requestremarks = requestremarks;
        this.paymenttype = paymenttype;
        this.mobilenumber = mobilenumber;
        this.longitude = longitude;
        this.latitude = latitude;
        this.languagecode = languagecode;
        this.cardnumberoruid = cardnumberoruid;
        this.captureresponse = captureresponse;
        this.merchanttranid = merchanttranid;
    }

    public String getSubmerchantid() {
        return submerchantid;
    }

    public String getMerchantpin() {
        return merchantpin;
    }

    public String getMerchantusername() {
        return merchantusername;
    }

    public String getTransactiontype() {
        return transactiontype;
    }

    public double getTransactionamount() {
        return transactionamount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRequestremarks() {
        return requestremarks;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLanguagecode() {
        return languagecode;
    }

    public CardnumberoruidEntity getCardnumberoruid() {
        return cardnumberoruid;
    }

    public CaptureresponseEntity getCaptureresponse() {
        return captureresponse;
    }

    public String getMerchanttranid() {
        return merchanttranid;
    }

    /**
     * Serialized as the nested object under cardnumberORUID, with three keys whose spelling, such
     * as adhaarNumber, comes only from the annotations.
     */
    public static class CardnumberoruidEntity {
        @SerializedName("nationalBankIdentificationNumber")
        private String nationalbankidentificationnumber;
        /**
         * A primitive int, so this key is always written as a number and is never null.
         */
        @SerializedName("indicatorforUID")
        private int indicatorforuid;
        @SerializedName("adhaarNumber")
        private String adhaarnumber;

        public CardnumberoruidEntity(String nationalbankidentificationnumber, int indicatorforuid, String adhaarnumber) {
            this.nationalbankidentificationnumber = nationalbankidentificationnumber;
            this.indicatorforuid = indicatorforuid;
            this.adhaarnumber = adhaarnumber;
        }

        public String getNationalbankidentificationnumber() {
            return nationalbankidentificationnumber;
        }

        public int getIndicatorforuid() {
            return indicatorforuid;
        }

        public String getAdhaarnumber() {
            return adhaarnumber;
        }
    }

    /**
     * Serialized under captureResponse. Every value is a String, including the fields whose names
     * end in Count, so a count is written as the JSON string "1" rather than the number 1.
     */
    public static class CaptureresponseEntity {
        @SerializedName("sessionKey")
        private String sessionkey;
        @SerializedName("rdsVer")
        private String rdsver;
        @SerializedName("rdsID")
        private String rdsid;
        @SerializedName("qScore")
        private String qscore;
        @SerializedName("pType")
        private String ptype;
        @SerializedName("pCount")
        private String pcount;
        @SerializedName("nmPoints")
        private String nmpoints;
        @SerializedName("mi")
        private String mi;
        @SerializedName("mc")
        private String mc;
        @SerializedName("iCount")
        private String icount;
        @SerializedName("hmac")
        private String hmac;
        @SerializedName("fType")
        private String ftype;
        @SerializedName("fCount")
        private String fcount;
        @SerializedName("errInfo")
        private String errinfo;
        @SerializedName("errCode")
        private String errcode;
        @SerializedName("dpID")
        private String dpid;
        @SerializedName("dc")
        private String dc;
        @SerializedName("ci")
        private String ci;
        /**
         * The keys Piddata and PidDatatype are capitalised, unlike the other keys here, which
         * start lower-case, and they are written exactly as annotated.
         */
        @SerializedName("Piddata")
        private String piddata;
        @SerializedName("PidDatatype")
        private String piddatatype;

        /**
         * Twenty String parameters are assigned by position. The order here, not the parameter
         * names, decides which JSON key each value lands under, so a caller must follow it
         * exactly.
         */
        public CaptureresponseEntity(String sessionkey, String rdsver, String rdsid, String qscore, String ptype, String pcount, String nmpoints, String mi, String mc, String icount, String hmac, String ftype, String fcount, String errinfo, String errcode, String dpid, String dc, String ci, String piddata, String piddatatype) {
            this.sessionkey = sessionkey;
            this.rdsver = rdsver;
            this.rdsid = rdsid;
            this.qscore = qscore;
            this.ptype = ptype;
            this.pcount = pcount;
            this.nmpoints = nmpoints;
            this.mi = mi;
            this.mc = mc;
            this.icount = icount;
            this.hmac = hmac;
            this.ftype = ftype;
            this.fcount = fcount;
            this.errinfo = errinfo;
            this.errcode = errcode;
            this.dpid = dpid;
            this.dc = dc;
            this.ci = ci;
            this.piddata = piddata;
            this.piddatatype = piddatatype;
        }

        public String getSessionkey() {
            return sessionkey;
        }

        public String getRdsver() {
            return rdsver;
        }

        public String getRdsid() {
            return rdsid;
        }

        public String getQscore() {
            return qscore;
        }

        public String getPtype() {
            return ptype;
        }

        public String getPcount() {
            return pcount;
        }

        public String getNmpoints() {
            return nmpoints;
        }

        public String getMi() {
            return mi;
        }

        public String getMc() {
            return mc;
        }

        public String getIcount() {
            return icount;
        }

        public String getHmac() {
            return hmac;
        }

        public String getFtype() {
            return ftype;
        }

        public String getFcount() {
            return fcount;
        }

        public String getErrinfo() {
            return errinfo;
        }

        public String getErrcode() {
            return errcode;
        }

        public String getDpid() {
            return dpid;
        }

        public String getDc() {
            return dc;
        }

        public String getCi() {
            return ci;
        }

        public String getPiddata() {
            return piddata;
        }

        public String getPiddatatype() {
            return piddatatype;
        }
    }
}
