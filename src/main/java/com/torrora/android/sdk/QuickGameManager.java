package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrora.android.sdk.absolutespermary.KochavaTracker;
import com.torrora.android.sdk.absolutespermary.HelpshiftHelper;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.billing.BillingV5Helper;
import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.billing.PreRegPurchaseCallback;
import com.torrora.android.sdk.billing.PurchaseHistoryCallback;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.core.FloatListener;
import com.torrora.android.sdk.data.LoginRecord;
import com.torrora.android.sdk.data.LoginRecordStore;
import com.torrora.android.sdk.firebase.HWFirebaseCallback;
import com.torrora.android.sdk.firebase.HWFirebaseManager;
import com.torrora.android.sdk.floatview.FloatManager;
import com.torrora.android.sdk.listener.CheckThirdLoginListener;
import com.torrora.android.sdk.listener.GooglePreRegisterListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;
import com.torrora.android.sdk.listener.QueryGoogleSkuListener;
import com.torrora.android.sdk.activity.CheckThirdLoginBindActivity;
import com.torrora.android.sdk.activity.FacebookLoginActivity;
import com.torrora.android.sdk.activity.GoogleLoginActivity;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.pay.activity.PayStartActivity;
import com.torrora.android.sdk.thirdparty.ApplovinHelper;
import com.torrora.android.sdk.thirdparty.QueryGoogleSkuCallback;
import com.torrora.android.sdk.usercenter.listener.CustomerServiceClickListener;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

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

    private final SdkCore core = SdkCore.getInstance();

    /**
     * Created lazily under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized QuickGameManager getInstance() {
        if (instance == null) {
            instance = new QuickGameManager();
        }
        return instance;
    }

    /** Remembers the game's activity and the app context; starts Kochava, Helpshift and AppLovin. */
    public void onCreate(Activity activity) {
        // The activity is recorded first, which also sets the app context that the SDK's helpers
        // read.
        core.setActivity(activity);
        KochavaTracker.INSTANCE.init(activity);
        // Helpshift is installed only when its app id and domain name values are present.
        // Otherwise every HelpshiftHelper call stays a no-op.
        HelpshiftHelper.install(activity.getApplication());
        ApplovinHelper.initialize(activity);
    }

    public HWFirebaseManager getFirebaseManager(Activity activity) {
        return HWFirebaseManager.getInstance(activity);
    }

    public void setSdkConfig(SDKConfig sdkConfig) {
        core.setSettings(sdkConfig);
    }

    /**
     * Fetches the server init config and the agreement texts, shows the update prompt when a newer version is
     * offered, then calls callback.onInitFinished (false with the server's message when refused).
     */
    public void init(Activity activity, String productCode, SDKCallback callback) {
        core.setActivity(activity);
        core.setProductCode(productCode);
        // Stored before InitManager runs, so the init result and later login and logout events
        // reach this callback.
        CallbackRegistry.sdkCallback = callback;
        InitManager.init(activity, callback);
    }

    /**
     * Opens the login screens, or the direct Google / Facebook login when the settings ask for it; the result
     * reaches SDKCallback.onLoginFinished.
     */
    public void login(Activity activity) {
        core.setActivity(activity);
        // directLogin may be null. The literals are compared against it, so null falls through to
        // the login screen, as does any value other than "8" or "6".
        String direct = core.getSettings().directLogin();
        if ("8".equals(direct)) {
            activity.startActivity(new Intent(activity, GoogleLoginActivity.class));
        } else if ("6".equals(direct)) {
            activity.startActivity(new Intent(activity, FacebookLoginActivity.class));
        } else {
            HWLoginActivity.start(activity);
        }
    }

    /**
     * Checks that the account the player signs in with ("6" Facebook, "8" Google) is the one bound to the current
     * user; the answer reaches the listener set by setCheckThirdLoginListener.
     */
    public void checkThirdLoginBind(Activity activity, String type) {
        core.setActivity(activity);
        // The open type is passed as the "type" extra for the bind check screen.
        activity.startActivity(new Intent(activity, CheckThirdLoginBindActivity.class).putExtra("type", type));
    }

    /**
     * The float menu's items: 1 opens the user center, 3 the game's customer service, 4 switches the account
     * (2 only closes the menu).
     */
    private final FloatListener floatMenuListener = (item, index) -> {
        // The current activity is read at click time, not when the menu was built. Items 1 and 4
        // do nothing without one; item 3 does not need it.
        Activity current = core.getActivity();
        if (index == 1 && current != null) {
            current.startActivity(new Intent(current, UserCenterActivity.class));
        } else if (index == 3) {
            CustomerServiceClickListener.INSTANCE.onClick(item);
        } else if (index == 4 && current != null) {
            core.startAccountAction(current);
        }
    };

    /** Shows the float icon; only with a logged-in user (FloatSession), so the call after init shows nothing. */
    public void showFloatView(Activity activity) {
        core.setActivity(activity);
        // The listener is a static field on FloatManager. It is set before the view is built so
        // the first clicks already come here.
        FloatManager.menuListener = floatMenuListener;
        FloatManager.INSTANCE.createWholeView(activity);
    }

    /**
     * Logs out of Helpshift, clears the stored user, hides the float views and forgets the saved login token (the
     * e-mail stays for the form). The game's own call is not told back; the SDK's logouts tell the game (SdkCore).
     */
    public void logout(Activity activity) {
        HelpshiftHelper.logout();
        QGDataManager.INSTANCE.clearUser();
        FloatManager.INSTANCE.logout();
        // Only the token is cleared, and the record with its e-mail is saved back. With no record,
        // nothing is written.
        LoginRecord record = LoginRecordStore.Holder.INSTANCE.getLoginRecord();
        if (record != null) {
            record.token = null;
            LoginRecordStore.Holder.INSTANCE.save();
        }
    }

    /**
     * Starts a payment: keeps the order, role and callback (the role id and server also under "FB_info", for the
     * user center's share), then opens the pay-method chooser.
     */
    public void pay(Activity activity, QGOrderInfo orderInfo, QGRoleInfo roleInfo, QGPaymentCallback callback) {
        core.setActivity(activity);
        CallbackRegistry.paymentCallback = callback;
        // The OrderManager singleton holds a single order. A second pay call replaces the order,
        // the role and the callback of the first.
        OrderManager.getInstance().orderInfo = orderInfo;
        OrderManager.getInstance().roleInfo = roleInfo;
        // roleInfo must not be null here. The "serverId" key holds the role's server name, and
        // apply writes it in the background.
        activity.getSharedPreferences("FB_info", Context.MODE_PRIVATE).edit().putString("roleId", roleInfo.getRoleId())
                .putString("serverId", roleInfo.getServerName()).apply();
        activity.startActivity(new Intent(activity, PayStartActivity.class));
    }

    /**
     * After a successful login result: the user goes to Kochava and Helpshift, and the owned purchases are restored
     * (in-app items verified and delivered, the pre-registration reward bound, acknowledged subscriptions told).
     */
    void onLoginResult(QGUserHolder holder) {
        QGUserData user = QGDataManager.INSTANCE.buildUserData();
        Context context = core.getAppContext();
        // Nothing is tracked or restored unless the login succeeded with a stored user and an app
        // context.
        if (holder.getStateCode() != QGUserHolder.LOGIN_SUCCESS || user == null || context == null) {
            return;
        }
        // A null user name is sent to Kochava and Helpshift as an empty string.
        String userName = user.getUserName() == null ? "" : user.getUserName();
        KochavaTracker.INSTANCE.login(user.getUid(), userName, user.getOpenType());
        HelpshiftHelper.login(user.getUid(), userName);
        // The first two queries pass true, each with its own callback; the third passes false with
        // a new history callback.
        BillingV5Helper.INSTANCE.queryOwnedPurchases(context, true, new PurchaseHistoryCallback(context));
        BillingV5Helper.INSTANCE.queryOwnedPurchases(context, true, new PreRegPurchaseCallback(context));
        BillingV5Helper.INSTANCE.queryOwnedPurchases(context, false, new PurchaseHistoryCallback(context));
    }

    /** The server's goods with their store product details (an empty list on failure) reach the listener. */
    public void queryGoogleSku(QueryGoogleSkuListener listener) {
        // The request has no body. The callback turns the server's goods into the listener's list.
        ApiClient.post("/v1/pay/getGoodsList", null, new QueryGoogleSkuCallback(listener));
    }

    public void setLoginEventTraceListener(LoginEventTraceListener listener) {
        CallbackRegistry.loginEventTraceListener = listener;
    }

    public void setCheckThirdLoginListener(CheckThirdLoginListener listener) {
        CallbackRegistry.checkThirdLoginListener = listener;
    }

    public void setGooglePreRegisterListener(GooglePreRegisterListener listener) {
        CallbackRegistry.googlePreRegisterListener = listener;
    }

    public void setCustomerServiceCallback(CustomerServiceCallback callback) {
        CallbackRegistry.customerServiceCallback = callback;
    }

    public void setRegisterCallback(RegisterCallback callback) {
        CallbackRegistry.registerCallback = callback;
    }

    public void setFirebaseCallback(HWFirebaseCallback callback) {
        CallbackRegistry.firebaseCallback = callback;
    }

    /**
     * The lifecycle hooks that are kept empty do nothing, so games can forward every call without
     * effect.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onStart(Activity activity) {
    }

    /** The resumed activity becomes the SDK's current one. */
    public void onResume(Activity activity) {
        core.setActivity(activity);
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    /** Forgets the activity when it is the current one. */
    public void onDestroy(Activity activity) {
        // Only the current activity is cleared, so a late destroy of an older activity does not
        // drop the one that has since resumed.
        if (core.getActivity() == activity) {
            core.setActivity(null);
        }
    }
}
