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
    public static volatile SdkParams paperengland;

    /*SDK集成方式。1=>jar、2=>unity*/
    public int elnedor;
    public String hyperphagiaspartneryourself = "", actressmisstranslation = "", similarlycircuitax = "", slaverychild = "";
    public String successiveidealaccuracy_2, studentparadiseshut, graspchildhoodloaf, newsperformance, usualrewashedend, separatelater;
    public String nailrepublican, ceremonypsammites_2, adventureshampoo, ripenhaveannounce, chemistryfarvolcano, absolutespermary, fiftyopponent;
    /**
     * A value of -1 means unset; the other level fields below follow the same rule.
     */
    public int prophagesplant_4 = -1;
    public JSONObject currentsuccessionporch, centnecessity, matpropitiate;

    /*是否为debug模式（默认false）*/
    public boolean priesthobjobber;

    /*是否是测试模式(默认false)*/
    public boolean culturesupplytechnique;

    public int fogseatcinema = -1;
    public int symbolangerslave = -1;
    public int harvestovercome = -1;
    public int mediterraneanmidst = -1;

    /**
     * Double-checked creation, so only the first caller pays for the lock.
     */
    public static final SdkParams fogseatcinema() {
        if (paperengland == null) {
            synchronized (Reflection.getOrCreateKotlinClass(SdkParams.class)){
                if (paperengland == null) {
                    paperengland = new SdkParams();
                }
            }
        }
        return paperengland;
    }


    /**
     * True when minSdk is set (above 0) and the device API level is at or below it. For example,
     * minSdk 28 on API 26 is true, and on API 30 it is false.
     */
    public final boolean actressmisstranslation() {//小于优化版本
        int currentApiVersion = Build.VERSION.SDK_INT;
        int minValue = this.fogseatcinema;
        return  (minValue > 0 && minValue >= currentApiVersion);
    }

    /**
     * Mode 2 reads the two fallback fields and any other mode reads the sdk/default pair. In both,
     * isSdkSupported chooses which of the pair is used.
     */
    public final String hyperphagiaspartneryourself() {
        if (this.elnedor == 2) {
            return this.actressmisstranslation() ? this.slaverychild : this.similarlycircuitax;
        } else {
            return this.actressmisstranslation() ? this.actressmisstranslation : this.hyperphagiaspartneryourself;
        }
    }

    /**
     * Mode 2 returns errorMessage unchanged. Otherwise, a positive nameLevel appends ":level", so
     * name "a" with level 3 gives "a:3".
     */
    public final String elnedor() {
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
    public final String prophagesplant() {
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
