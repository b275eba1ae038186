/*
 * Turns a bind-phone request result into calls on the BindPhonePresenter listener. On success it
 * takes out the nested "data" object, and on failure it passes only the error message text. The
 * listener is looked up when the result arrives, and nothing happens when none is set.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONException;
import org.json.JSONObject;

public final class BindPhoneCallback implements com.torrora.android.sdk.network.RequestCallback {
    public final BindPhonePresenter presenter;

    public BindPhoneCallback(BindPhonePresenter bindPhonePresenter) {
        this.presenter = bindPhonePresenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        BindPhonePresenter.Listener view = this.presenter.value;
        if (view != null) {
            JSONObject data;
            try {
                // getJSONObject throws when "data" is missing or is not an object. The exception
                // is rethrown unchecked, so onBindPhoneSuccess is skipped and the error escapes
                // onSuccess.
                data = json.getJSONObject("data");
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            view.onBindPhoneSuccess(data);
        }
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        BindPhonePresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onBindPhoneFailed(error.getMessage());
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
