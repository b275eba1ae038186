package com.torrora.android.sdk.store;

import com.torrora.android.sdk.data.SdkInitData;
import com.torrora.android.sdk.manager.InitManager;

/** QGDataManager's view of the server init config, which InitManager keeps. */
public final class LocalCache {
    public SdkInitData getConfig() {
        // Reads InitManager's field on each call, so it follows any replacement.
        return InitManager.initData;
    }
}
