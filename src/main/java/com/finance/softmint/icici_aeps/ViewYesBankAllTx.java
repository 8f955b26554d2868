/*
 * Callback for results of several steps. Each passes the raw response text and an int type, and
 * the transaction success callback also passes a parsed YesBankResponse.
 */
package com.finance.softmint.icici_aeps;

import com.finance.softmint.aeps.model.yesbank.YesBankResponse;

public interface ViewYesBankAllTx {

    void showRdDataHashGenerationSuccess(String response, int type);

    void showRegisterUserSuccess(String response, int type);

    void showSearchUserSuccess(String response, int type);

    void showYesBankTxSuccess(String response, int type, YesBankResponse yesBankResponse);

    void showYesBankTxFailure(String response, int type);
}
