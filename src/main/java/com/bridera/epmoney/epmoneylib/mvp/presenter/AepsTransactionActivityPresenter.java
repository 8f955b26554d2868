/*
 * Defines the contract of the transaction tabs screen, whose view only has to hand its model to
 * the presenter.
 */
package com.bridera.epmoney.epmoneylib.mvp.presenter;

import com.bridera.epmoney.epmoneylib.baseframework.base.BaseView;
import com.bridera.epmoney.epmoneylib.mvp.model.AepsTransactionActivityModel;

public interface AepsTransactionActivityPresenter {
    interface AepsTransactionActivityView extends BaseView {
        AepsTransactionActivityModel doRetriveModel();
    }
}
