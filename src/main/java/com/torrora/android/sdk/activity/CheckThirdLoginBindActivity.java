/*
 * Starts a Facebook or Google sign-in, chosen by the "type" intent extra, so the caller can learn
 * which third-party account the user picks. Loading stays shown until the sign-in screen returns.
 * One lazily built CheckThirdLoginCallback per activity receives the outcome. onActivityResult
 * forwards each result to both helpers.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torrora.android.sdk.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class CheckThirdLoginBindActivity extends BaseActivity {
    public CheckThirdLoginBindActivity() {
        // Supplies the value for callbackLazy; capturing CheckThirdLoginBindActivity.this lets the
        // callback hide loading and finish this activity.
        final class CallbackProvider extends kotlin.jvm.internal.Lambda<CheckThirdLoginCallback> implements Function0<CheckThirdLoginCallback> {
            @Override
            public final CheckThirdLoginCallback invoke() {
                return new CheckThirdLoginCallback(CheckThirdLoginBindActivity.this);
            }

            public CallbackProvider() {
                super(0);
            }
        }

        // The callback is built on the first getValue, so whichever branch of onCreate runs gets
        // one instance bound to this activity.
        this.callbackLazy = kotlin.LazyKt.lazy(new CallbackProvider());
    }

    public final com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper loginHelper = new com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper();
    public final com.torrora.android.sdk.google.GoogleSignInHelper bindHelper = new com.torrora.android.sdk.google.GoogleSignInHelper();
    public final kotlin.Lazy callbackLazy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("");
        String type = this.getIntent().getStringExtra("type");
        if (type != null) {
            // "6" is Facebook, "8" is Google
            switch (type.hashCode()) {
                // The switch on hashCode picks a case, and equals then confirms the exact string:
                // "6" hashes to 54 and "8" to 56.
                case 54:
                    if (type.equals("6")) {
                        // The callback is assigned before init and login so the outcome of this
                        // login reaches it.
                        this.loginHelper.loginCallback = (CheckThirdLoginCallback) this.callbackLazy.getValue();
                        this.loginHelper.init();
                        this.loginHelper.login(this);
                        return;
                    }
                    break;
                case 56:
                    if (type.equals("8")) {
                        this.bindHelper.init(this, (CheckThirdLoginCallback) this.callbackLazy.getValue());
                        this.bindHelper.signOut();
                        this.bindHelper.signIn(this);
                        return;
                    }
            }
        }
        // A missing or unrecognised type ends the activity at once, and no listener is told
        // anything.
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loading is hidden first, then both helpers receive every result, whichever branch
        // started the sign-in.
        this.hideLoading();
        this.loginHelper.handleResult(requestCode, resultCode, data);
        this.bindHelper.handleActivityResult(requestCode, data);
    }
}
