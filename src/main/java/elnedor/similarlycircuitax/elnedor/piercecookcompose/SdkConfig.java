package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.os.Build;

import java.util.Locale;


/**
 * Process-wide settings holder; fields are public and set directly by callers.
 */
@prophagesplant.successiveidealaccuracy
public final class SdkConfig {

    /**
     * Created lazily by getInstance; stays null until that is first called.
     */
    public static SdkConfig paperengland;

    /*SDK集成方式。1=>jar、2=>unity*/
    public int elnedor; // config testMode / Android<versionCode>: 0 error, 1/2 server mode, 3 direct start, 4 packaged zip
    public String hyperphagiaspartneryourself = ""; // config "url"
    public String actressmisstranslation = ""; // config "webUrl"
    public String similarlycircuitax = ""; // config "tsUrl"
    public String slaverychild = ""; // config "tsWebUrl"
    public String successiveidealaccuracy_2; // config "update"
    public String studentparadiseshut; // config "loginServer"
    public String graspchildhoodloaf; // config "forceBuild"
    public String newsperformance; // config "tsLoginServer"
    public String usualrewashedend; // config "noForceBuild"
    public String separatelater; // config "forceUrl"
    public String nailrepublican; // config "loginKey"
    public String ceremonypsammites_2; // config "productPrefix"
    public String adventureshampoo; // config "gameIcon"
    public String ripenhaveannounce; // config "blackWhiteL"
    public String chemistryfarvolcano; // config "blackWhiteLNetSegment"
    public String absolutespermary; // config "currentNetIpUrl"
    public String fiftyopponent; // config "gameLanguage"
    /**
     * A value of -1 means unset; the other level fields below follow the same rule.
     */
    public int prophagesplant_4 = -1; // config "nativeRender"
    public com.alibaba.fastjson.JSONObject currentsuccessionporch; // config "productIdMap"
    public com.alibaba.fastjson.JSONObject centnecessity; // config "extra"
    public com.alibaba.fastjson.JSONObject matpropitiate; // config "clientParams"

    /*是否为debug模式（默认false）*/
    public boolean priesthobjobber; // config "unityGameSdkLogin"

    /*是否是测试模式(默认false)*/
    public boolean culturesupplytechnique; // config "nativeUnzipJson"

    public int fogseatcinema = -1; // config "webVer"
    public int symbolangerslave = -1; // config "checkTime"
    public int harvestovercome = -1; // config "loginWebPort"
    public int mediterraneanmidst = -1; // config "loginPort"

    /**
     * Double-checked creation, so only the first caller pays for the lock.
     */
    public static final SdkConfig getInstance() {
        if (paperengland == null) {
            synchronized (SdkConfig.class){
                if (paperengland == null) {
                    paperengland = new SdkConfig();
                }
            }
        }
        return paperengland;
    }


    /**
     * True when minSdk is set (above 0) and the device API level is at or below it. For example,
     * minSdk 28 on API 26 is true, and on API 30 it is false.
     */
    public final boolean isSdkSupported() {//小于优化版本
        int currentApiVersion = Build.VERSION.SDK_INT;
        int minValue = this.fogseatcinema;
        return  (minValue > 0 && minValue >= currentApiVersion);
    }

    /**
     * Mode 2 reads the two fallback fields and any other mode reads the sdk/default pair. In both,
     * isSdkSupported chooses which of the pair is used.
     */
    public final String getValue() {
        if (this.elnedor == 2) {
            return this.isSdkSupported() ? this.slaverychild : this.similarlycircuitax;
        } else {
            return this.isSdkSupported() ? this.actressmisstranslation : this.hyperphagiaspartneryourself;
        }
    }

    /**
     * Mode 2 returns errorMessage unchanged. Otherwise, a positive nameLevel appends ":level", so
     * name "a" with level 3 gives "a:3".
     */
    public final String getNameWithLevel() {
        if (this.elnedor == 2) {
            return this.newsperformance;
        } else {
            String value;
            if (this.mediterraneanmidst > 0) {
                // Locale.ENGLISH keeps the digits in ASCII, whatever the device locale is.
                Locale locale = Locale.ENGLISH;
                String name = this.studentparadiseshut;
                int level = this.mediterraneanmidst;
                Object[] args = new  Object[]{name, level};
                String formatted = String.format(locale, "%s:%d", args);
                value = formatted;
            } else {
                value = this.studentparadiseshut;
            }
            return value;
        }
    }

    /**
     * Same format as getNameWithLevel but driven by suffixLevel. Mode 2 returns the literal text
     * "null", not a null reference.
     */
    public final String getDisplayName() {
        if (this.elnedor == 2) {
            return "null";
        } else {
            String value;
            if (this.harvestovercome > 0) {
                Locale locale = Locale.ENGLISH;
                String name = this.studentparadiseshut;
                int level = this.harvestovercome;
                Object[] args = new Object[]{name, level};
                String formatted = String.format(locale, "%s:%d", args);
                value = formatted;
            } else {
                value = this.studentparadiseshut;
            }
            return value;
        }
    }
}
