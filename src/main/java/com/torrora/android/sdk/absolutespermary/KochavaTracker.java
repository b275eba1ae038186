/*
 * Forwards analytics from the game SDK to the Kochava tracker through one shared instance. init
 * must succeed first: it checks that the Kochava classes are present and that a kochava_app_guid
 * value is set, then starts the tracker and sets the static initialized flag. Every tracking
 * method returns without sending while that flag is false. Registration, login, purchase and
 * generic calls each map their arguments onto Kochava event builders or identity links.
 */
package com.torrora.android.sdk.absolutespermary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventApi;
import com.kochava.tracker.events.EventType;
import com.kochava.tracker.events.EventTypeApi;
import com.kochava.tracker.events.Events;
import com.kochava.tracker.log.LogLevel;

import java.util.Map;

public final class KochavaTracker {

    /**
     * Set only by init after the tracker has started, and read by every tracking method as a gate,
     * so calls made before init, or after an init that returned early, are dropped silently.
     */
    public static boolean initialized = false;

    public static final KochavaTracker INSTANCE = new KochavaTracker();

    /**
     * 初始化Kochava
     *
     * @param context 上下文
     */
    public final void init(Context context) {
        // Throws NullPointerException for a null context before any other check runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // 未引入该库则退出
        try {
            // Looks the tracker class up by name so the app can ship without the Kochava
            // dependency; if it is absent, init returns and initialized stays false.
            Class.forName("com.kochava.tracker.Tracker");
        } catch (ClassNotFoundException e) {
            return;
        }
        String appGuid = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(context, "kochava_app_guid");
        // TextUtils.isEmpty treats both null and "" as missing, so the tracker is never started
        // without a GUID.
        if (TextUtils.isEmpty(appGuid)) {
            Log.d("QGKochava", "app_guid is empty");
            return;
        }

        // The log level is chosen before startWithAppGuid: TRACE when kochava_debug is true, INFO
        // otherwise.
        if (com.torrora.android.sdk.utils.SdkUtils.getMetaBoolean(context, "kochava_debug")) {
            Tracker.getInstance().setLogLevel(LogLevel.TRACE);
        } else {
            Tracker.getInstance().setLogLevel(LogLevel.INFO);
        }
        // Passes the application context rather than the caller's context, which may be an
        // Activity.
        Tracker.getInstance().startWithAppGuid(context.getApplicationContext(), appGuid);
        // Reached only if startWithAppGuid returns normally; if it throws, the flag stays false.
        initialized = true;
        Log.d("QGKochava", "init");
    }

