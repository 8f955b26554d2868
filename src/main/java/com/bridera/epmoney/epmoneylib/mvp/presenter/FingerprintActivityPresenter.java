/*
 * Defines the contract of the fingerprint screen. The presenter stores each reply in the model
 * from doRetriveModel, then calls one of the three success callbacks.
 */
package com.bridera.epmoney.epmoneylib.mvp.presenter;

import com.bridera.epmoney.epmoneylib.baseframework.base.BaseView;
import com.bridera.epmoney.epmoneylib.mvp.model.FingerprintScanActivityModel;

public interface FingerprintActivityPresenter {
    interface FingerprintActivityView extends BaseView {
        FingerprintScanActivityModel doRetriveModel();

        void balnceCheckSuccess();

        void cashWithdrawalSuccess();

        void onMiniStatementResponse();
    }
}
