package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.torrora.android.sdk.listener.ApplovinRewardedAdListener;
import com.torrora.android.sdk.thirdparty.ApplovinHelper;

/**
 * Holds no state of its own. Every method forwards its arguments unchanged to ApplovinHelper.
 */
public class ApplovinManager {
    public static ApplovinManager instance;

    public static ApplovinManager getInstance() {
        if (instance == null) {
            synchronized (ApplovinManager.class) {
                // Checked again under the lock so two threads that both saw null do not each
                // create an instance.
                if (instance == null) {
                    instance = new ApplovinManager();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载广告，并且设置广告监听器
     */
    public void loadAd(Activity activity, String productId, ApplovinRewardedAdListener rewardedAdListener) {
        ApplovinHelper.loadRewardedAd(activity, productId, rewardedAdListener);
    }

    /**
     * 设置在CCPA用户的隐私设置中是否有"Do Not Sell My Personal Information"
     */
    public void setDoNotSell(Context context, Boolean doNotSell) {
        // Boolean is boxed, so null can reach ApplovinHelper here and in the other two setters.
        ApplovinHelper.setDoNotSell(context, doNotSell);
    }

    /**
     * 设置欧盟用户是否同意接收个性化广告的主动同意，若需要，提供GDPR信息
     */
    public void setHasUserConsent(Context context, Boolean hasUserConsent) {
        ApplovinHelper.setUserConsent(context, hasUserConsent);
    }

    /**
     * 设置用户是否在COPPA或GDPR下被认为年龄受限，以便在需要时提供GDPR信息。
     */
    public void setIsAgeRestrictedUser(Context context, Boolean IsAgeRestrictedUser) {
        ApplovinHelper.setAgeRestricted(context, IsAgeRestrictedUser);
    }

    /**
     * 展示广告
     */
    public void showAd(MaxRewardedAd rewardedAd) {
        ApplovinHelper.showRewardedAd(rewardedAd);
    }
}
