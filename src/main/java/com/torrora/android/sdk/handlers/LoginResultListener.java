/*
 * Callback contract reporting a login's failure with message and code, success with three strings,
 * or cancellation.
 */
package com.torrora.android.sdk.handlers;

public interface LoginResultListener {
    void onLoginFailed(String message, int code);

    void onLoginSuccess(String first, String second, String third);

    void onLoginCancel();
}
