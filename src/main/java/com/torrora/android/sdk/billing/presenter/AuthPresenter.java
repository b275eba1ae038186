/*
 * Binds a View with success and failure hooks for an auth step to the base holder, and keeps a
 * fixed request path string as a field.
 */
package com.torrora.android.sdk.billing.presenter;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AuthPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<AuthPresenter.View> {
    public final String path = "/v1/auth/jianchaLayLx";

    public interface View {
        void onAuthSuccess(JSONObject jSONObject);

        void onAuthFailed(String message);
    }

    public AuthPresenter(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
