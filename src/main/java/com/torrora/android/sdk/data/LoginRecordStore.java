package com.torrora.android.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torrora.android.sdk.SdkCore;

/** Keeps the LoginRecord in SharedPreferences ("qg_login_record"), newest account first, at most 5. */
public final class LoginRecordStore {
    public static final class Holder {
        public static final LoginRecordStore INSTANCE = new LoginRecordStore();
    }

    private static final String PREFS = "qg_login_record";
    private static final String KEY = "record";
    private static final int MAX_ACCOUNTS = 5;

    private LoginRecord record;

    private LoginRecordStore() {
    }

    private SharedPreferences prefs() {
        Context context = SdkCore.getInstance().getContext();
        // With no context the store reads as empty and save writes nothing.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved record (read afresh; save() writes back the one read last), or null when nothing was saved. */
    public synchronized LoginRecord getLoginRecord() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(KEY, null);
        // A missing or empty value gives null, not an empty record.
        record = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginRecord.class);
        return record;
    }

    public synchronized void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null && record != null) {
            // apply updates the preferences in memory at once and writes to disk in the
            // background.
            prefs.edit().putString(KEY, new Gson().toJson(record)).apply();
        }
    }

    /** Records a login: its token for auto login and, for an e-mail account, the name for the dropdown. */
    public synchronized void saveLogin(String username, String token, boolean guest) {
        // Read afresh so a record saved elsewhere is kept, not overwritten.
        LoginRecord current = getLoginRecord();
        if (current == null) {
            current = new LoginRecord();
            record = current;
        }
        current.token = token;
        // A guest login replaces the token and type but keeps the saved account and names.
        current.type = guest ? 1 : 0;
        if (!guest && !TextUtils.isEmpty(username)) {
            current.account = username;
            // Removing first moves a repeat to the front without a duplicate: [a, b, c] with b
            // gives [b, a, c].
            current.accountNames.remove(username);
            current.accountNames.add(0, username);
            // Drops the oldest names past five.
            while (current.accountNames.size() > MAX_ACCOUNTS) {
                current.accountNames.remove(current.accountNames.size() - 1);
            }
        }
        save();
    }
}
