// Stand-in for AppLovin MAX's rewarded ad (not served here): one ad per unit id; a load succeeds unless a test set
// loadErrorCode; a shown ad stays open until the test closes it; a reward comes only from the test's rewardUser().
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> ADS = new HashMap<>();
    private final MaxAd ad = new MaxAd() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready;
    public final String adUnitId;
    public Integer loadErrorCode;
    public int loadCount;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = ADS.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            ADS.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once on the caller's thread; the real SDK answers asynchronously.
     */
    public void loadAd() {
        loadCount++;
        if (loadErrorCode != null) {
            final int code = loadErrorCode;
            listener.onAdLoadFailed(adUnitId, () -> code);
        } else {
            ready = true;
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        listener.onAdDisplayed(ad);
    }

    /** Test hook: the user watched the shown ad to its end. */
    public void rewardUser() {
        listener.onUserRewarded(ad, new com.applovin.mediation.MaxReward() {
        });
    }

    /** Test hook: the user closes the shown ad. */
    public void closeAd() {
        listener.onAdHidden(ad);
    }
}
