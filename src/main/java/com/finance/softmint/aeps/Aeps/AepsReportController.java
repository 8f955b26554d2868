/*
 * Callback that receives a list of RBLReport entries together with an int size.
 */
package com.finance.softmint.aeps.Aeps;

import com.finance.softmint.aeps.model.AepsReport.RBLReport;
import java.util.ArrayList;

public interface AepsReportController {
    void showAepsReport(ArrayList<RBLReport> reports, int size);
}
