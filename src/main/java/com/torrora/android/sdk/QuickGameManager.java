package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.firebase.HWFirebaseManager;
import com.torrora.android.sdk.model.QGUserHolder;

/**
 * The SDK's public facade: the game starts, logs in, pays and logs out through it.
 */
public class QuickGameManager {

    /** The game's callback for init, login, logout and Google Play subscriptions. */
    public interface SDKCallback {
        void onInitFinished(boolean success, String message);

        void onLoginFinished(QGUserData userData, QGUserHolder userHolder);

        void onLogout();

        void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged);
    }

    /** The game's callback for one payment. */
    public interface QGPaymentCallback {
        void onPaySuccess(String productOrderId, String qkOrderNo, String goodsId, String extrasParams);

        void onPayFailed(String productOrderId, String qkOrderNo, String errorMessage);

        void onPayCancel(String productOrderId, String qkOrderNo, String errorMessage);
    }

    /** The game's customer-service entry, called from the user center. */
    public interface CustomerServiceCallback {
        void onCustomerServiceClicked();
    }

    /** Told when a new account is registered. */
    public interface RegisterCallback {
        void succeed(String uid, String username);
    }

    private static QuickGameManager instance;

    private Activity activity;
    private Context appContext;
    private SDKConfig sdkConfig;
    private String productCode;
    private SDKCallback sdkCallback;
    private QGPaymentCallback paymentCallback;

    public static synchronized QuickGameManager getInstance() {
        if (instance == null) {
            instance = new QuickGameManager();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    public HWFirebaseManager getFirebaseManager(Activity activity) {
        return HWFirebaseManager.getInstance(activity);
    }

    public void setSdkConfig(SDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public void init(Activity activity, String productCode, SDKCallback callback) {
        this.activity = activity;
        this.productCode = productCode;
        this.sdkCallback = callback;
    }

    /** Opens the login screens (joined by the login issue). */
    public void login(Activity activity) {
        this.activity = activity;
    }

    /** Shows the float icon after login (joined by the float-menu issue). */
    public void showFloatView(Activity activity) {
    }

    public void logout(Activity activity) {
        if (sdkCallback != null) {
            sdkCallback.onLogout();
        }
    }

    /** Starts a payment (joined by the payment issue). */
    public void pay(Activity activity, QGOrderInfo orderInfo, QGRoleInfo roleInfo, QGPaymentCallback callback) {
        this.paymentCallback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
        this.activity = activity;
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
