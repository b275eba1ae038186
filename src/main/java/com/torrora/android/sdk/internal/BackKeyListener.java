/*
 * Key handler for the Japan login fragment that closes it when the back key is pressed and lets
 * every other key through.
 */
package com.torrora.android.sdk.internal;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentJapan;

public class BackKeyListener implements View.OnKeyListener {
    public final LoginFragmentJapan fragment;

    public BackKeyListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK; other keys and the key-up return
        // false so the view keeps handling them, and the handled press returns true.
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return false;
        }
        this.fragment.close();
        return true;
    }
}
