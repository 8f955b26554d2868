/*
 * Mini-statement tab: the same customer details as the balance tab, sent under the
 * AepsBankMiniStatement key instead.
 */
package com.bridera.epmoney.epmoneylib.ui.fragment;

import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckDetailInfo;
import com.bridera.epmoney.epmoneylib.request_model.IciciMiniSatementCheckRequest;

public class ICICIMiniStatementFragment extends AepsFormFragment {
    public ICICIMiniStatementFragment() {
        super("AepsBankMiniStatement");
    }

    @Override
    protected AepsBalanceCheckDetailInfo newInfo() {
        return new IciciMiniSatementCheckRequest();
    }
}
