/*
 * Models a micro ATM report response as Gson reads it: a status string, a list of transaction
 * entries under "microReport", and a "nextPage" value. Both the response and each nested entry are
 * Parcelable, so they can travel between Android components. The outer parcel holds the status,
 * then the entries as a typed list built through the entry CREATOR, then nextPage. Each class's
 * parcel constructor reads fields in exactly the order its writeToParcel writes them.
 */
package com.finance.softmint.micro_atm.models.matm_report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MicroReportResponse implements Parcelable {

  @SerializedName("status")
  private String status;

  /**
   * Gson fills this from the "microReport" array, so the Java field name and the JSON key differ
   * only in case.
   */
  @SerializedName("microReport")
  private ArrayList<MicroreportEntity> microreport;

  /**
   * Kept as an opaque string. The paging code that uses it decides what it means.
   */
  @SerializedName("nextPage")
  private String nextpage;

  /**
   * The reads must mirror writeToParcel field by field. Reordering either side would shift every
   * later value into the wrong field.
   */
  protected MicroReportResponse(Parcel in) {
    status = in.readString();
    // Rebuilds each entry through MicroreportEntity.CREATOR. This pairs with writeTypedList in
    // writeToParcel, which also writes a null list, so a missing list survives the round trip.
    microreport = in.createTypedArrayList(MicroreportEntity.CREATOR);
    nextpage = in.readString();
  }

  /**
   * Android uses this to recreate the response from a Parcel, for example when it is passed as an
   * Intent extra.
   */
  public static final Creator<MicroReportResponse> CREATOR = new Creator<MicroReportResponse>() {
    @Override
    public MicroReportResponse createFromParcel(Parcel in) {
      return new MicroReportResponse(in);
    }

    @Override
    public MicroReportResponse[] newArray(int size) {
      return new MicroReportResponse[size];
    }
  };

  public String getStatus() {
    return status;
  }

  public ArrayList<MicroreportEntity> getMicroreport() {
    return microreport;
  }

  public String getNextpage() {
    return nextpage;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(status);
    dest.writeTypedList(microreport);
    dest.writeString(nextpage);
  }

  @Override
  public int describeContents() {
    // Zero because nothing parcelled here holds a file descriptor.
    return 0;
  }

  /**
   * One transaction row of the report. It is Parcelable so a single row can be handed to another
   * screen on its own.
   */
  public static class MicroreportEntity implements Parcelable {

    @SerializedName("remarks")
    private String remarks;
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;
    /**
     * The balance and the amount are ints, so Gson accepts only whole-number JSON values for them.
     */
    @SerializedName("balanceAmount")
    private int balanceamount;
    @SerializedName("amount")
    private int amount;
    @SerializedName("username")
    private String username;
    @SerializedName("referenceno")
    private String referenceno;
    @SerializedName("rrn")
    private String rrn;
    @SerializedName("cardtype")
    private String cardtype;
    @SerializedName("bankName")
    private String bankname;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;
    @SerializedName("cardno")
    private String cardno;
    /**
     * The row id is the last field written to and read from the parcel.
     */
    @SerializedName("id")
    private int id;

    /**
     * Strings and ints are read in the same sequence writeToParcel writes them: remarks through
     * cardno as strings, with balance and amount as ints after type, then id last.
     */
    protected MicroreportEntity(Parcel in) {
      remarks = in.readString();
      status = in.readString();
      type = in.readString();
      balanceamount = in.readInt();
      amount = in.readInt();
      username = in.readString();
      referenceno = in.readString();
      rrn = in.readString();
      cardtype = in.readString();
      bankname = in.readString();
      time = in.readString();
      date = in.readString();
      cardno = in.readString();
      id = in.readInt();
    }

    /**
     * The outer response's createTypedArrayList uses this creator to rebuild each entry.
     */
    public static final Creator<MicroreportEntity> CREATOR = new Creator<MicroreportEntity>() {
      @Override
      public MicroreportEntity createFromParcel(Parcel in) {
        return new MicroreportEntity(in);
      }

      @Override
      public MicroreportEntity[] newArray(int size) {
        return new MicroreportEntity[size];
      }
    };

    public String getRemarks() {
      return remarks;
    }

    public String getStatus() {
      return status;
    }

    public String getType() {
      return type;
    }

    public int getBalanceamount() {
      return balanceamount;
    }

    public int getAmount() {
      return amount;
    }

    public String getUsername() {
      return username;
    }

    public String getReferenceno() {
      return referenceno;
    }

    public String getRrn() {
      return rrn;
    }

    public String getCardtype() {
      return cardtype;
    }

    public String getBankname() {
      return bankname;
    }

    public String getTime() {
      return time;
    }

    public String getDate() {
      return date;
    }

    public String getCardno() {
      return cardno;
    }

    public int getId() {
      return id;
    }

    /**
     * The write order here is the contract the parcel constructor depends on. Adding a field means
     * inserting it at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(remarks);
      dest.writeString(status);
      dest.writeString(type);
      dest.writeInt(balanceamount);
      dest.writeInt(amount);
      dest.writeString(username);
      dest.writeString(referenceno);
      dest.writeString(rrn);
      dest.writeString(cardtype);
      dest.writeString(bankname);
      dest.writeString(time);
      dest.writeString(date);
      dest.writeString(cardno);
      dest.writeInt(id);
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }
}
