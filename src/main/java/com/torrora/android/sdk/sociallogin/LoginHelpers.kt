package com.torrora.android.sdk.sociallogin

import android.app.Activity
import android.content.Intent
import signin.ProviderSignIn

/*
 * The SDK's third-party sign-in helpers: each signs in with its provider's sign-in service and tells the
 * LoginCallback the account (success), a cancel or an error. Type codes: "6" Facebook, "8" Google, "10" Twitter,
 * "11" LINE, "17" Play Games; VK, Naver, Apple, QooApp and TapTap have none in the code (their buttons stay hidden).
 */

/** What a sign-in helper reports to the login screen. */
interface LoginCallback {
    fun onLoginSuccess(uid: String, userName: String, accessToken: String, appToken: String, openType: String)

    fun onLoginError(message: String)

    fun onLoginCancel()
}

/** Signs in with the provider and maps the outcome to the callback (openType: the provider's login type). */
fun signInWith(provider: String, openType: String, activity: Activity?, callback: LoginCallback?) {
    // appToken is always empty from here; a null callback drops the outcome.
    ProviderSignIn.signIn(activity, provider, object : ProviderSignIn.Listener {
        override fun onSuccess(accountId: String, name: String, token: String) {
            callback?.onLoginSuccess(accountId, name, token, "", openType)
        }

        override fun onCancel() {
            callback?.onLoginCancel()
        }

        override fun onError(message: String) {
            callback?.onLoginError(message)
        }
    })
}

/** Hands the provider's screen result on to its sign-in service. */
fun handOnResult(requestCode: Int, resultCode: Int, data: Intent?) {
    ProviderSignIn.onActivityResult(requestCode, resultCode, data)
}

class PlayGameLoginHelper(private val activity: Activity) {
    var callback: LoginCallback? = null

    fun login() {
        // callback is read when login is called, so set it first.
        signInWith("playgames", "17", activity, callback)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handOnResult(requestCode, resultCode, data)
    }
}

class QooLoginHelper {
    var callback: LoginCallback? = null

    /**
     * Does nothing; the callback must be set through the property.
     */
    fun init(activity: Activity) {
    }

    /**
     * Java callers see this as start(activity).
     */
    @JvmName("start")
    fun login(activity: Activity?) {
        // An empty openType is what the callback gets back for this provider.
        signInWith("qoo", "", activity, callback)
    }
}

class LineLoginHelper {
    private var callback: LoginCallback? = null

    /**
     * The only way to set the callback; login before init passes null and the outcome is lost.
     */
    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    fun login(activity: Activity?) {
        signInWith("line", "11", activity, callback)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handOnResult(requestCode, resultCode, data)
    }
}

class VkLoginHelper {
    private var callback: LoginCallback? = null

    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    /**
     * Java callers see this as submit(activity).
     */
    @JvmName("submit")
    fun login(activity: Activity?) {
        signInWith("vk", "", activity, callback)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handOnResult(requestCode, resultCode, data)
    }
}

/**
 * One instance for the app: each init replaces the callback used by every later login.
 */
object NaverLoginHelper {
    private var callback: LoginCallback? = null

    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    fun login(activity: Activity?) {
        signInWith("naver", "", activity, callback)
    }
}

class AppleLoginHelper {
    var loginCallback: LoginCallback? = null

    fun login(activity: Activity?) {
        signInWith("apple", "", activity, loginCallback)
    }
}
