package com.torrora.android.sdk.data;

import java.util.ArrayList;
import java.util.List;

/** The saved logins: the last account and its token (auto login), the e-mail accounts of the dropdown. */
public class LoginRecord {
    /**
     * The last non-guest account; a guest login leaves it unchanged.
     */
    public String account;
    public String token;
    /** 1 when the last login was a guest, 0 otherwise. */
    public int type;
    /**
     * Newest first, at most five, kept in that order by LoginRecordStore.
     */
    public List<String> accountNames = new ArrayList<>();

    public String getAccount() {
        return account;
    }
}
