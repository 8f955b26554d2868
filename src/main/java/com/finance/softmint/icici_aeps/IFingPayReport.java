/*
 * Callback that delivers a list of FingeraepsReport rows together with one of the type codes
 * below.
 */
package com.finance.softmint.icici_aeps;

import com.finance.softmint.icici_aeps.models.reportResponse.FingeraepsReport;

import java.util.ArrayList;

public interface IFingPayReport {

    /**
     * Values passed as the type argument of showfingPayReport.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_BALANCEINQUARY = 1;
    public static final int TYPE_WITHDRAWAL = 2;
    public static final int TYPE_DEPOSIT = 3;


    void showfingPayReport(ArrayList<FingeraepsReport> reportArrayList, int type);
}
