/*
 * Declares no members; implementing it adds nothing beyond the type itself.
 */
package com.torrora.android.sdk.loginui;

public interface LoginAction {
}
