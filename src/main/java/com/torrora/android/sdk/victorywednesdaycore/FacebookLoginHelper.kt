package com.torrora.android.sdk.victorywednesdaycore

import android.app.Activity
import android.content.Intent
import com.torrora.android.sdk.sociallogin.LoginCallback
import com.torrora.android.sdk.sociallogin.handOnResult
import com.torrora.android.sdk.sociallogin.signInWith

/**
 * Facebook sign-in (login type "6") for the login screens and the bind pages. loginCallback: the callback told the outcome.
 */
class FacebookLoginHelper {
    /**
     * A plain field to Java, read and written directly without accessors.
     */
    @JvmField
    var loginCallback: LoginCallback? = null

    fun init() {
    }

    fun login(activity: Activity?) {
        // loginCallback is read at each login; a null one drops the outcome.
        signInWith("facebook", "6", activity, loginCallback)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handOnResult(requestCode, resultCode, data)
    }
}
