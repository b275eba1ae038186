/*
 * Key listener that lets the Korea login fragment close itself when the back key is pressed.
 */
package com.torrora.android.sdk.handlers;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class BackKeyListener implements View.OnKeyListener {
    public final LoginFragmentKorea fragment;

    public BackKeyListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    /**
     * Action 0 is KeyEvent.ACTION_DOWN and code 4 is KEYCODE_BACK, so the back key's release and
     * every other key return false and go on to other handlers.
     */
    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a pressed-down back key closes the fragment
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return false;
        }
        this.fragment.close();
        // Returning true consumes the press so nothing else acts on it.
        return true;
    }
}
