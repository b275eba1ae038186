/*
 * Holds a RegisterView in a ValueHolder; RegisterView declares no methods, so the presenter adds
 * no behaviour.
 */
package com.torrora.android.sdk.presenter;

import com.torrora.android.sdk.organizehellotower.ValueHolder;

public final class RegisterPresenter extends ValueHolder<RegisterPresenter.RegisterView> {

    public interface RegisterView {
    }

    public RegisterPresenter(RegisterView registerView) {
        super(registerView);
    }
}
