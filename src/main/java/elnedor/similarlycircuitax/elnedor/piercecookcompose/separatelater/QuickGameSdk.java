/*
 * Bridges the game's SDK adapter calls to QuickGameManager, with AppsFlyer and Firebase events
 * added on top. The constructor sets the host's language and creates the manager. init sets up and
 * starts the manager with a product code, and its callback then logs the user in. A successful
 * login hands the uid, name, token and guest flag to a LoginCheckTask on a new thread. pay turns a
 * JSON message into order and role objects, and report turns step keys into analytics events. The
 * constructor must run first, since almost every method uses gameManager and checkNotNull throws
 * when it is null.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.dwp.xjsf.R;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SDKConfig;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.firebase.HWFirebaseManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.qualevel.game.MainActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams;
import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkFactory;
import elnedor.similarlycircuitax.elnedor.piercecookcompose.NativePayCallback;

/** 融合SDK 调用类 */
public final class QuickGameSdk extends elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkAdapter {
    /** 融合SDK管理类 */
    public QuickGameManager gameManager;
    /** Firebase管理类 */
    public HWFirebaseManager firebaseManager;
    /**
     * Passed to every manager call and used to post alerts to the UI thread, so it must stay the
     * live game activity.
     */
    public final Activity activity;
    /**
     * Gets its localLanguage set by the constructor. After a successful login, its activity has
     * the login UI hidden and it is handed to LoginCheckTask.
     */
    public final SdkFactory host;

    /**
     * Written by pay and read again by the payment success callback to pick the AppsFlyer event. A
     * second pay before the first callback arrives therefore changes which event the first success
     * logs.
     */
    public String price;
    /**
     * gameParams maps a price string to a goods-id suffix and is read by pay only when non-null.
     * initParams is read by init only for its "productCode" key, so setInitParams must come before
     * init.
     */
    public com.alibaba.fastjson.JSONObject gameParams, initParams;
    /**
     * Built lazily by the first pay call as the package name plus a dot, then reused by later
     * calls.
     */
    public String goodsIdPrefix;
    public final String logTag;

