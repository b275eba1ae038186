package com.torrora.android.sdk.victorywednesdaycore

import android.app.Activity
import android.content.Intent
import com.torrora.android.sdk.sociallogin.LoginCallback
import com.torrora.android.sdk.sociallogin.handOnResult
import com.torrora.android.sdk.sociallogin.signInWith

/**
 * Facebook sign-in (login type "6"), the code's Facebook login helper (the login screen imports it as
 * FacebookLoginHelper). fogseatcinema: the callback told the outcome.
 */
class fogseatcinema_2 {
    @JvmField
    var fogseatcinema: LoginCallback? = null

    @JvmName("hyperphagiaspartneryourself")
    fun init() {
    }

    @JvmName("fogseatcinema")
    fun login(activity: Activity?) {
        signInWith("facebook", "6", activity, fogseatcinema)
    }

    @JvmName("elnedor")
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handOnResult(requestCode, resultCode, data)
    }
}
