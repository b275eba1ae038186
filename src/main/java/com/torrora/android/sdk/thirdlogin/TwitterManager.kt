/*
 * Starts the shared sign-in flow for the "twitter" provider and passes screen results on to the
 * shared result handler.
 */
package com.torrora.android.sdk.thirdlogin

import android.app.Activity
import android.content.Intent
import com.torrora.android.sdk.sociallogin.LoginCallback
import com.torrora.android.sdk.sociallogin.handOnResult
import com.torrora.android.sdk.sociallogin.signInWith

/** Twitter sign-in (login type "10"). */
class TwitterManager {
    var loginCallback: LoginCallback? = null

    fun init(activity: Activity) {
    }

    /**
     * loginCallback is read at this call, so it must be set before login to hear the outcome.
     */
    fun login(activity: Activity?) {
        signInWith("twitter", "10", activity, loginCallback)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handOnResult(requestCode, resultCode, data)
    }
}
