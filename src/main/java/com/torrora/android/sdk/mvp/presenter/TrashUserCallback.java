/*
 * Carries an account deletion result to the presenter's current view: success calls
 * trashAccountSuccess, and failure passes the error's message to trashAccountFail. When the
 * presenter holds no view, the result is dropped.
 */
package com.torrora.android.sdk.mvp.presenter;

import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.presenter.account.TrashAccountPresenter;

/** Result of /v1/auth/cUserTrash and /v1/auth/rmUser for the account deletion page. */
public final class TrashUserCallback implements RequestCallback {
    public final TrashAccountPresenter presenter;

    public TrashUserCallback(TrashAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The view is read when the answer arrives, not at construction, so a page closed before
        // then gets nothing.
        TrashAccountPresenter.View view = presenter.value;
        if (view != null) {
            view.trashAccountSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        TrashAccountPresenter.View view = presenter.value;
        if (view != null) {
            view.trashAccountFail(error.getMessage());
        }
    }
}
