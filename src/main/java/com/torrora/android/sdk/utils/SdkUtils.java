/*
 * Static helpers built on a Context and the platform libraries: an MD5 hex digest, a boolean flag
 * read from SharedPreferences, and PackageManager lookups of the app's own package for its version
 * name and manifest meta-data. Each package lookup catches NameNotFoundException and falls back,
 * to an empty string, null, false or the caller's default, so callers get a value rather than an
 * exception. The methods share no state and can be called in any order.
 */
package com.torrora.android.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/** The SDK's small helpers: MD5 of passwords and signs, the pre-registration flag, app version, meta-data. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String getMD5Str(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 and %02x pads it to two digits, so
                // each byte gives exactly two characters: byte -1 becomes "ff" and byte 10 becomes
                // "0a". The 16 MD5 bytes therefore give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure is rethrown unchecked, including the NullPointerException a null text
            // raises inside the try.
            throw new IllegalStateException(e);
        }
    }

    /** Set by the pre-registration reward flow (SharedPreferences "preRegistration"). */
    public static boolean isPreRegister(Context context) {
        // The default false means a missing file or key counts as not pre-registered.
        return context.getSharedPreferences("preRegistration", Context.MODE_PRIVATE).getBoolean("preRegistration", false);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and getString also
            // returns null for an absent key.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean getMetaBoolean(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getBoolean returns false for a missing key, so absent meta-data, an absent
            // key and a failed lookup all read as false.
            return info.metaData != null && info.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getMetaInt(Context context, String key, int defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // defaultValue is used both when there is no meta-data Bundle and when the key is
            // missing from it.
            return info.metaData == null ? defaultValue : info.metaData.getInt(key, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
