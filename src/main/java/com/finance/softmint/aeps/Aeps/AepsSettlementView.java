/*
 * Callback that receives a ResponseMain for settlement setup.
 */
package com.finance.softmint.aeps.Aeps;

import com.finance.softmint.aeps.model.ResponseMain;

public interface AepsSettlementView {
    void initAepsSettlement(ResponseMain responseMain);
}
