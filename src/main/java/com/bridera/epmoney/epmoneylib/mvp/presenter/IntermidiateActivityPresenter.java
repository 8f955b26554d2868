package com.bridera.epmoney.epmoneylib.mvp.presenter;

import com.bridera.epmoney.epmoneylib.baseframework.base.BaseView;
import com.bridera.epmoney.epmoneylib.mvp.model.IntermidiateActivityModel;

public interface IntermidiateActivityPresenter {
    interface IntermidiateActivityView extends BaseView {
        IntermidiateActivityModel doRetriveModel();

        void agentCheckSuccess();

        void noInternetConnectionAvailable();
    }
}
