package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;

import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;

/**
 * The SDK's internal state behind QuickGameManager: the current activity, the app context, the game's settings
 * (SDKConfig) and the product code; hands the login result to the game's SDKCallback.
 */
public final class SdkCore {

    /**
     * Holder.INSTANCE, Holder.instance and SdkCore.INSTANCE all name the same object.
     */
    public static final class Holder {
        public static final SdkCore INSTANCE = new SdkCore();
        public static final SdkCore instance = INSTANCE;
    }

    public static final SdkCore INSTANCE = Holder.INSTANCE;

    /** Told the bind info of the account when an e-mail unbind is asked (set by the game; none by default). */
    public interface BindInfoListener {
        void onBindInfoChanged(String uid, boolean unbind, com.torrora.android.sdk.bean.QGUserBindInfo bindInfo);
    }

    public BindInfoListener bindInfoListener;

    /** The page the user center's web page button opens. */
    public static String webPageUrl;

    private Activity activity;
    private Context context;
    /**
     * Until setSdkConfig is called, every flag is false and directLogin is null, so the normal
     * login screen opens.
     */
    private SDKConfig settings = new SDKConfig.Builder().build();
    private String productCode;

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return Holder.INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * A null activity keeps the last app context, so context-based helpers still work after
     * onDestroy.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            this.context = activity.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the same context as getContext.
     */
    public Context getAppContext() {
        return context;
    }

    /** True once an activity has given the SDK its app context. */
    public boolean hasCurrentContext() {
        return context != null;
    }

    public SDKConfig getSettings() {
        return settings;
    }

    public SDKConfig getSdkConfig() {
        return settings;
    }

    public void setSettings(SDKConfig settings) {
        this.settings = settings;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public QuickGameManager.QGPaymentCallback getPayCallback() {
        return CallbackRegistry.paymentCallback;
    }

    /** Switch account: logs out and tells the game, whose onLogout starts the login again. */
    public void startAccountAction(Activity activity) {
        logoutAndTellGame(activity);
    }

    /** After the account is deleted: logs out and tells the game. */
    public void finishAccount(Activity activity) {
        logoutAndTellGame(activity);
    }

    /**
     * Logs out first, then calls back, so the game's onLogout already sees no stored user.
     */
    private static void logoutAndTellGame(Activity activity) {
        QuickGameManager.getInstance().logout(activity);
        QuickGameManager.SDKCallback callback = CallbackRegistry.sdkCallback;
        if (callback != null) {
            callback.onLogout();
        }
    }

    /**
     * The login result for the game: the stored user (QGDataManager; an empty QGUserData when there is none) and
     * the state (1 ok, 2 cancelled, 3 failed).
     */
    public void deliverLoginResult(QGUserHolder holder) {
        // The SDK's own login handling runs before the game hears of it. The game gets an empty
        // QGUserData, never null.
        QuickGameManager.getInstance().onLoginResult(holder);
        QuickGameManager.SDKCallback callback = CallbackRegistry.sdkCallback;
        if (callback != null) {
            QGUserData user = QGDataManager.INSTANCE.buildUserData();
            callback.onLoginFinished(user != null ? user : new QGUserData(), holder);
        }
    }
}
