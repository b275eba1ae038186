/*
 * Receives the Facebook sign-in result for FacebookLoginActivity. A success passes the account and
 * tokens unchanged to ThirdLoginRequest.send, with a ThirdLoginAuthCallback built on the
 * activity's presenter; error and cancel hide the loading indicator and finish the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginAuthCallback;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginPresenter;
import com.torrora.android.sdk.sociallogin.LoginCallback;
import com.torrora.android.sdk.sociallogin.ThirdLoginRequest;

/** FacebookLoginActivity's Facebook sign-in outcome: an account goes to the server's check; cancel and error end it. */
public final class FacebookSignInCallback implements LoginCallback {
    private final FacebookLoginActivity activity;

    public FacebookSignInCallback(FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(String uid, String userName, String accessToken, String appToken, String openType) {
        // The presenter must be a ThirdLoginPresenter, or this cast throws.
        ThirdLoginRequest.send(uid, userName, accessToken, appToken, openType,
                new ThirdLoginAuthCallback((ThirdLoginPresenter) activity.presenter));
    }

    @Override
    public void onLoginError(String message) {
        activity.hideLoading();
        activity.finishWithResult(message, false);
    }

    @Override
    public void onLoginCancel() {
        activity.hideLoading();
        // Cancel finishes with an empty message and true, while an error passes its message and
        // false.
        activity.finishWithResult("", true);
    }
}
