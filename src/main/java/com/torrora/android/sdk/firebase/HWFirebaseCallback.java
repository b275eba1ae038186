package com.torrora.android.sdk.firebase;

import com.google.firebase.messaging.RemoteMessage;

/** The game's callback for Firebase Cloud Messaging: token and incoming messages. */
public interface HWFirebaseCallback {
    /**
     * Check success before using token.
     */
    void onGetToken(boolean success, String token);

    void onMessageReceived(RemoteMessage remoteMessage);

    void onNewToken(String token);
}
