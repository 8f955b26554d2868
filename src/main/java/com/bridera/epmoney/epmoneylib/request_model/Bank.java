package com.bridera.epmoney.epmoneylib.request_model;

/** The customer's bank, by its IIN. */
public class Bank {
    public String bankName;
    public String iin;
}
