/*
 * Reads the email entry through the register fragment's input helper. If that yields text, it asks
 * the hosting HWLoginActivity to send a verification code for it.
 */
package com.torrora.android.sdk.loginui.register;

import android.view.View;

import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.register.RegisterFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterEmailClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterEmailClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        // A missing input helper is handled the same as a null result from validateEmail: phone
        // stays null and nothing is sent.
        String phone = registerFragment.inputHelper == null ? null : registerFragment.inputHelper.validateEmail();
        // only a non-blank account is passed on
        if (phone != null && !StringsKt.isBlank(phone)) {
            HWLoginActivity host = registerFragment.loginActivity;
            // With no loginActivity set, the click ends silently.
            if (host != null) {
                host.sendVerifyCode(phone, 1);
            }
        }
    }
}
