/*
 * Callback taking a PID data XML string and an error message.
 */
package com.finance.softmint.icici_aeps;

public interface YesBankProtobufResult {
    void setYesBankProtobufResult(String pidDataXML, String errMsg);
}
