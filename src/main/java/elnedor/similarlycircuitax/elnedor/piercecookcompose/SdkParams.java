package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.os.Build;

import java.util.Locale;
import com.alibaba.fastjson.JSONObject;

import kotlin.jvm.internal.Reflection;

/**
 * Process-wide settings holder; fields are public and set directly by callers.
 */
public final class SdkParams {

    /**
     * Created lazily by getInstance; stays null until that is first called.
     */
    public static volatile SdkParams instance;

    /*SDK集成方式。1=>jar、2=>unity*/
    public int mode;
    /**
     * These start as empty strings, so getGameUrl returns "" rather than null until they are
     * assigned.
     */
    public String url = "", webUrl = "", tsUrl = "", tsWebUrl = "";
    /**
     * These start null until assigned. getLoginServerUrl passes loginServer through as is.
     */
    public String updateUrl, loginServer, forceBuild, tsLoginServer, noForceBuild, forceUrl;
    public String loginKey, productPrefix, gameIcon, blackWhiteList, blackWhiteNetSegment, currentNetIpUrl, gameLanguage;
    /**
     * A value of -1 means unset; the other level fields below follow the same rule.
     */
    public int nativeRender = -1;
    public JSONObject productIdMap, extra, clientParams;

    /*是否为debug模式（默认false）*/
    public boolean unityGameSdkLogin;

    /*是否是测试模式(默认false)*/
    public boolean nativeUnzipJson;

    public int webVer = -1;
    public int checkTime = -1;
    public int loginWebPort = -1;
    public int loginPort = -1;

    /**
     * Double-checked creation, so only the first caller pays for the lock.
     */
    public static final SdkParams getInstance() {
        if (instance == null) {
            // DecodeUtil takes this same lock when it creates the instance itself, so both paths
            // share one instance.
            synchronized (Reflection.getOrCreateKotlinClass(SdkParams.class)){
                if (instance == null) {
                    instance = new SdkParams();
                }
            }
        }
        return instance;
    }


    /**
     * True when minSdk is set (above 0) and the device API level is at or below it. For example,
     * minSdk 28 on API 26 is true, and on API 30 it is false.
     */
    public final boolean useWebVersion() {//小于优化版本
        int currentApiVersion = Build.VERSION.SDK_INT;
        // webVer is the API-level threshold. Unset (-1) or 0 makes this false on every device.
        int minValue = this.webVer;
        return  (minValue > 0 && minValue >= currentApiVersion);
    }

    /**
     * Mode 2 reads the two ts fields and any other mode reads the web/default pair. In both,
     * useWebVersion chooses which of the pair is used.
     */
    public final String getGameUrl() {
        if (this.mode == 2) {
            return this.useWebVersion() ? this.tsWebUrl : this.tsUrl;
        } else {
            return this.useWebVersion() ? this.webUrl : this.url;
        }
    }

    /**
     * Mode 2 returns tsLoginServer unchanged. Otherwise, a positive loginPort appends ":port", so
     * server "a" with port 3 gives "a:3".
     */
    public final String getLoginServerUrl() {
        if (this.mode == 2) {
            return this.tsLoginServer;
        } else {
            String value;
            if (this.loginPort > 0) {
                // Locale.ENGLISH keeps the digits in ASCII, whatever the device locale is.
                Locale locale = Locale.ENGLISH;
                String server = this.loginServer;
                int port = this.loginPort;
                Object[] args = new  Object[]{server, port};
                String formatted = String.format(locale, "%s:%d", args);
                value = formatted;
            } else {
                value = this.loginServer;
            }
            return value;
        }
    }

    /**
     * Same format as getLoginServerUrl but driven by loginWebPort. Mode 2 returns the literal text
     * "null", not a null reference.
     */
    public final String getLoginWebServerUrl() {
        if (this.mode == 2) {
            return "null";
        } else {
            String value;
            if (this.loginWebPort > 0) {
                Locale locale = Locale.ENGLISH;
                String server = this.loginServer;
                int port = this.loginWebPort;
                Object[] args = new Object[]{server, port};
                String formatted = String.format(locale, "%s:%d", args);
                value = formatted;
            } else {
                value = this.loginServer;
            }
            return value;
        }
    }
}
