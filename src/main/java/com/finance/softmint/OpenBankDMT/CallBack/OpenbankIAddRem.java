/*
 * Callback contract that passes a RegisterRemitterResponse back to its caller after registration.
 */
package com.finance.softmint.OpenBankDMT.CallBack;

import com.finance.softmint.OpenBankDMT.Models.RegisterRemitterResponse;

public interface OpenbankIAddRem {
    void showAddRemResponse(RegisterRemitterResponse response);
}
