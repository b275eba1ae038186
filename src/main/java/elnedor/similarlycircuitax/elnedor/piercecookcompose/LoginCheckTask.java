/*
 * Builds a login-check URL from the caller's parameters plus device and app details, fetches it
 * with up to three attempts of growing timeout, and acts on the JSON reply. The raw reply is
 * stored in owner.loginCheckResult before parsing. A nonzero code shows the server's msg or
 * message text, unless the channel is BJL. Code 0 on a MainActivity schedules AuthorityTimerTask
 * after 100 ms. An empty or unparseable reply shows the check_network string instead.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dwp.xjsf.R;
import com.qualevel.game.MainActivity;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers;
import elnedor.similarlycircuitax.elnedor.sichhodograph.ReadUtil;
import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog;

public final class LoginCheckTask implements Runnable {

    /**
     * Keys and values must be Strings, since run casts both; only values are URI-encoded.
     */
    public final HashMap params;
    public final SdkFactory owner;

    public final void run() {
        HashMap params = this.params;
        SdkFactory owner = this.owner;
        StringBuilder builder = new StringBuilder();
        Iterator paramIterator = params.entrySet().iterator();

        while(paramIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) paramIterator.next();
            // Each entry becomes key=encodedValue& so the next pair can follow directly.
            StaticHelpers.appendAll(builder, (String) entry.getKey(), "=", Uri.encode((String) entry.getValue()), "&");
        }

        Map map = new HashMap();

        // If a lookup throws, such as getPackageInfo, fields put before the failure are still sent
        // and the rest are dropped.
        try {
            Object value = Integer.toString(Build.VERSION.SDK_INT);
            String packageName = owner.activity.getApplication().getPackageName();
            Context context = owner.activity.getApplicationContext();
            String appVersion = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            String sourceVersion = owner.sdkVersion;
            map.put("osVersion", value);
            map.put("packageName", packageName);
            map.put("appVersion", appVersion);
            map.put("sourceVersion", sourceVersion);
            String deviceInfo = Build.BRAND;
            // Brand and model are URL-encoded because they may contain spaces.
            value = URLEncoder.encode(deviceInfo, "UTF-8");
            map.put("brand", value);
            deviceInfo = Build.MODEL;
            value = URLEncoder.encode(deviceInfo, "UTF-8");
            map.put("model", value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map.Entry sysEntry;
        // Device fields are appended as stored, so only brand and model are encoded. The loop body
        // sits in the for-update clause and runs after each entry is fetched.
        for (Iterator sysIterator = map.entrySet().iterator(); sysIterator.hasNext(); StaticHelpers.appendAll(builder, (String) sysEntry.getKey(), "=", (String) sysEntry.getValue(), "&")) {
            sysEntry = (Map.Entry) sysIterator.next();
        }


        // The builder already ends with '&', so os follows directly, e.g.
        // server/loginchecknative?a=1&brand=X&os=Android&sdk=C.
        String url = String.format("%s/loginchecknative?%sos=Android&sdk=%s", Arrays.copyOf(new Object[]{owner.sdkParams.getLoginServerUrl(), builder.toString(), SdkFactory.channelCode}, 3));
        AppLog.v(owner.tag, "sdk登录验证url:" + url);
        int timer = 5;
        int retryCount = 0;
        int retryLimit = 3;
        String responseText;

        while(true) {
            // Reset on each pass, so running out of attempts leaves responseText null even if the
            // last attempt returned "".
            responseText = null;
            if (retryCount >= retryLimit) {
                break;
            }
            ++retryCount;
            // timer grows cumulatively, 5*1=5, 5*2=10, 10*3=30, giving timeouts of 5000, 10000 and
            // 30000 ms.
            timer *= retryCount;
            int loopTimeoutMillis = timer * 1000;
            try {
                responseText = ReadUtil.getTextFromUrl(url, loopTimeoutMillis);
                // getTextFromUrl answers "" when the request failed: try again
                if ("".equals(responseText)) continue;
            } catch (Exception e) {
                AppLog.v("ReadUtil", url + ":" + e.getMessage());
                // only a 404 stops the retries early
                if (!Intrinsics.areEqual(e.getMessage(), "404")) {
                    continue;
                }
            }
            // Reached on a non-empty response or a "404" exception; in the 404 case responseText
            // is still null from the reset.
            break;
        }
        owner.loginCheckResult = responseText;

        AppLog.v(owner.tag, "sdk登录验证返回：" + owner.loginCheckResult);
        // A null or empty result skips parsing and falls through to the check_network message at
        // the end.
        if (owner.loginCheckResult != null && owner.loginCheckResult.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(owner.loginCheckResult);
                // Any nonzero code ends the task. msg takes priority over message, and with
                // channel BJL neither is shown. A missing code key throws and leads to the
                // check_network message.
                if (jsonObject.getInt("code") != 0) {
                    if (jsonObject.has("msg")) {
                        if (!Intrinsics.areEqual(SdkFactory.channelCode, "BJL")) {
                            String msg = jsonObject.getString("msg");
                            owner.showMessage(msg);
                        }

                        return;
                    }

                    if (jsonObject.has("message") && !Intrinsics.areEqual(SdkFactory.channelCode, "BJL")) {
                        String msg = jsonObject.getString("message");
                        owner.showMessage(msg);
                        return;
                    }

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                owner.showMessage(owner.activity.getString(R.string.check_network));
                return;
            }

            // Code 0 only: the follow-up runs on a new Timer thread after 100 ms, and that Timer
            // is handed to the task along with owner.
            if (owner.activity != null && owner.activity instanceof MainActivity) {
                Timer loginTimer = new Timer();
                loginTimer.schedule(new AuthorityTimerTask(owner, loginTimer), 100);
                return;
            }

            return;
        }

        String networkMessage = owner.activity.getString(R.string.check_network);
        owner.showMessage(networkMessage);
    }

    public LoginCheckTask(HashMap params, SdkFactory owner) {
        super();
        this.params = params;
        this.owner = owner;
    }
}
