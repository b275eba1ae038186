package com.torrora.android.sdk.listener;

/** The game's listener for the Google Play pre-registration reward check. */
public interface GooglePreRegisterListener {
    /**
     * There is no failure method, so a failed check makes no call here.
     */
    void onCheckSuccess();
}
