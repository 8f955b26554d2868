/*
 * Callback that receives settlement records as a list of PojoSettlement objects.
 */
package com.finance.softmint.aeps.Aeps;

import com.finance.softmint.aeps.model.PojoSettlement;
import java.util.ArrayList;

public interface AepsSettlementReportView {
    void viewSettlementReport(ArrayList<PojoSettlement> settlements);
}
