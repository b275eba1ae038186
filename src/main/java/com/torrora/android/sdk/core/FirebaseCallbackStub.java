/*
 * Firebase callback whose token result, incoming message and new token methods all have empty
 * bodies, so every event is dropped.
 */
package com.torrora.android.sdk.core;

import com.google.firebase.messaging.RemoteMessage;
import com.torrora.android.sdk.firebase.HWFirebaseCallback;

public final class FirebaseCallbackStub implements HWFirebaseCallback {
    @Override
    public void onGetToken(boolean success, String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onNewToken(String token) {
    }
}
