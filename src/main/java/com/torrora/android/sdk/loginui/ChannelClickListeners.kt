package com.torrora.android.sdk.loginui

import android.view.View
import com.torrora.android.sdk.login.LoginFragment

/*
 * Login-screen buttons of the sign-in providers that have no listener elsewhere: blocked until the agreement
 * is checked, then the provider's helper signs in.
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

class QooClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateAgreement()) return
        fragment.qooHelper.login(fragment.activity)
    }
}
