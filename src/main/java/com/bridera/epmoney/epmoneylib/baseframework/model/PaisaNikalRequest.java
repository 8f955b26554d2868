package com.bridera.epmoney.epmoneylib.baseframework.model;

/** The host's transaction: serviceCode "17" mini statement, "18" balance enquiry, "19" cash withdrawal; "1" to "4" the Fino services. */
public class PaisaNikalRequest extends JsonParcelable {
    public static final Creator<PaisaNikalRequest> CREATOR = new Creator<>(PaisaNikalRequest.class);

    public String mobileNumber = "";
    public String serviceCode = "";
    public String amount;
    public String checkSum;
    public String orderId;
    public String timeStemp;
    public String token;
    public Boolean disableTransactionReceipt;
}
