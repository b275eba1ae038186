package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.os.Build;

import java.util.Locale;

import prophagesplant.adventureshampoo.prophagesplant.ceremonypsammites;

/**
 * Process-wide settings holder; fields are public and set directly by callers.
 */
@prophagesplant.successiveidealaccuracy
public final class SdkConfig {

    /**
     * Created lazily by getInstance; stays null until that is first called.
     */
    public static SdkConfig instance;

    /*SDK集成方式。1=>jar、2=>unity*/
    public int mode;
    public String defaultValue = "";
    public String sdkValue = "";
    public String fallbackValue = "";
    public String sdkFallback = "";
    public String hostName;
    public String name;
    public String pageUrl;
    public String errorMessage;
    public String title;
    public String result;
    public String debugUrl;
    public String baseUrl;
    public String basePath;
    public String apiKey;
    public String token;
    public String version;
    public String appId;
    /**
     * A value of -1 means unset; the other level fields below follow the same rule.
     */
    public int sdkOverride = -1;
    public elnedor.elnedor.elnedor.actressmisstranslation loginListener;
    public elnedor.elnedor.elnedor.actressmisstranslation failureListener;
    public elnedor.elnedor.elnedor.actressmisstranslation errorListener;

    /*是否为debug模式（默认false）*/
    public boolean isDebug;

    /*是否是测试模式(默认false)*/
    public boolean isTestMode;

    public int minSdk = -1;
    public int levelA = -1;
    public int suffixLevel = -1;
    public int nameLevel = -1;

    /**
     * Double-checked creation, so only the first caller pays for the lock.
     */
    public static final SdkConfig getInstance() {
        if (instance == null) {
            synchronized (ceremonypsammites.elnedor(SdkConfig.class)){
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }


    /**
     * True when minSdk is set (above 0) and the device API level is at or below it. For example,
     * minSdk 28 on API 26 is true, and on API 30 it is false.
     */
    public final boolean isSdkSupported() {//小于优化版本
        int currentApiVersion = Build.VERSION.SDK_INT;
        int minValue = this.minSdk;
        return  (minValue > 0 && minValue >= currentApiVersion);
    }

    /**
     * Mode 2 reads the two fallback fields and any other mode reads the sdk/default pair. In both,
     * isSdkSupported chooses which of the pair is used.
     */
    public final String getValue() {
        if (this.mode == 2) {
            return this.isSdkSupported() ? this.sdkFallback : this.fallbackValue;
        } else {
            return this.isSdkSupported() ? this.sdkValue : this.defaultValue;
        }
    }

    /**
     * Mode 2 returns errorMessage unchanged. Otherwise, a positive nameLevel appends ":level", so
     * name "a" with level 3 gives "a:3".
     */
    public final String getNameWithLevel() {
        if (this.mode == 2) {
            return this.errorMessage;
        } else {
            String value;
            if (this.nameLevel > 0) {
                // Locale.ENGLISH keeps the digits in ASCII, whatever the device locale is.
                Locale locale = Locale.ENGLISH;
                String name = this.name;
                int level = this.nameLevel;
                Object[] args = new  Object[]{name, level};
                String formatted = String.format(locale, "%s:%d", args);
                value = formatted;
            } else {
                value = this.name;
            }
            return value;
        }
    }

    /**
     * Same format as getNameWithLevel but driven by suffixLevel. Mode 2 returns the literal text
     * "null", not a null reference.
     */
    public final String getDisplayName() {
        if (this.mode == 2) {
            return "null";
        } else {
            String value;
            if (this.suffixLevel > 0) {
                Locale locale = Locale.ENGLISH;
                String name = this.name;
                int level = this.suffixLevel;
                Object[] args = new Object[]{name, level};
                String formatted = String.format(locale, "%s:%d", args);
                value = formatted;
            } else {
                value = this.name;
            }
            return value;
        }
    }
}
