/*
 * Blocks the Back key on the reset screen. The key-down of Back is consumed and nothing else
 * happens, and the fragment given to the constructor is not kept.
 */
package com.torrora.android.sdk.listener;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.fragment.ResetFragment;

/**
 * 拦截返回键
 */
public class ResetBackKeyListener implements View.OnKeyListener {

    public ResetBackKeyListener(ResetFragment fragment) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
    }

}