    public QuickGameSdk(SdkFactory loader, Activity gameActivity) {
        // The log tag is the simple name of this class
        Class<?> tClass = ((ClassReference) Reflection.getOrCreateKotlinClass(QuickGameSdk.class)).getJClass();
        // The branches below reproduce Kotlin's simple-name rules. For this top-level class, the
        // final branch runs and yields the plain class name.
        Intrinsics.checkNotNullParameter(tClass, "jClass");
        String simpleName;
        if (tClass.isAnonymousClass()) {
            simpleName = null;
        } else if (tClass.isLocalClass()) {
            simpleName = tClass.getSimpleName();
            Method enclosingMethod = tClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                Intrinsics.checkNotNullExpressionValue(simpleName, "name");
                // If the enclosing method's name plus '$' is not found, the whole name is kept.
                // For example, "build$Local" inside method build becomes "Local".
                simpleName = StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            } else {
                Constructor<?> enclosingConstructor = tClass.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    Intrinsics.checkNotNullExpressionValue(simpleName, "name");
                    simpleName = StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
                } else {
                    Intrinsics.checkNotNullExpressionValue(simpleName, "name");
                    Intrinsics.checkNotNullParameter(simpleName, "<this>");
                    Intrinsics.checkNotNullParameter(simpleName, "missingDelimiterValue");
                    // With no enclosing method or constructor, only the text after the first '$'
                    // is kept. For example, "Outer$Inner" becomes "Inner", and a name without '$'
                    // stays unchanged.
                    int dollarIndex = StringsKt.indexOf(simpleName, '$', 0, false);
                    if (dollarIndex != -1) {
                        String substring = simpleName.substring(dollarIndex + 1, simpleName.length());
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        simpleName = substring;
                    }
                }
            }
        } else if (tClass.isArray()) {
            Class<?> componentType = tClass.getComponentType();
            String arrayName = null;
            // Only primitive component types get a specific name, for example an int array becomes
            // "IntArray". Arrays of objects fall back to "Array".
            if (componentType.isPrimitive()) {
                String primitiveName = ClassReference.Companion.getClassSimpleName(componentType);
                if (primitiveName != null) {
                    arrayName = elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.concat(primitiveName, "Array");
                }
            }
            // Falls back to "Array" when the component type is not primitive or has no mapped
            // name.
            simpleName = arrayName != null ? arrayName : "Array";
        } else {
            String mappedName = ClassReference.Companion.getClassSimpleName(tClass);
            simpleName = mappedName == null ? tClass.getSimpleName() : mappedName;
        }
        this.logTag = simpleName;
        this.host = loader;
        this.activity = gameActivity;
        // A configured gameLanguage wins. In that path loader must be non-null, because
        // checkNotNull throws otherwise. Without a configured language, the code below sets "en",
        // and only when loader exists.
        if (SdkParams.getInstance() != null) {
            SdkParams config = SdkParams.getInstance();
            if ((config == null ? null : config.gameLanguage) != null) {
                Intrinsics.checkNotNull(loader);
                SdkParams config2 = SdkParams.getInstance();
                Intrinsics.checkNotNull(config2);
                String language = config2.gameLanguage;
                Intrinsics.checkNotNull(language);
                Intrinsics.checkNotNullParameter(language, "language");
                loader.localLanguage = language;
                // Both language paths do the same manager setup. onCreate is skipped only when
                // getInstance returns null.
                this.gameManager = QuickGameManager.getInstance();
                this.firebaseManager = QuickGameManager.getInstance().getFirebaseManager(this.activity);
                QuickGameManager quickGameManager = this.gameManager;
                if (quickGameManager == null) {
                    return;
                }
                quickGameManager.onCreate(this.activity);
                return;
            }
        }
        // Fallback when SdkParams is absent or has no gameLanguage.
        if (loader != null) {
            Intrinsics.checkNotNullParameter("en", "language");
            loader.localLanguage = "en";
        }
        this.gameManager = QuickGameManager.getInstance();
        this.firebaseManager = QuickGameManager.getInstance().getFirebaseManager(this.activity);
        QuickGameManager quickGameManager2 = this.gameManager;
        if (quickGameManager2 == null) {
            return;
        }
        quickGameManager2.onCreate(this.activity);
    }

    @Override
    public void logout() {
        QuickGameManager quickGameManager = this.gameManager;
        Intrinsics.checkNotNull(quickGameManager);
        quickGameManager.logout(this.activity);
    }

    @Override
    public void setInitParams(com.alibaba.fastjson.JSONObject params) {
        this.initParams = params;
    }

    @Override
    public void login() {
        QuickGameManager quickGameManager = this.gameManager;
        Intrinsics.checkNotNull(quickGameManager);
        quickGameManager.login(this.activity);
    }

    @Override
    public void init() {
        // The product code defaults to the string resource, and a "productCode" entry in
        // initParams overrides it.
        String string = this.activity.getString(R.string.product_code);
        Intrinsics.checkNotNullExpressionValue(string, "mActivity !!.getString(R.string.product_code)");
        com.alibaba.fastjson.JSONObject params = this.initParams;
        if (params != null) {
            Intrinsics.checkNotNull(params);
            if (params.containsKey("productCode")) {
                com.alibaba.fastjson.JSONObject params2 = this.initParams;
                Intrinsics.checkNotNull(params2);
                string = params2.getString("productCode");
                Intrinsics.checkNotNullExpressionValue(string, "extra !!.getString(\"productCode\")");
            }
        }
        SDKConfig.Builder configBuilder = new SDKConfig.Builder();
        // Registers "af_purchasex2" as an extra AppsFlyer purchase event and enables
        // serverToAppsFlyer. The config is set before init so the manager starts with it.
        SDKConfig sDKConfig = configBuilder.setMoreAppsFlyerPurchaseEvent("af_purchasex2").serverToAppsFlyer().build();
        QuickGameManager quickGameManager = this.gameManager;
        Intrinsics.checkNotNull(quickGameManager);
        quickGameManager.setSdkConfig(sDKConfig);
        QuickGameManager quickGameManager2 = this.gameManager;
        Intrinsics.checkNotNull(quickGameManager2);
        // The callback registered here drives the rest of the session: init success starts login,
        // login success starts the server check, and logout restarts the game.
        quickGameManager2.init(this.activity, string, new QuickGameManager.SDKCallback() {
            @Override
            public void onInitFinished(boolean success, String message) {
                // Shows the error on the UI thread. The flag passed here is true, whereas the
                // payment failure alert passes false.
                if (!success) {
                    QuickGameSdk quickGameSdk = QuickGameSdk.this;
                    String errorText = Intrinsics.stringPlus("init sdk error: ", message);
                    Activity activity = quickGameSdk.activity;
                    Intrinsics.checkNotNull(activity);
                    activity.runOnUiThread(new SdkAlertRunnable(quickGameSdk, errorText, true));
                    return;
                }
                // Login starts automatically once init succeeds, so the game does not need to call
                // login itself.
                QuickGameManager quickGameManager = QuickGameSdk.this.gameManager;
                Intrinsics.checkNotNull(quickGameManager);
                quickGameManager.login(QuickGameSdk.this.activity);
            }

            @Override
            public void onLoginFinished(QGUserData qGUserData, QGUserHolder qGUserHolder) {
                Intrinsics.checkNotNullParameter(qGUserData, "qgUserData");
                Intrinsics.checkNotNullParameter(qGUserHolder, "qgUserHolder");
                // Only state code 1 counts as success. Any other code is ignored without a log or
                // an alert.
                if (qGUserHolder.getStateCode() == 1) {
                    Log.d(QuickGameSdk.this.logTag, "sdk login success");
                    QuickGameManager quickGameManager = QuickGameSdk.this.gameManager;
                    Intrinsics.checkNotNull(quickGameManager);
                    quickGameManager.showFloatView(QuickGameSdk.this.activity);
                    // The dict has keys uid, username, token and usermode. usermode is "1" for a
                    // guest and "0" otherwise.
                    HashMap hashMap = new HashMap();
                    String uid = qGUserData.getUid();
                    Intrinsics.checkNotNullExpressionValue(uid, "qgUserData.uid");
                    hashMap.put("uid", uid);
                    String userName = qGUserData.getUserName();
                    Intrinsics.checkNotNullExpressionValue(userName, "qgUserData.userName");
                    hashMap.put("username", userName);
                    String token = qGUserData.getToken();
                    Intrinsics.checkNotNullExpressionValue(token, "qgUserData.token");
                    hashMap.put("token", token);
                    hashMap.put("usermode", qGUserData.isGuest() ? "1" : "0");
                    SdkFactory host2 = QuickGameSdk.this.host;
                    Intrinsics.checkNotNull(host2);
                    Intrinsics.checkNotNullParameter(hashMap, "dict");
                    // When present, the host activity must be a MainActivity, because it is cast
                    // without a check.
                    Activity hostActivity = host2.activity;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).setLoginVisible(false);
                    }
                    // The login check runs off the main thread, taking the dict and the host.
                    new Thread(new elnedor.similarlycircuitax.elnedor.piercecookcompose.LoginCheckTask(hashMap, host2)).start();
                }
            }

            @Override
            public void onLogout() {
                // Restarts the game only when the activity is a MainActivity. Otherwise logout has
                // no visible effect.
                Activity activity = QuickGameSdk.this.activity;
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).restartGame();
                }
            }

            @Override
            public void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged) {
                Intrinsics.checkNotNullParameter(productId, "s");
                Intrinsics.checkNotNullParameter(purchaseToken, "s1");
            }
        });
        QuickGameManager quickGameManager3 = this.gameManager;
        Intrinsics.checkNotNull(quickGameManager3);
        // The float view is requested right after init is started. A successful login requests it
        // again.
        quickGameManager3.showFloatView(this.activity);
    }

    @Override
    public void pay(String message) {
        Log.d(this.logTag, Intrinsics.stringPlus("peiMessage: ", message));
        com.alibaba.fastjson.JSONObject parseObject = com.alibaba.fastjson.JSON.parseObject(message);
        com.alibaba.fastjson.JSONObject orderInfoJson = parseObject.getJSONObject("orderInfo");
        com.alibaba.fastjson.JSONObject roleInfoJson = parseObject.getJSONObject("roleInfo");
        QGOrderInfo qGOrderInfo = new QGOrderInfo();
        qGOrderInfo.setOrderSubject(orderInfoJson.getString("orderSubject"));
        String string = orderInfoJson.getString("productOrderId");
        Intrinsics.checkNotNullExpressionValue(string, "oderInfoJson.getString(\"productOrderId\")");
        qGOrderInfo.setProductOrderId(string);
        this.price = orderInfoJson.getString("price");
        // The prefix is computed once per instance. For example, package com.example.game gives
        // "com.example.game.".
        if (this.goodsIdPrefix == null) {
            Activity activity = this.activity;
            Intrinsics.checkNotNull(activity);
            String packageName = activity.getApplication().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "mActivity !!.application.packageName");
            this.goodsIdPrefix = Intrinsics.stringPlus(packageName, ".");
        }
        // Goods id: configured mapping for the price if present, else the built-in table
        String goodsId = null;
        com.alibaba.fastjson.JSONObject params = this.gameParams;
        if (params != null) {
            Intrinsics.checkNotNull(params);
            // The lookup is keyed by the exact price text. For example, {"4.99":"gem_500"} with
            // price "4.99" gives "com.example.game.gem_500".
            if (params.containsKey(this.price)) {
                String prefix = this.goodsIdPrefix;
                com.alibaba.fastjson.JSONObject params2 = this.gameParams;
                Intrinsics.checkNotNull(params2);
                goodsId = Intrinsics.stringPlus(prefix, params2.getString(this.price));
            }
        }
        // Fallback table lookup. A price missing from the table makes get return null, and
        // stringPlus then appends the text "null" to the prefix.
        if (goodsId == null) {
            HashMap<String, String> hashMap = new PriceCodeMap();
            goodsId = Intrinsics.stringPlus(this.goodsIdPrefix, hashMap.get(this.price));
        }
        qGOrderInfo.setGoodsId(goodsId);
        String priceText = this.price;
        // With no price, the amount is 0.0. A non-numeric price makes parseDouble throw before the
        // order is sent.
        qGOrderInfo.setAmount(priceText == null ? 0.0d : Double.parseDouble(priceText));
        Log.d(this.logTag, Intrinsics.stringPlus("goodsId: ", qGOrderInfo.getGoodsId() + ' ' + qGOrderInfo.getAmount()));
        // The currency is always USD and the callback URL is empty.
        qGOrderInfo.setSuggestCurrency("USD");
        qGOrderInfo.setCallbackURL("");
        QGRoleInfo qGRoleInfo = new QGRoleInfo();
        String roleId = roleInfoJson.getString("roleId");
        Intrinsics.checkNotNullExpressionValue(roleId, "roleInfoJson.getString(\"roleId\")");
        qGRoleInfo.setRoleId(roleId);
        qGRoleInfo.setRoleName(roleInfoJson.getString("roleName"));
        // getIntValue gives 0 for a missing roleLevel, so the level sent is then "0".
        qGRoleInfo.setRoleLevel(String.valueOf(roleInfoJson.getIntValue("roleLevel")));
        qGRoleInfo.setServerName(roleInfoJson.getString("serverName"));
        Activity activity2 = this.activity;
        Intrinsics.checkNotNull(activity2);
        // Joins "Android", the package name, productOrderId and roleId with the "%7C" separator.
        // For example, order 123 and role 9 give "Android%7Ccom.example.game%7C123%7C9".
        String extraInfo = "Android%7C" + activity2.getApplication().getPackageName() + "%7C" + string + "%7C" + roleId;
        Log.d(this.logTag, Intrinsics.stringPlus("extraInfo: ", extraInfo));
        qGOrderInfo.setExtrasParams(extraInfo);
        QuickGameManager quickGameManager = this.gameManager;
        Intrinsics.checkNotNull(quickGameManager);
        // The manager reports the outcome through exactly one of the three callbacks below.
        quickGameManager.pay(this.activity, qGOrderInfo, qGRoleInfo, new QuickGameManager.QGPaymentCallback() {
            @Override
            public void onPayFailed(String orderId, String orderNo, String errorMessage) {
                // Shows the failure message on the UI thread, passing false as the alert flag.
                QuickGameSdk quickGameSdk = QuickGameSdk.this;
                String errorText = Intrinsics.stringPlus("onPayFailed: ", errorMessage);
                Activity activity = quickGameSdk.activity;
                Intrinsics.checkNotNull(activity);
                activity.runOnUiThread(new SdkAlertRunnable(quickGameSdk, errorText, false));
            }

            @Override
            public void onPaySuccess(String orderId, String orderNo, String goodsId, String extraParams) {
                // The event is chosen by exact string match on the stored price. For example,
                // "4.99" logs af_pay_499, while "5.00" matches no case. af_purchasex2 is then
                // logged by both following lines, so each success sends it two times.
                QuickGameSdk quickGameSdk = QuickGameSdk.this;
                String paidPrice = quickGameSdk.price;
                if (paidPrice != null) {
                    switch (paidPrice) {
                        case "0.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_099", null);
                            break;
                        case "1.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_199", null);
                            break;
                        case "2.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_299", null);
                            break;
                        case "4.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_499", null);
                            break;
                        case "9.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_999", null);
                            break;
                        case "12.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_1299", null);
                            break;
                        case "14.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_1499", null);
                            break;
                        case "19.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_1999", null);
                            break;
                        case "29.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_2999", null);
                            break;
                        case "49.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_4999", null);
                            break;
                        case "99.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_9999", null);
                            break;
                        case "199.99":
                            AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_pay_19999", null);
                            break;
                        default:
                            break;
                    }
                }
                AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_purchasex2", null);
                AppsFlyerLib.getInstance().logEvent(quickGameSdk.activity, "af_purchasex2", null);
            }

            @Override
            public void onPayCancel(String orderId, String orderNo, String errorMessage) {
            }
        });
    }

    @Override
    public void report(String message) {
        Log.d(this.logTag, Intrinsics.stringPlus("report2Sdk: ", message));
        com.alibaba.fastjson.JSONObject parseObject = com.alibaba.fastjson.JSON.parseObject(message);
        if (parseObject.containsKey("stepParam")) {
            com.alibaba.fastjson.JSONObject stepParam = parseObject.getJSONObject("stepParam");
            int intValue = parseObject.getIntValue("stepKey");
            if (intValue == 2) {
                HashMap<String, Object> hashMap = new HashMap<>();
                String string = stepParam.getString("roleId");
                Intrinsics.checkNotNullExpressionValue(string, "stepParamJsonObject.getString(\"roleId\")");
                hashMap.put("af_role_id", string);
                AppsFlyerLib.getInstance().logEvent(this.activity, "af_create_role", hashMap);
            } else if (intValue == 10) {
                AppsFlyerLib.getInstance().logEvent(this.activity, "af_1stpaygift_get", null);
            } else if (intValue == 11) {
                AppsFlyerLib.getInstance().logEvent(this.activity, "af_tutorial_completion", null);
                HWFirebaseManager hWFirebaseManager = this.firebaseManager;
                Intrinsics.checkNotNull(hWFirebaseManager);
                hWFirebaseManager.logCompleteTutorialEvent();
            }
        }
    }

    @Override
    public void userCenter() {
    }

    @Override
    public void switchAccount() {
    }

    @Override
    public void payNative(String id, NativePayCallback callback) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void contact() {
    }

    @Override
    public void giveLike(String message) {
    }

    @Override
    public void showAd(elnedor.similarlycircuitax.elnedor.piercecookcompose.ShowAdCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
