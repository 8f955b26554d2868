/*
 * doResetRestApi rebuilds the shared PaisaNikalApp.api from the URL that was last set, so
 * doChangeBaseUrl or a base-URL reset must come first for a change to take effect.
 * doCheckAgentAvailability uses whatever api is current. On success the screen reads the stored
 * answer and calls openServiceTransactionScreenFromType, which picks the activity and the request
 * code.
 */
package com.bridera.epmoney.epmoneylib.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;
import com.bridera.epmoney.epmoneylib.baseframework.base.BasePresenter;
import com.bridera.epmoney.epmoneylib.mvp.model.IntermidiateActivityModel;
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse;
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse;
import com.bridera.epmoney.epmoneylib.ui.activity.AepsTransactionActivity;
import com.bridera.epmoney.epmoneylib.ui.activity.FinoTransactionActivity;

/** Checks the host's agent with the partner API, then opens the transaction screen of the service. */
public class IntermidiateActivityPresenterImpl extends BasePresenter<IntermidiateActivityPresenter.IntermidiateActivityView>
        implements IntermidiateActivityPresenter {

    public IntermidiateActivityPresenterImpl(IntermidiateActivityView view) {
        super(view);
    }

    public void doResetRestApi() {
        // Must run after a URL has been set, since restUrl starts null and Retrofit's builder
        // rejects a null base URL.
        PaisaNikalApp.resetRestApi();
    }

    public void doChangeBaseUrl(String environment, String partnerCode) {
        // Appends partnerCode and "/" to the environment's base URL, so a code "P01" gives base +
        // "P01/". The api keeps using the old URL until doResetRestApi runs.
        PaisaNikalApp.changeBaseUrl(environment, partnerCode);
    }

    public void doCheckAgentAvailability() {
        // When offline, nothing is sent and no progress is shown.
        if (!PaisaNikalApp.isConnected()) {
            view.noInternetConnectionAvailable();
            return;
        }
        final IntermidiateActivityModel model = view.doRetriveModel();
        send(PaisaNikalApp.api.checkAgentAvailability(model.agentAvailabilityCheckRequest), new Reply<CheckAgentAvailabilityResponse>() {
            @Override
            public void onBody(CheckAgentAvailabilityResponse body) {
                // Only "300" with DATA present counts as success. Any other code, including "300"
                // without DATA, goes to the screen with the partner's own RESPCODE and RESPMSG.
                if ("300".equals(body.RESPCODE) && body.DATA != null) {
                    model.intermediateActivityDomain.checkAgentAvailabilityResponse = body;
                    view.agentCheckSuccess();
                } else {
                    view.onApiErrorOccured(new PaisaNikalApiResponse(body.RESPCODE, body.RESPMSG));
                }
            }
        });
    }

    @Override
    protected void onFailed(Throwable t) {
        view.noInternetConnectionAvailable();
    }

    /** 18 balance enquiry and 19 withdrawal answer on 105, 17 mini statement on 107, the Fino services 1 to 4 on 106. */
    public void openServiceTransactionScreenFromType(int serviceCode, Bundle data) {
        // For example, serviceCode 3 opens the Fino screen, 12 or 20 gets error "501", 17 opens
        // the AEPS screen with 107, and 18 opens it with 105. data is passed on as extras in each
        // case.
        if (serviceCode >= 1 && serviceCode <= 4) {
            view.getViewActivity().startActivityForResult(new Intent(view.getViewActivity(), FinoTransactionActivity.class).putExtras(data), 106);
            return;
        }
        if (serviceCode < 17 || serviceCode > 19) {
            view.onApiErrorOccured(new PaisaNikalApiResponse("501", "Service not available"));
            return;
        }
        Intent intent = new Intent(view.getViewActivity(), AepsTransactionActivity.class).putExtras(data);
        view.getViewActivity().startActivityForResult(intent, serviceCode == 17 ? 107 : 105);
    }
}
