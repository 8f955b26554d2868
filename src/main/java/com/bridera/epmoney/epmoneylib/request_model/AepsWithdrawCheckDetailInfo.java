/*
 * Balance-check customer details plus the amount to withdraw, as text.
 */
package com.bridera.epmoney.epmoneylib.request_model;

public class AepsWithdrawCheckDetailInfo extends AepsBalanceCheckDetailInfo {
    public String amount;
}
