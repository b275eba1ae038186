/*
 * Reads device identifiers. The Android ID is cached in a static field, and the serial number
 * comes from a reflective SystemProperties lookup. Both return an empty string when the lookup
 * throws.
 */
package com.torrora.android.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DeviceUtils {

    public static String cachedAndroidId = "";

    public static String getAndroidId(final Context context) {
        try {
            // The cache is read again on every call while it is empty, including after a lookup
            // that returned null or empty.
            if (TextUtils.isEmpty(cachedAndroidId)) {
                cachedAndroidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            return cachedAndroidId;
        } catch (Exception e){
            return "";
        }
    }

    public static String getSerialNo() {
        String serial = "";
        try {
            if(TextUtils.isEmpty(serial)){
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class, String.class);
                // Yields "unknown" when the property is unset; any reflection failure leaves the
                // empty string.
                serial = (String) (get.invoke(c, "ro.serialno", "unknown"));
            }
        } catch (Exception ignored) {

        }
        return serial;
    }
}
