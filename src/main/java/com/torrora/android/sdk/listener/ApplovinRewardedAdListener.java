package com.torrora.android.sdk.listener;

/**
 * The game's listener for one rewarded ad (AppLovin MAX): the reward, and the ad shown, hidden or failing to show.
 */
public interface ApplovinRewardedAdListener {
    void onUserRewarded();

    /**
     * Gives the ad unit that failed and the error text.
     */
    void onAdDisplayFailed(String adUnitId, String error);

    void onAdHidden();

    void onAdDisplayed();
}
