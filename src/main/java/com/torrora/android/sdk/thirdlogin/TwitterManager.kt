package com.torrora.android.sdk.thirdlogin

import android.app.Activity
import android.content.Intent
import com.torrora.android.sdk.sociallogin.LoginCallback

/** Placeholder of the Twitter sign-in helper (issue 5): answers "cancelled", like the sign-in stand-ins. */
class TwitterManager {
    var loginCallback: LoginCallback? = null

    fun init(activity: Activity) {
    }

    fun login(activity: Activity?) {
        loginCallback?.onLoginCancel()
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
