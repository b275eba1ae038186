package com.torrora.android.sdk.google

import android.app.Activity
import android.content.Intent
import signin.ProviderSignIn
import com.torrora.android.sdk.sociallogin.LoginCallback
import com.torrora.android.sdk.sociallogin.handOnResult
import com.torrora.android.sdk.sociallogin.signInWith

/**
 * Google sign-in (login type "8"), for the login screen (as GoogleLoginHelper: login, handleResult), the direct
 * Google login and the bind check (signIn, handleActivityResult, signOut).
 */
class GoogleSignInHelper {
    private var callback: LoginCallback? = null

    /**
     * Only the callback is kept, not the activity; calling login before init passes a null
     * callback.
     */
    fun init(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    /**
     * JvmName gives Java callers the name signIn.
     */
    @JvmName("signIn")
    fun login(activity: Activity?) {
        signInWith("google", "8", activity, callback)
    }

    @JvmName("handleActivityResult")
    fun handleResult(requestCode: Int, data: Intent?) {
        // resultCode is always passed as RESULT_OK; only requestCode and data come from the
        // caller.
        handOnResult(requestCode, Activity.RESULT_OK, data)
    }

    /** Forgets the signed-in Google account, so the next sign-in asks for one. */
    fun signOut() {
        ProviderSignIn.signOut("google")
    }
}
