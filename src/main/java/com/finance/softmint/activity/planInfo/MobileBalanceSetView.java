/*
 * Callback through which an implementer receives a balance as a string.
 */
package com.finance.softmint.activity.planInfo;

public interface MobileBalanceSetView {
    void setBalanceView(String balance);
}
