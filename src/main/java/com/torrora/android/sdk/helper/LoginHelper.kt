package com.torrora.android.sdk.helper

import android.app.Activity
import com.torrora.android.sdk.sociallogin.LoginCallback
import com.torrora.android.sdk.sociallogin.signInWith

/** TapTap sign-in (the login screen's TapTap button; no type code in the code). */
class LoginHelper(private val callback: LoginCallback) {
    fun login(activity: Activity?) {
        // The type argument is empty, unlike Google's "8".
        signInWith("taptap", "", activity, callback)
    }
}
