/*
 * A Gson model of a mini statement reply, made Parcelable so the whole tree can travel in an
 * Intent or Bundle. The top level holds a response text, a message, a code and a DATA object. DATA
 * holds one MapEntityMain with transaction and balance details, and its miniStatement field holds
 * a list of MyArrayListEntity rows, each wrapping a MapEntity with type, narration, amount and
 * date. Gson fills the fields by their SerializedName keys. Each class's Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel carries no field
 * names.
 */
package com.finance.softmint.mini_statement.models.NewResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewMiniStatementResponse implements Parcelable {

    /**
     * Reads two strings, the nested DATA object and an int, mirroring writeToParcel exactly;
     * swapping any two reads would hand the later fields the wrong bytes.
     */
    protected NewMiniStatementResponse(Parcel in) {
        response = in.readString();
        respMsg = in.readString();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored, and a null DATA written earlier comes back as null.
        data = in.readParcelable(DataEntity.class.getClassLoader());
        respCode = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when rebuilding the
     * object, so it must keep this name and type.
     */
    public static final Creator<NewMiniStatementResponse> CREATOR = new Creator<NewMiniStatementResponse>() {
        @Override
        public NewMiniStatementResponse createFromParcel(Parcel in) {
            return new NewMiniStatementResponse(in);
        }

        @Override
        public NewMiniStatementResponse[] newArray(int size) {
            return new NewMiniStatementResponse[size];
        }
    };

    public String getResponse() {
        return response;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public DataEntity getData() {
        return data;
    }

    public int getRespCode() {
        return respCode;
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(response);
        parcel.writeString(respMsg);
        // The flags argument is passed down so the nested objects are written with the same flags.
        parcel.writeParcelable(data, i);
        parcel.writeInt(respCode);
    }

    /**
     * The JSON keys are upper case and SerializedName maps them to these fields, so a field can be
     * renamed freely but changing a key string breaks parsing.
     */
    @SerializedName("RESPONSE")
    private String response;
    @SerializedName("RESP_MSG")
    private String respMsg;
    @SerializedName("DATA")
    private DataEntity data;
    /**
     * The int stays 0 when the key is absent from the JSON, and Gson fails on a value that is not
     * a whole number.
     */
    @SerializedName("RESP_CODE")
    private int respCode;

    /**
     * A wrapper between the top level and MapEntityMain that parcels just that one nested object.
     */
    public static class DataEntity implements Parcelable {
        @SerializedName("map")
        private MapEntityMain map;

        protected DataEntity(Parcel in) {
            map = in.readParcelable(MapEntityMain.class.getClassLoader());
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        public MapEntityMain getMap() {
            return map;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(map, i);
        }
    }

    /**
     * A flat record of one transaction's details. Everything is kept as text except paidAmount and
     * Status, which must be whole numbers in the JSON.
     */
    public static class MapEntityMain implements Parcelable {
        @SerializedName("BalanceIndicatorActual")
        private String balanceindicatoractual;
        @SerializedName("txnDate")
        private String txndate;
        @SerializedName("paidAmount")
        private int paidamount;
        @SerializedName("RetailerTxnId")
        private String retailertxnid;
        @SerializedName("UIDAIAuthenticationCode")
        private String uidaiauthenticationcode;
        @SerializedName("CurrancyCodeLedger")
        private String currancycodeledger;
        @SerializedName("AccountTypeLedger")
        private String accounttypeledger;
        @SerializedName("IIN")
        private String iin;
        @SerializedName("AccountType")
        private String accounttype;
        /**
         * The only field here that is itself Parcelable; it carries the statement rows.
         */
        @SerializedName("miniStatement")
        private MinistatementEntity ministatement;
        @SerializedName("CurrancyCode")
        private String currancycode;
        @SerializedName("STAN")
        private String stan;
        @SerializedName("transactionStatus")
        private String transactionstatus;
        @SerializedName("fpTransactionId")
        private String fptransactionid;
        @SerializedName("BalanceAmount")
        private String balanceamount;
        @SerializedName("ResponseCode")
        private String responsecode;
        @SerializedName("Status")
        private int status;
        @SerializedName("BalanceType")
        private String balancetype;
        @SerializedName("TerminalId")
        private String terminalid;
        @SerializedName("CurrancyCodeActual")
        private String currancycodeactual;
        @SerializedName("AccountTypeActual")
        private String accounttypeactual;
        @SerializedName("RRN")
        private String rrn;
        @SerializedName("TxnAmount")
        private String txnamount;
        @SerializedName("bankName")
        private String bankname;
        @SerializedName("BalanceTypeActual")
        private String balancetypeactual;
        @SerializedName("txnCharge")
        private String txncharge;
        @SerializedName("BalanceIndicatorLedger")
        private String balanceindicatorledger;
        @SerializedName("BalanceIndicator")
        private String balanceindicator;
        @SerializedName("Aadhar")
        private String aadhar;
        @SerializedName("BalanceTypeLedger")
        private String balancetypeledger;
        @SerializedName("BalanceAmountActual")
        private String balanceamountactual;
        @SerializedName("BalanceAmountLedger")
        private String balanceamountledger;

        /**
         * Reads the 32 fields in declaration order: 29 strings, the ints at third and seventeenth
         * place, and the nested statement at tenth. writeToParcel writes the same sequence, so a
         * new field must be added at the same position in both.
         */
        protected MapEntityMain(Parcel in) {
            balanceindicatoractual = in.readString();
            txndate = in.readString();
            paidamount = in.readInt();
            retailertxnid = in.readString();
            uidaiauthenticationcode = in.readString();
            currancycodeledger = in.readString();
            accounttypeledger = in.readString();
            iin = in.readString();
            accounttype = in.readString();
            // The nested object is read inline between strings, so its own reads must consume
            // exactly what its writeToParcel wrote.
            ministatement = in.readParcelable(MinistatementEntity.class.getClassLoader());
            currancycode = in.readString();
            stan = in.readString();
            transactionstatus = in.readString();
            fptransactionid = in.readString();
            balanceamount = in.readString();
            responsecode = in.readString();
            status = in.readInt();
            balancetype = in.readString();
            terminalid = in.readString();
            currancycodeactual = in.readString();
            accounttypeactual = in.readString();
            rrn = in.readString();
            txnamount = in.readString();
            bankname = in.readString();
            balancetypeactual = in.readString();
            txncharge = in.readString();
            balanceindicatorledger = in.readString();
            balanceindicator = in.readString();
            aadhar = in.readString();
            balancetypeledger = in.readString();
            balanceamountactual = in.readString();
            balanceamountledger = in.readString();
        }

        public static final Creator<MapEntityMain> CREATOR = new Creator<MapEntityMain>() {
            @Override
            public MapEntityMain createFromParcel(Parcel in) {
                return new MapEntityMain(in);
            }

            @Override
            public MapEntityMain[] newArray(int size) {
                return new MapEntityMain[size];
            }
        };

        /**
         * None of the getters below copies or converts, so a key missing from the JSON reads as
         * null for text and 0 for the two ints.
         */
        public String getBalanceindicatoractual() {
            return balanceindicatoractual;
        }

        public String getTxndate() {
            return txndate;
        }

        public int getPaidamount() {
            return paidamount;
        }

        public String getRetailertxnid() {
            return retailertxnid;
        }

        public String getUidaiauthenticationcode() {
            return uidaiauthenticationcode;
        }

        public String getCurrancycodeledger() {
            return currancycodeledger;
        }

        public String getAccounttypeledger() {
            return accounttypeledger;
        }

        public String getIin() {
            return iin;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public MinistatementEntity getMinistatement() {
            return ministatement;
        }

        public String getCurrancycode() {
            return currancycode;
        }

        public String getStan() {
            return stan;
        }

        public String getTransactionstatus() {
            return transactionstatus;
        }

        public String getFptransactionid() {
            return fptransactionid;
        }

        public String getBalanceamount() {
            return balanceamount;
        }

        public String getResponsecode() {
            return responsecode;
        }

        public int getStatus() {
            return status;
        }

        public String getBalancetype() {
            return balancetype;
        }

        public String getTerminalid() {
            return terminalid;
        }

        public String getCurrancycodeactual() {
            return currancycodeactual;
        }

        public String getAccounttypeactual() {
            return accounttypeactual;
        }

        public String getRrn() {
            return rrn;
        }

        public String getTxnamount() {
            return txnamount;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBalancetypeactual() {
            return balancetypeactual;
        }

        public String getTxncharge() {
            return txncharge;
        }

        public String getBalanceindicatorledger() {
            return balanceindicatorledger;
        }

        public String getBalanceindicator() {
            return balanceindicator;
        }

        public String getAadhar() {
            return aadhar;
        }

        public String getBalancetypeledger() {
            return balancetypeledger;
        }

        public String getBalanceamountactual() {
            return balanceamountactual;
        }

        public String getBalanceamountledger() {
            return balanceamountledger;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the contract for the Parcel constructor above; an int written where
         * a string is read there would shift every following field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(balanceindicatoractual);
            parcel.writeString(txndate);
            parcel.writeInt(paidamount);
            parcel.writeString(retailertxnid);
            parcel.writeString(uidaiauthenticationcode);
            parcel.writeString(currancycodeledger);
            parcel.writeString(accounttypeledger);
            parcel.writeString(iin);
            parcel.writeString(accounttype);
            parcel.writeParcelable(ministatement, i);
            parcel.writeString(currancycode);
            parcel.writeString(stan);
            parcel.writeString(transactionstatus);
            parcel.writeString(fptransactionid);
            parcel.writeString(balanceamount);
            parcel.writeString(responsecode);
            parcel.writeInt(status);
            parcel.writeString(balancetype);
            parcel.writeString(terminalid);
            parcel.writeString(currancycodeactual);
            parcel.writeString(accounttypeactual);
            parcel.writeString(rrn);
            parcel.writeString(txnamount);
            parcel.writeString(bankname);
            parcel.writeString(balancetypeactual);
            parcel.writeString(txncharge);
            parcel.writeString(balanceindicatorledger);
            parcel.writeString(balanceindicator);
            parcel.writeString(aadhar);
            parcel.writeString(balancetypeledger);
            parcel.writeString(balanceamountactual);
            parcel.writeString(balanceamountledger);
        }
    }

    /**
     * Holds the statement rows parsed from the myArrayList JSON array.
     */
    public static class MinistatementEntity implements Parcelable {
        @SerializedName("myArrayList")
        private List<MyArrayListEntity> myarraylist;

        protected MinistatementEntity(Parcel in) {
            // createTypedArrayList pairs with writeTypedList. It reads a count and then builds
            // each element with the element CREATOR, so no class loader is needed, and a list
            // written as null comes back as null.
            myarraylist = in.createTypedArrayList(MyArrayListEntity.CREATOR);
        }

        public static final Creator<MinistatementEntity> CREATOR = new Creator<MinistatementEntity>() {
            @Override
            public MinistatementEntity createFromParcel(Parcel in) {
                return new MinistatementEntity(in);
            }

            @Override
            public MinistatementEntity[] newArray(int size) {
                return new MinistatementEntity[size];
            }
        };

        /**
         * Returns the stored list itself, so changes a caller makes to it change this object.
         */
        public List<MyArrayListEntity> getMyarraylist() {
            return myarraylist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeTypedList writes each element through its own writeToParcel without a class
            // name, which is why the reading side passes MyArrayListEntity.CREATOR.
            parcel.writeTypedList(myarraylist);
        }
    }

    /**
     * One statement row. The JSON nests its values under a "map" key, so readers call getMap()
     * before any field getter.
     */
    public static class MyArrayListEntity implements Parcelable {
        @SerializedName("map")
        private MapEntity map;

        protected MyArrayListEntity(Parcel in) {
            map = in.readParcelable(MapEntity.class.getClassLoader());
        }

        public static final Creator<MyArrayListEntity> CREATOR = new Creator<MyArrayListEntity>() {
            @Override
            public MyArrayListEntity createFromParcel(Parcel in) {
                return new MyArrayListEntity(in);
            }

            @Override
            public MyArrayListEntity[] newArray(int size) {
                return new MyArrayListEntity[size];
            }
        };

        public MapEntity getMap() {
            return map;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(map, i);
        }
    }

    /**
     * The fields of a single statement row, all kept as text. The list adapter shows amount and
     * txnType together, compares txnType with "Dr" and parses date as dd/MM/yyyy.
     */
    public static class MapEntity implements Parcelable {
        @SerializedName("txnType")
        private String txntype;
        @SerializedName("narration")
        private String narration;
        /**
         * Amount stays as the raw JSON text, so it is shown without rounding or number formatting.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("date")
        private String date;

        /**
         * Reads the four strings in the order writeToParcel writes them: type, narration, amount,
         * date.
         */
        protected MapEntity(Parcel in) {
            txntype = in.readString();
            narration = in.readString();
            amount = in.readString();
            date = in.readString();
        }

        public static final Creator<MapEntity> CREATOR = new Creator<MapEntity>() {
            @Override
            public MapEntity createFromParcel(Parcel in) {
                return new MapEntity(in);
            }

            @Override
            public MapEntity[] newArray(int size) {
                return new MapEntity[size];
            }
        };

        public String getTxntype() {
            return txntype;
        }

        public String getNarration() {
            return narration;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must stay in step with the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(txntype);
            parcel.writeString(narration);
            parcel.writeString(amount);
            parcel.writeString(date);
        }
    }
}
