/*
 * Plain object tree for PID data. PIDDataObject wraps a PidData, which holds Data, Skey, an Hmac
 * string, DeviceInfo and Resp, and DeviceInfo holds an Additional_info. Every nested type is a
 * non-static inner class, so creating one in Java needs an enclosing PIDDataObject instance, as in
 * outer.new PidData(). Nothing is parsed or checked here: leaf values are Strings that stay null
 * until set.
 */
package com.finance.softmint.icici_aeps.models;

import java.util.ArrayList;

public class PIDDataObject {
    /**
     * Null until setPidData is called; getPidData does not create one on demand.
     */
    PidData  PidDataObject ;

    public PidData getPidData ()
    {
        return PidDataObject;
    }

    public void setPidData (PidData pidData)
    {
        this.PidDataObject = pidData;
    }

    public class PidData
    {
        /**
         * These object fields are package-private, while Hmac is private, so code in this package
         * can read the objects directly or through the getters.
         */
        Data DataObject ;

        Skey SkeyObject;

        private String Hmac;

        DeviceInfo DeviceInfoObject;

        /**
         * Read and written through getResp and setResp like the other children; no default
         * instance is created.
         */
        Resp RespObject ;

        public Resp getResp ()
        {
            return RespObject;
        }

        public void setResp (Resp resp)
        {
            this.RespObject = resp;
        }



        public Data getData ()
        {
            return DataObject;
        }

        public void setData (Data Data)
        {
            this.DataObject = Data;
        }

        public Skey getSkey ()
        {
            return SkeyObject;
        }

        public void setSkey (Skey skey)
        {
            this.SkeyObject = skey;
        }

        public String getHmac ()
        {
            return Hmac;
        }

        public void setHmac (String Hmac)
        {
            this.Hmac = Hmac;
        }

        public DeviceInfo getDeviceInfo ()
        {
            return DeviceInfoObject;
        }

        public void setDeviceInfo (DeviceInfo deviceInfo)
        {
            this.DeviceInfoObject = deviceInfo;
        }


    }

    public class DeviceInfo
    {
        /**
         * Every DeviceInfo value is stored as given, with a getter and setter each, and stays null
         * until set.
         */
        private String _rdsVer;

        private String _dpId;

        private String _mc;

        private String _dc;

        private String _mi;

        private String _rdsId;

        /**
         * The only non-String child of DeviceInfo; it is null unless setAdditional_info is called,
         * even though Additional_info's own constructor pre-fills its list.
         */
        Additional_info Additional_infoObject;

        public Additional_info getAdditional_info ()
        {
            return Additional_infoObject;
        }

        public void setAdditional_info (Additional_info additional_info)
        {
            this.Additional_infoObject = additional_info;
        }

        public String get_rdsVer ()
        {
            return _rdsVer;
        }

        public void set_rdsVer (String _rdsVer)
        {
            this._rdsVer = _rdsVer;
        }

        public String get_dpId ()
        {
            return _dpId;
        }

        public void set_dpId (String _dpId)
        {
            this._dpId = _dpId;
        }

        public String get_mc ()
        {
            return _mc;
        }

        public void set_mc (String _mc)
        {
            this._mc = _mc;
        }


        public String get_dc ()
        {
            return _dc;
        }

        public void set_dc (String _dc)
        {
            this._dc = _dc;
        }

        public String get_mi ()
        {
            return _mi;
        }

        public void set_mi (String _mi)
        {
            this._mi = _mi;
        }

        public String get_rdsId ()
        {
            return _rdsId;
        }

        public void set_rdsId (String _rdsId)
        {
            this._rdsId = _rdsId;
        }
    }

    public class Skey
    {
        /**
         * Data has the same shape, a __text string paired with one attribute string.
         */
        private String __text;

        private String _ci;

        public String get__text ()
        {
            return __text;
        }

        public void set__text (String __text)
        {
            this.__text = __text;
        }

        public String get_ci ()
        {
            return _ci;
        }

        public void set_ci (String _ci)
        {
            this._ci = _ci;
        }
    }

    public class Resp
    {
            /**
             * Counts and scores are kept as Strings, so a caller comparing a score numerically
             * must parse it first, for example with Integer.parseInt, which throws on null or on
             * non-numeric text.
             */
            private String _errCode;

            private String _iType;

            private String _qScore;


            private String _pCount;

            private String _pType;


            private String _fType;

            private String _iCount;

            private String _fCount;

        private String _nmPoints;




        public String get_errCode ()
        {
            return _errCode;
        }

        public void set_errCode (String _errCode)
        {
            this._errCode = _errCode;
        }

        public String get_iType ()
        {
            return _iType;
        }

        public void set_iType (String _iType)
        {
            this._iType = _iType;
        }

        public String get_qScore ()
        {
            return _qScore;
        }

        public void set_qScore (String _qScore)
        {
            this._qScore = _qScore;
        }

        public String get_pCount ()
        {
            return _pCount;
        }

        public void set_pCount (String _pCount)
        {
            this._pCount = _pCount;
        }

        public String get_pType ()
        {
            return _pType;
        }

        public void set_pType (String _pType)
        {
            this._pType = _pType;
        }

        public String get_fType ()
        {
            return _fType;
        }

        public void set_fType (String _fType)
        {
            this._fType = _fType;
        }

        public String get_iCount ()
        {
            return _iCount;
        }

        public void set_iCount (String _iCount)
        {
            this._iCount = _iCount;
        }

        public String get_fCount ()
        {
            return _fCount;
        }

        public void set_fCount (String _fCount)
        {
            this._fCount = _fCount;
        }

        public String get_nmPoints ()
        {
            return _nmPoints;
        }

        public void set_nmPoints (String _nmPoints)
        {
            this._nmPoints = _nmPoints;
        }


    }

    public class Additional_info
    {
        /**
         * Has no getter or setter, so only code in this package can reach the list.
         */
        ArrayList<Object> Param;

        public Additional_info()
        {
            // Any Additional_info built through this constructor starts with an empty, non-null
            // list.
            Param = new ArrayList<Object>();
        }
    }

        /**
         * Also an inner class of PIDDataObject despite the deeper indent, so it needs an enclosing
         * instance like the others.
         */
        public class Data
        {
            private String __text;

            private String _type;

            public String get__text ()
            {
                return __text;
            }

            public void set__text (String __text)
            {
                this.__text = __text;
            }

            public String get_type ()
            {
                return _type;
            }

            public void set_type (String _type)
            {
                this._type = _type;
            }
        }


}
