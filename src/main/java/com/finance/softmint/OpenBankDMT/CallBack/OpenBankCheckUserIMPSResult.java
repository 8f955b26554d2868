/*
 * Callback contract that delivers the CheckRemitterResponse produced by a remitter lookup.
 */
package com.finance.softmint.OpenBankDMT.CallBack;

import com.finance.softmint.OpenBankDMT.Models.CheckRemitterResponse;

public interface OpenBankCheckUserIMPSResult {
    void checkUserResult(CheckRemitterResponse checkUser);
}