    /**
     * 注册成功事件跟踪
     *
     * @param uid      用户id
     * @param userName 用户名
     * @param openType 注册方式
     */
    public void register(@NonNull String uid, @NonNull String userName, @NonNull String openType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openType, "openType");
        if (!initialized) {
            return;
        }
        // Sends REGISTRATION_COMPLETE named register_success, with uid and userName as custom
        // strings; openType is null-checked but not sent.
        Event.buildWithEventType(EventType.REGISTRATION_COMPLETE)
                .setName("register_success")
                .setCustomStringValue("uid", uid)
                .setCustomStringValue("userName", userName)
                .send();

    }

    /**
     * 登录成功事件跟踪
     *
     * @param uid      用户ID
     * @param userName 用户名
     * @param openType 注册方式
     */
    public void login(String uid, String userName, String openType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openType, "openType");
        if (!initialized) {
            return;
        }
        Log.d("QGKochava", "loginSuccess");
        // Login sends no event. Instead it links uid and userName to the tracker as identity links
        // under the keys "User ID" and "Login".
        Tracker.getInstance().registerIdentityLink("User ID", uid);
        Tracker.getInstance().registerIdentityLink("Login", userName);
    }

    /**
     * 付款成功事件跟踪
     *
     * @param gameOrderNo 订单号
     * @param qkOrderNo   quickgame统一订单号
     * @param goodsId     商品ID
     * @param goodsName   商品名称
     * @param price       商品价格
     * @param currency       商品货币
     * @param purchase    可为空
     */
    public void paySuccess(@NonNull String gameOrderNo, @NonNull String qkOrderNo, @NonNull String goodsId, @NonNull String goodsName, double price,
                           @NonNull String currency, Purchase purchase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameOrderNo, "gameOrderNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qkOrderNo, "qkOrderNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsId, "goodsId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
        if (!initialized) {
            return;
        }
        Log.d("QGKochava", "paySuccess");
        // A non-null Play Billing Purchase adds its original JSON and signature as a Google Play
        // receipt. Otherwise the same PURCHASE event goes out without a receipt. The order numbers
        // and goodsId are null-checked but not sent.
        if (purchase != null) {
        // 内购事件发送
            Event.buildWithEventType(EventType.PURCHASE)
                    .setPrice(price)
                    .setName(goodsName)
                    .setCurrency(currency)
                    .setGooglePlayReceipt(purchase.getOriginalJson(), purchase.getSignature())
                    .send();
        }else {
            Event.buildWithEventType(EventType.PURCHASE)
                    .setPrice(price)
                    .setName(goodsName)
                    .setCurrency(currency)
                    .send();
        }
    }

    /**
     * Builds an event of a standard type and names it only when eventName is non-null. Map values
     * become custom values by runtime type; for example {"level": 3.0, "vip": true, "n": 2} sends
     * level and vip and drops n.
     */
    public final void trackEvent(@NonNull EventTypeApi eventType, String eventName, Map<String, ? extends Object> eventMap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventType, "eventType");
        if (!initialized) {
            return;
        }
        Log.d("QGKochava", kotlin.jvm.internal.Intrinsics.stringPlus("track1 ", eventType));
        EventApi kochavaEvent = Event.buildWithEventType(eventType);
        if (eventName != null) {
            kochavaEvent.setName(eventName);
        }
        if (eventMap != null) {
            for (Map.Entry<String, ? extends Object> entry : eventMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    kochavaEvent.setCustomStringValue(key, (String) value);
                } else if (value instanceof Boolean) {
                    kochavaEvent.setCustomBoolValue(key, (Boolean) value);
                } else if (value instanceof Double) {
                    // Only a boxed Double matches here; Integer, Long or Float values, and null
                    // values, fail every instanceof test and are skipped.
                    kochavaEvent.setCustomNumberValue(key, (Double) value);
                }
            }
        }
        kochavaEvent.send();
    }

    public final void trackName(String eventName) {

        if (!initialized) {
            return;
        }
        if (eventName != null) {
            Log.d("QGKochava", kotlin.jvm.internal.Intrinsics.stringPlus("track2 ", eventName));
            // A bare named event with no payload; a null name sends and logs nothing.
            Events.getInstance().send(eventName);
        }
    }

    public final void trackWithString(String eventName, @NonNull String param) {
        // The label given for a null param is "params", not the parameter name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param, "params");
        if (!initialized) {
            return;
        }
        if (eventName != null) {
            Log.d("QGKochava", kotlin.jvm.internal.Intrinsics.stringPlus("track3 ", eventName));
            // Sends the name together with the caller's raw string payload unchanged.
            Events.getInstance().sendWithString(eventName, param);
        }
    }

    /**
     * Same map conversion as trackEvent, but the event is built from a custom name rather than a
     * type.
     */
    public final void trackCustom(String eventName, Map<String, ? extends Object> eventMap) {
        if (!initialized) {
            return;
        }
        // Logs before the null check, so a null name logs "track4 null" and then sends nothing.
        Log.d("QGKochava", kotlin.jvm.internal.Intrinsics.stringPlus("track4 ", eventName));
        if (eventName != null) {
            EventApi kochavaEvent = Event.buildWithEventName(eventName);
            if (eventMap != null) {
                for (Map.Entry<String, ? extends Object> entry : eventMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        kochavaEvent.setCustomStringValue(key, (String) value);
                    } else if (value instanceof Boolean) {
                        kochavaEvent.setCustomBoolValue(key, (Boolean) value);
                    } else if (value instanceof Double) {
                        kochavaEvent.setCustomNumberValue(key, (Double) value);
                    }
                }
            }
            kochavaEvent.send();
        }
    }


}
