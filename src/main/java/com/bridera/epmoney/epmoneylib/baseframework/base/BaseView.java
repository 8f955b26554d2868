/*
 * Lists the callbacks a presenter uses to drive its screen: progress, messages, network state and
 * API errors, plus the activity it needs for intents and permissions.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base;

import androidx.appcompat.app.AppCompatActivity;

import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse;

/** What every presenter asks of its screen. */
public interface BaseView {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void showSnackBar(String message);

    void showToast(String message);

    void onNetworkStateChange(boolean isConnect);

    void onApiErrorOccured(PaisaNikalApiResponse apiErrorResponse);

    AppCompatActivity getViewActivity();
}
