/*
 * Callback that receives two refreshed balances, wallet and panWallet, together.
 */
package com.finance.softmint.activity.service;

public interface ViewUpdatedBalance {
    void showUpdatedBalance(double wallet, double panWallet);
}
