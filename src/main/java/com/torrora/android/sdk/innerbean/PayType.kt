/*
 * Immutable payment option: display name plus params string, equal when both match.
 */
package com.torrora.android.sdk.innerbean

internal data class PayType(val showName: String, val params: String)
