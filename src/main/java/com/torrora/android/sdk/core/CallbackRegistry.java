/*
 * Static holder for the SDK's callback and listener objects, with one public static field each for
 * payment, SDK events, pre-register, third-party login check, customer service, login tracing,
 * Firebase and register. Every field starts null, and any code can read or replace it at any time.
 */
package com.torrora.android.sdk.core;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.firebase.HWFirebaseCallback;
import com.torrora.android.sdk.listener.CheckThirdLoginListener;
import com.torrora.android.sdk.listener.GooglePreRegisterListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

public final class CallbackRegistry {
    public static QuickGameManager.SDKCallback sdkCallback;
    public static QuickGameManager.QGPaymentCallback paymentCallback;
    public static GooglePreRegisterListener googlePreRegisterListener;
    public static CheckThirdLoginListener checkThirdLoginListener;
    public static QuickGameManager.CustomerServiceCallback customerServiceCallback;
    public static LoginEventTraceListener loginEventTraceListener;
    public static HWFirebaseCallback firebaseCallback;
    public static QuickGameManager.RegisterCallback registerCallback;
}
