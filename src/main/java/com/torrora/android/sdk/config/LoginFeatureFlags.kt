package com.torrora.android.sdk.config

import com.torrora.android.sdk.manager.InitManager

/**
 * Which login buttons the login screen shows: the login types of the server init config ("channels":
 * "1" guest, "6" Facebook, "8" Google, "10" Twitter, "11" LINE, "17" Play Games). The other providers have no
 * known type code and stay hidden; autoLogin (form hidden) has no known setting.
 */
object LoginFeatureFlags {
    /**
     * Read on each access, so the flags follow the latest initData.
     */
    private fun has(type: String): Boolean = InitManager.initData.channels.contains(type)

    val guestEnabled: Boolean get() = has("1")
    val facebookEnabled: Boolean get() = has("6")
    val googleEnabled: Boolean get() = has("8")
    val twitterEnabled: Boolean get() = has("10")
    val lineEnabled: Boolean get() = has("11")
    val playGameEnabled: Boolean get() = has("17")
    /**
     * These are fixed and ignore the server config.
     */
    val vkEnabled: Boolean = false
    val naverEnabled: Boolean = false
    val appleEnabled: Boolean = false
    val taptapEnabled: Boolean = false
    val qooEnabled: Boolean = false
    val autoLogin: Boolean = false
}
