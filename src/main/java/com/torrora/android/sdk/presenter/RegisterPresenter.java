package com.torrora.android.sdk.presenter;

import com.torrora.android.sdk.mvp.BasePresenter;

/**
 * Presenter with no behaviour of its own; RegisterView declares nothing.
 */
public final class RegisterPresenter extends BasePresenter<RegisterPresenter.RegisterView> {

    public interface RegisterView {
    }

    public RegisterPresenter(RegisterView registerView) {
        super(registerView);
    }
}
