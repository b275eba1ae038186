/*
 * Runs SDK start-up by posting the app's version name to the init endpoint and storing the parsed
 * config in the static initData. On success it also fires the agreement request. If the config's
 * update info is newer than the sent version, it parks the game's callback and opens
 * CheckActivity, and onUpdatePromptClosed later releases it with success. Otherwise the callback
 * hears success at once, or failure with the request error's message.
 */
package com.torrora.android.sdk.manager;

import android.app.Activity;
import android.content.Intent;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.activity.CheckActivity;
import com.torrora.android.sdk.data.SdkInitData;
import com.torrora.android.sdk.internal.AgreementCallback;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.utils.SdkUtils;
import com.torrora.android.sdk.utils.log.QGLog;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * SDK init: fetches the server init config and the agreement texts, shows the update prompt (CheckActivity) when
 * the server offers a newer version, then reports to the game's SDKCallback.
 */
public final class InitManager {
    public static final String INIT_PATH = "/v1/system/init";
    public static final String AGREEMENT_PATH = "/v1/system/getAgreement";

    /** The last init config; empty until init succeeds. */
    public static SdkInitData initData = new SdkInitData();

    /**
     * Set only while the update prompt is open. A second init during that time overwrites it, so
     * only the latest callback is answered.
     */
    private static QuickGameManager.SDKCallback pendingCallback;

    /**
     * No instances; all state is static.
     */
    private InitManager() {
    }

    public static void init(Activity activity, QuickGameManager.SDKCallback callback) {
        String versionName = SdkUtils.getVersionName(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("versionName", versionName);
        ApiClient.post(INIT_PATH, params, new RequestCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Replaces initData before the lines below read its debug flag, page URL and
                // update info.
                initData = SdkInitData.parse(result.optJSONObject("data"));
                QGLog.setDebugMod(initData.debug);
                SdkCore.webPageUrl = initData.webPageUrl;
                // Sent on every successful init whether or not an update is offered, and its
                // result is not awaited.
                ApiClient.post(AGREEMENT_PATH, null, new AgreementCallback());
                // Compares against the same versionName that was sent to the server.
                if (initData.updateInfo.isNewerThan(versionName)) {
                    pendingCallback = callback;
                    activity.startActivity(new Intent(activity, CheckActivity.class));
                } else if (callback != null) {
                    callback.onInitFinished(true, "init success");
                }
            }

            @Override
            public void onFailed(RequestError error) {
                if (callback != null) {
                    callback.onInitFinished(false, error.getMessage());
                }
            }
        });
    }

    /** The update prompt was left with "later" (or back): init goes on. */
    public static void onUpdatePromptClosed() {
        QuickGameManager.SDKCallback callback = pendingCallback;
        // Cleared before calling, so a second close reports nothing and the game hears success
        // only once.
        pendingCallback = null;
        if (callback != null) {
            callback.onInitFinished(true, "init success");
        }
    }
}
