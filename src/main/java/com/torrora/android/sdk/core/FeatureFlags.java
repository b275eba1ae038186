/*
 * Bundle of twenty public boolean switches, all false at start, because fields without
 * initializers also default to false in Java.
 */
package com.torrora.android.sdk.core;

public class FeatureFlags {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag = false;
    public boolean fifthFlag;
    public boolean sixthFlag;
    public boolean seventhFlag;
    public boolean eighthFlag;
    public boolean ninthFlag = false;
    public boolean tenthFlag = false;
    public boolean eleventhFlag = false;
    public boolean twelfthFlag = false;
    public boolean thirteenthFlag = false;
    public boolean fourteenthFlag = false;
    public boolean fifteenthFlag = false;
    public boolean sixteenthFlag = false;
    public boolean seventeenthFlag = false;
    public boolean eighteenthFlag = false;
    public boolean nineteenthFlag = false;
    public boolean twentiethFlag = false;

    /**
     * Holder.INSTANCE is built when Holder is first loaded. It is a public, non-final static
     * field, so callers share one FeatureFlags object until some code assigns another.
     */
    public static class Holder {
        public static FeatureFlags INSTANCE = new FeatureFlags();
    }
}
