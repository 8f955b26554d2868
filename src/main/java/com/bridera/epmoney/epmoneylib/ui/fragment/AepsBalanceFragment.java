/*
 * Balance tab: the plain customer details go to the fingerprint screen under the
 * AepsBalanceCheckDetailInfo key.
 */
package com.bridera.epmoney.epmoneylib.ui.fragment;

import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckDetailInfo;

public class AepsBalanceFragment extends AepsFormFragment {
    public AepsBalanceFragment() {
        super("AepsBalanceCheckDetailInfo");
    }

    @Override
    protected AepsBalanceCheckDetailInfo newInfo() {
        return new AepsBalanceCheckDetailInfo();
    }
}
