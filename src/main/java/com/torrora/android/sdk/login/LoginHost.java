package com.torrora.android.sdk.login;

/** The screen hosting the login fragments (HWLoginActivity). */
public interface LoginHost {
    /** Leaves the login screens without a login (the game is told: cancelled). */
    void exitLogin();
}
