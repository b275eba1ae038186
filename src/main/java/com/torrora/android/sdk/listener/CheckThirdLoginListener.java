package com.torrora.android.sdk.listener;

/** The game's listener for the third-party bind check (CheckThirdLoginBindActivity). */
public interface CheckThirdLoginListener {
    void onCancel();

    void onError(String message);

    void onSameAccount();

    void onAnotherAccount();
}
