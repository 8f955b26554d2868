/*
 * Callback receiving a list of AEPSBankList entries, the same shape as AepsBanklistView.
 */
package com.finance.softmint.aeps.Aeps;

import com.finance.softmint.aeps.model.AEPSBankList;
import java.util.ArrayList;

public interface AepsView {
    void setAepsBankList(ArrayList<AEPSBankList> bankLists);
}
