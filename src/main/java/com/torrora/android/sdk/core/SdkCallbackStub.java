/*
 * SDK callback with empty handlers for subscription, login and logout events. onInitFinished only
 * checks its message, so a null message throws NullPointerException naming the parameter error;
 * any other input is ignored.
 */
package com.torrora.android.sdk.core;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.model.QGUserHolder;

public final class SdkCallbackStub implements QuickGameManager.SDKCallback {
    @Override
    public void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged) {
    }

    @Override
    public void onInitFinished(boolean success, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "error");
    }

    @Override
    public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
    }

    @Override
    public void onLogout() {
    }
}
