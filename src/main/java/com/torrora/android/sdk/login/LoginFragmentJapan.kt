package com.torrora.android.sdk.login

import android.os.Bundle
import com.torrora.android.sdk.google.GoogleSignInHelper
import com.torrora.android.sdk.sociallogin.LineLoginHelper
import com.torrora.android.sdk.thirdlogin.TwitterManager
import com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper

/**
 * Japan login home: the login screen with its Google, Twitter, Facebook, LINE, guest, e-mail, close and back
 * listeners (in internal and handlers); the sign-ins are the login
 * screen's own helpers. Nothing in the code opens it yet.
 */
class LoginFragmentJapan : LoginFragment() {
    lateinit var googleLogin: GoogleSignInHelper
    lateinit var twitterLogin: TwitterManager
    lateinit var facebookManager: FacebookLoginHelper
    lateinit var lineManager: LineLoginHelper

    /**
     * Each lateinit field is set only here, after super.onCreate has run. Reading one before
     * onCreate throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleLogin = googleHelper
        twitterLogin = twitterManager.value
        facebookManager = facebookLoginHelper
        lineManager = lineLoginHelper.value
    }
}
