package com.torrora.android.sdk.innerbean

/**
 * The checked flag is mutable and excluded from nothing, so changing it alters equals and
 * hashCode.
 */
data class ServerInfo(val id: String, val title: String, var checked: Boolean = true)
