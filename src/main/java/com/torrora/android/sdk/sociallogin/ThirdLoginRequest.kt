package com.torrora.android.sdk.sociallogin

import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.manager.QGDataManager
import com.torrora.android.sdk.network.ApiClient
import com.torrora.android.sdk.network.RequestCallback
import com.torrora.android.sdk.network.RequestError
import com.torrora.android.sdk.utils.SdkUtils
import org.json.JSONObject

/**
 * The server's check of a third-party sign-in (the code names no endpoint: /v1/user/thirdLogin). The answer is
 * login data like the other logins: it is stored (QGDataManager, login type = openType) before the callback hears.
 */
object ThirdLoginRequest {
    @JvmStatic
    fun send(uid: String, userName: String, accessToken: String, appToken: String, openType: String, callback: RequestCallback<JSONObject>) {
        val params = hashMapOf<String, Any>("openId" to uid, "userName" to userName, "accessToken" to accessToken,
            "appToken" to appToken, "openType" to openType)
        // The flag is added only for a pre-registered install; otherwise the key is absent.
        if (SdkUtils.isPreRegister(SdkCore.getInstance().context)) {
            params["prereg"] = "1"
        }
        ApiClient.post("/v1/user/thirdLogin", params, object : RequestCallback<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                // An empty or non-numeric openType is stored as type 0; "17" gives 17. Stored
                // first so the callback already sees the login.
                QGDataManager.INSTANCE.parseLoginData(result.optString("data"), openType.toIntOrNull() ?: 0)
                callback.onSuccess(result)
            }

            override fun onFailed(error: RequestError) {
                callback.onFailed(error)
            }
        })
    }
}
