package com.torrora.android.sdk.sociallogin

import android.app.Activity
import android.content.Intent

/*
 * Placeholders of the third-party sign-in helpers the login screen calls (its provider buttons), with only the
 * called members, so the login screen compiles. The sign-ins themselves are issue 5: until then every sign-in
 * answers "cancelled", as the sign-in stand-ins do.
 */

/** What a sign-in helper reports to the login screen. */
interface LoginCallback {
    fun onLoginSuccess(uid: String, userName: String, accessToken: String, appToken: String, openType: String)

    fun onLoginError(message: String)

    fun onLoginCancel()
}

class GoogleLoginHelper {
    private var callback: LoginCallback? = null

    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    fun login(activity: Activity?) {
        callback?.onLoginCancel()
    }

    fun handleResult(requestCode: Int, data: Intent?) {
    }
}

class FacebookLoginHelper {
    var loginCallback: LoginCallback? = null

    fun init() {
    }

    fun login(activity: Activity?) {
        loginCallback?.onLoginCancel()
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

class PlayGameLoginHelper(activity: Activity) {
    var callback: LoginCallback? = null

    fun login(activity: Activity?) {
        callback?.onLoginCancel()
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

class QooLoginHelper {
    var callback: LoginCallback? = null

    fun init(activity: Activity) {
    }

    fun login(activity: Activity?) {
        callback?.onLoginCancel()
    }
}

class LineLoginHelper {
    private var callback: LoginCallback? = null

    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    fun login(activity: Activity?) {
        callback?.onLoginCancel()
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

class VkLoginHelper {
    private var callback: LoginCallback? = null

    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    fun login(activity: Activity?) {
        callback?.onLoginCancel()
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

object NaverLoginHelper {
    private var callback: LoginCallback? = null

    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    fun login(activity: Activity?) {
        callback?.onLoginCancel()
    }
}

class AppleLoginHelper {
    var loginCallback: LoginCallback? = null

    fun login(activity: Activity?) {
        loginCallback?.onLoginCancel()
    }
}
