/*
 * Shared status flag: 0 at start, and SdkInitListener sets it to 1.
 */
package com.torrora.android.sdk.thirdparty;

public final class SdkStatus {
    public static int status = 0;
}
