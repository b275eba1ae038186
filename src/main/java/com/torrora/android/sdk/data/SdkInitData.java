/*
 * Holds the server's init config, and parse fills it from JSON without throwing on missing keys.
 * An absent boolean stays false, an absent string stays null and an absent channels array leaves
 * an empty list. Absent nested objects keep the default RegisterConfig and UpdateInfo instances.
 * UpdateInfo.isNewerThan compares the offered version with the running one. All fields are public
 * and mutable.
 */
package com.torrora.android.sdk.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The server's init config (the "data" of the init answer): login channels, register settings, flags, update info. */
public class SdkInitData {

    /** The newest app version the server offers and whether it is forced. */
    public static class UpdateInfo {
        public String version;
        public boolean forceUpdate;
        public String url;

        /** True when version is above the given one, comparing dot-separated numbers. */
        public boolean isNewerThan(String current) {
            // With no offered version there is no update, whatever current is.
            if (version == null || version.isEmpty()) {
                return false;
            }
            String[] a = version.split("\\.");
            // A null current splits to nothing, so each of its parts counts as 0, and any offered
            // version with a non-zero part is newer.
            String[] b = current == null ? new String[0] : current.split("\\.");
            // Walks the longer array and pads the shorter one with 0. For example, "1.10" against
            // "1.9" compares 1 = 1, then 10 > 9, giving true; "2.0" against "2" ends equal, giving
            // false.
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? number(a[i]) : 0;
                int y = i < b.length ? number(b[i]) : 0;
                if (x != y) {
                    return x > y;
                }
            }
            return false;
        }

        private static int number(String part) {
            try {
                // Strips non-digits before parsing, so "3-beta" reads as 3. A part with no digits
                // becomes "", which throws and returns 0, and a part too large for int also
                // returns 0.
                return Integer.parseInt(part.replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** What the register form shows. */
    public static class RegisterConfig {
        public boolean showCodeInput;
        public boolean showReferralCode;
    }

    /** Login types the login screen offers, e.g. "13" account, "1" guest, "6" Facebook, "8" Google. */
    public List<String> channels = new ArrayList<>();
    public boolean registerVerifyEnabled;
    public boolean loginVerifyEnabled;
    public boolean eventReportEnabled;
    public boolean guestShowBind;
    public boolean singlePlayer;
    public boolean debug;
    /** The page the user center's web page button opens. */
    public String webPageUrl;
    public RegisterConfig registerConfig = new RegisterConfig();
    public UpdateInfo updateInfo = new UpdateInfo();

    public RegisterConfig getRegisterConfig() {
        return registerConfig;
    }

    public static SdkInitData parse(JSONObject data) {
        SdkInitData init = new SdkInitData();
        // A null data yields the defaults rather than null, so callers can read fields without a
        // check.
        if (data == null) {
            return init;
        }
        JSONArray channels = data.optJSONArray("channels");
        if (channels != null) {
            for (int i = 0; i < channels.length(); i++) {
                // optString turns each element into text, so a number 8 in the array is stored as
                // "8", the string form the login flags check with contains.
                init.channels.add(channels.optString(i));
            }
        }
        init.registerVerifyEnabled = data.optBoolean("registerVerifyEnabled");
        init.loginVerifyEnabled = data.optBoolean("loginVerifyEnabled");
        init.eventReportEnabled = data.optBoolean("eventReportEnabled");
        init.guestShowBind = data.optBoolean("guestShowBind");
        init.singlePlayer = data.optBoolean("singlePlayer");
        init.webPageUrl = data.optString("webPageUrl", null);
        init.debug = data.optBoolean("debug");
        JSONObject register = data.optJSONObject("registerConfig");
        // Without registerConfig, both form flags stay false from the default instance.
        if (register != null) {
            init.registerConfig.showCodeInput = register.optBoolean("showCodeInput");
            init.registerConfig.showReferralCode = register.optBoolean("showReferralCode");
        }
        JSONObject update = data.optJSONObject("updateInfo");
        if (update != null) {
            init.updateInfo.version = update.optString("version", null);
            init.updateInfo.forceUpdate = update.optBoolean("forceUpdate");
            init.updateInfo.url = update.optString("url", null);
        }
        return init;
    }
}
