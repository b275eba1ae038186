package com.torrora.android.sdk.loginui

import android.view.View
import com.torrora.android.sdk.login.LoginFragment

/*
 * Login-screen buttons of the sign-in providers that have no listener elsewhere: blocked until the agreement
 * is checked, then the provider's helper signs in (helpers: issue 5).
 */

class LineClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
        fragment.lineHelper.login(fragment.activity)
    }
}

class NaverClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
        fragment.naverHelper.login(fragment.activity)
    }
}

class VkClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
        fragment.vkHelper.login(fragment.activity)
    }
}

class PlayGameClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
        fragment.playGameHelper.login(fragment.activity)
    }
}

class QooClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
        fragment.qooHelper.login(fragment.activity)
    }
}

/** No TapTap helper exists in the code (issue 5): the button only checks the agreement. */
class TaptapClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
    }
}
