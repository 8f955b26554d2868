package com.bridera.epmoney.epmoneylib.request_model;

/** The customer as the form took it: mobile number, Aadhaar number and bank. */
public class AepsBalanceCheckDetailInfo {
    public String mobileNumber;
    public String aadharNumber;
    public Bank bank;
}
