package com.torrora.android.sdk.store.login

import android.content.Context
import com.torrora.android.sdk.SdkCore

/** Keeps the type of the last login (13 account, 1 guest, 6 Facebook, 8 Google, ...) for the next start. */
object LoginTypeRecorder {
    private const val PREFS = "qg_login_type"
    private const val KEY = "lastLoginType"

    fun record(type: Int) {
        // Without a context the type is dropped; lastType then gives 0, as with nothing recorded.
        val context = SdkCore.getInstance().context ?: return
        // apply() writes in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, type).apply()
    }

    fun lastType(): Int {
        val context = SdkCore.getInstance().context ?: return 0
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 0)
    }
}
