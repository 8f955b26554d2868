package com.bridera.epmoney.epmoneylib.request_model;

/** Partner API aeps/balance, aeps/withdrawal and aeps/ministatement: the customer and the captured PID data. */
public class AepsTransactionRequest {
    public String agentCode;
    public String tokenNo;
    public String orderId;
    public String serviceCode;
    public String biller;
    public String mobileNumber;
    public String aadharNumber;
    public String bankName;
    public String iin;
    public String amount;
    public String pidData;
}
