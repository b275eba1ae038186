package com.torrora.android.sdk.login

import android.os.Bundle
import com.torrora.android.sdk.google.GoogleSignInHelper
import com.torrora.android.sdk.sociallogin.AppleLoginHelper
import com.torrora.android.sdk.sociallogin.LineLoginHelper
import com.torrora.android.sdk.sociallogin.NaverLoginHelper
import com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper

/**
 * Korea login home: the login screen with its Apple, Facebook, Google, NAVER, LINE, free play (guest), close and
 * back listeners (in internal and handlers); the sign-ins are the login screen's own helpers. Nothing in the code
 * opens it yet.
 */
class LoginFragmentKorea : LoginFragment() {
    lateinit var appleLogin: AppleLoginHelper
    lateinit var facebookLogin: FacebookLoginHelper
    lateinit var googleLogin: GoogleSignInHelper
    lateinit var naverLogin: NaverLoginHelper
    lateinit var lineManager: LineLoginHelper

    /**
     * The five fields are set only here, after super.onCreate. Reading any of them earlier, for
     * example from a constructor, throws UninitializedPropertyAccessException. Apple, NAVER and
     * LINE are read through .value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appleLogin = appleLoginManager.value
        facebookLogin = facebookLoginHelper
        googleLogin = googleHelper
        naverLogin = naverLoginHelper.value
        lineManager = lineLoginHelper.value
    }
}
