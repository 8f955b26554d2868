/*
 * Base of the screen presenters. The send method shows progress, enqueues one partner API call,
 * and on a reply either hands a non-null body to the caller's Reply or turns an HTTP error or a
 * transport failure into a PaisaNikalApiResponse for the screen. The registered flag is set by
 * registerBus and cleared by unRegisterBus, and both callbacks check it.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base;

import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the partner API calls of a screen. Replies reach the screen only between registerBus and
 * unRegisterBus, so a closed screen gets none.
 */
public class BasePresenter<V extends BaseView> {
    protected final V view;
    /**
     * Holds only the most recent call passed to send, so a subclass can cancel it.
     */
    protected Call<?> call;
    private boolean registered;

    public interface Reply<T> {
        void onBody(T body);
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    public void registerBus() {
        registered = true;
    }

    public void unRegisterBus() {
        registered = false;
    }

    protected <T> void send(Call<T> call, final Reply<T> reply) {
        this.call = call;
        view.showProgress();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Returns before hideProgress, so nothing touches the view once the presenter is
                // unregistered.
                if (!registered) {
                    return;
                }
                view.hideProgress();
                if (response.body() != null) {
                    reply.onBody(response.body());
                } else {
                    // Retrofit gives a null body for non-2xx replies, so a 404 reaches the screen
                    // as code "404" with the HTTP message.
                    view.onApiErrorOccured(new PaisaNikalApiResponse(String.valueOf(response.code()), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (!registered) {
                    return;
                }
                view.hideProgress();
                onFailed(t);
            }
        });
    }

    /**
     * Reports transport failures as code "500", and String.valueOf turns a null message into
     * "null". Subclasses may override this.
     */
    protected void onFailed(Throwable t) {
        view.onApiErrorOccured(new PaisaNikalApiResponse("500", String.valueOf(t.getMessage())));
    }
}
