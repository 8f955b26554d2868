/*
 * Gson model tree for a JSON object whose top-level "PidData" key holds one capture result: a
 * response block with an error code and counts, device details with a list of name/value
 * parameters, a session key, the Hmac string and a typed data payload. Gson fills the private
 * fields by reflection from the @SerializedName keys, so the classes expose only getters and
 * nothing in them changes values after parsing. Callers walk down from getPiddata() through the
 * nested getters, and any key missing from the JSON leaves its object or string field null and its
 * int field 0.
 */
package com.finance.softmint.icici_aeps.models.demo_32;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FingurePrintData {

    /**
     * The JSON key is capitalised "PidData" while the field is not; the annotation decides the
     * match, so renaming the field is harmless but changing the string stops it from being filled.
     */
    @SerializedName("PidData")
    private PiddataEntity piddata;

    public PiddataEntity getPiddata() {
        return piddata;
    }


    /**
     * Static nested class, so Gson can create it without an enclosing FingurePrintData instance;
     * each of its five fields maps to one capitalised key.
     */
    public static class PiddataEntity {

        @SerializedName("Resp")
        private RespEntity resp;
        @SerializedName("DeviceInfo")
        private DeviceinfoEntity deviceinfo;
        @SerializedName("Skey")
        private SkeyEntity skey;
        @SerializedName("Hmac")
        private String hmac;
        @SerializedName("Data")
        private DataEntity data;

        public RespEntity getResp() {
            return resp;
        }

        public String getHmac() {
            return hmac;
        }

        public SkeyEntity getSkey() {
            return skey;
        }

        public DataEntity getData() {
            return data;
        }

        public DeviceinfoEntity getDeviceinfo() {
            return deviceinfo;
        }
    }

    /**
     * Apart from pType, every value here is a primitive int, so a key absent from the JSON reads
     * as 0 and cannot be told apart from an explicit 0.
     */
    public static class RespEntity {

        @SerializedName("errCode")
        private int errcode;
        @SerializedName("fCount")
        private int fcount;
        @SerializedName("fType")
        private int ftype;
        @SerializedName("iCount")
        private int icount;
        @SerializedName("iType")
        private int itype;
        @SerializedName("pCount")
        private int pcount;
        @SerializedName("pType")
        private String ptype;
        @SerializedName("nmPoints")
        private int nmpoints;
        @SerializedName("qScore")
        private int qscore;

        public int getQscore() {
            return qscore;
        }

        public String getPtype() {
            return ptype;
        }

        public int getPcount() {
            return pcount;
        }

        public int getNmpoints() {
            return nmpoints;
        }

        public int getItype() {
            return itype;
        }

        public int getIcount() {
            return icount;
        }

        public int getFtype() {
            return ftype;
        }

        public int getFcount() {
            return fcount;
        }

        public int getErrcode() {
            return errcode;
        }
    }

    public static class DeviceinfoEntity {

        @SerializedName("dpId")
        private String dpid;
        @SerializedName("rdsId")
        private String rdsid;
        @SerializedName("rdsVer")
        private String rdsver;
        @SerializedName("mi")
        private String mi;
        @SerializedName("mc")
        private String mc;
        @SerializedName("dc")
        private String dc;
        /**
         * This key uses snake_case unlike its siblings, so the exact string must be kept when the
         * format is matched.
         */
        @SerializedName("additional_info")
        private AdditionalInfoEntity additionalInfo;

        public AdditionalInfoEntity getAdditionalInfo() {
            return additionalInfo;
        }

        public String getRdsver() {
            return rdsver;
        }

        public String getRdsid() {
            return rdsid;
        }

        public String getMi() {
            return mi;
        }

        public String getMc() {
            return mc;
        }

        public String getDpid() {
            return dpid;
        }

        public String getDc() {
            return dc;
        }
    }

    public static class AdditionalInfoEntity {
        /**
         * When "Param" is absent this list stays null rather than empty, so callers iterating it
         * need a null check.
         */
        @SerializedName("Param")
        private List<ParamEntity> param;

        public List<ParamEntity> getParam() {
            return param;
        }
    }

    public static class ParamEntity {

        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public static class SkeyEntity {

        /**
         * An absent "ci" key leaves 0 here, because the field is a primitive int.
         */
        @SerializedName("ci")
        private int ci;
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public int getCi() {
            return ci;
        }
    }

    public static class DataEntity {

        @SerializedName("type")
        private String type;
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
