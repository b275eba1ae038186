/*
 * Handles the cancel click on the phone screen by calling goBack on the fragment's login view, the
 * same action as its Back key.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.PhoneFragment;

public class PhoneCancelClickListener implements View.OnClickListener {

    public final PhoneFragment fragment;

    public PhoneCancelClickListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginView.goBack();
    }

}
