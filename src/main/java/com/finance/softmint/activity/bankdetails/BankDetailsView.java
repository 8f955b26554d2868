/*
 * Callback through which account data reaches the bank details screen.
 */
package com.finance.softmint.activity.bankdetails;

import com.finance.softmint.model.userBankDetails.BankList;

import java.util.ArrayList;

public interface BankDetailsView {

    void showAccountList(ArrayList<BankList> bankDetails);
}
