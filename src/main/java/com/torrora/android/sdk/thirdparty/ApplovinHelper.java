/*
 * Wraps the optional AppLovin MAX SDK for rewarded ads and privacy flags. initialize must run
 * first: it probes for the SDK class and sets sdkAvailable, and every other method returns early
 * while that flag is false. loadRewardedAd stores the caller's callback in one static slot,
 * attaches a listener that forwards display, reward and hide events to it, reloads after each hide
 * and retries failed loads with growing delays. showRewardedAd shows an ad that is ready, or
 * reports a display failure to the stored callback.
 */
package com.torrora.android.sdk.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.torrora.android.sdk.listener.ApplovinRewardedAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ApplovinHelper {
    /**
     * Set only by initialize, so until it succeeds every other method here does nothing.
     */
    public static boolean sdkAvailable = false;
    /**
     * One static slot for all ads: each loadRewardedAd call replaces it, so events from ads loaded
     * earlier go to the latest callback.
     */
    public static ApplovinRewardedAdListener rewardedListener;

    public static final void initialize(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The AppLovin SDK is optional; skip initialization when it is not bundled
        try {
            // When the library is absent this lookup throws, and the return keeps the AppLovin
            // calls below from running.
            Class.forName("com.applovin.sdk.AppLovinSdk");
            sdkAvailable = true;
        } catch (Exception e) {
            Log.d("QGApplovin", "not found sdk library");
            return;
        }

        AppLovinSdk.getInstance(context).setMediationProvider("max");
        // Completion arrives in SdkInitListener, which sets SdkStatus.status to 1.
        AppLovinSdk.initializeSdk(context, SdkInitListener.INSTANCE);
    }

    public static final void setUserConsent(Context context, boolean hasUserConsent) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!sdkAvailable)
            return;
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
    }

    public static final void setAgeRestricted(Context context, boolean isAgeRestrictedUser) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!sdkAvailable)
            return;
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, context);
    }

    public static final void setDoNotSell(Context context, boolean doNotSell) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!sdkAvailable)
            return;
        AppLovinPrivacySettings.setDoNotSell(doNotSell, context);
    }

    public static final void loadRewardedAd(final Activity activity, final String adUnitID, ApplovinRewardedAdListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adUnitID, "adUnitID");
        // Logged before the availability check, so calls made without the SDK still appear in the
        // log.
        Log.d("QGApplovin", Intrinsics.stringPlus("loadAd ", adUnitID));
        if (!sdkAvailable)
            return;

        rewardedListener = callback;

        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitID, activity);
        // Load-failure counter for this one listener, shared by its callbacks; nothing resets it,
        // not even a successful load.
        Ref.IntRef stateHolder = new Ref.IntRef();
        rewardedAd.setListener(new MaxRewardedAdListener(){
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                Log.d("QGApplovin", "onUserRewarded ");
                if (rewardedListener != null) {
                    rewardedListener.onUserRewarded();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.d("QGApplovin", Intrinsics.stringPlus("onAdDisplayFailed ", maxError));
                if (rewardedListener != null) {
                    // String.valueOf turns a null error into the text "null" rather than passing
                    // null on.
                    rewardedListener.onAdDisplayFailed(adUnitID, String.valueOf(maxError == null ? null : maxError));
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                Log.d("QGApplovin", "onAdHidden ");
                if (rewardedListener != null) {
                    rewardedListener.onAdHidden();
                }
                // Reloading after each hide leaves a fresh ad for the next show; the failure
                // counter carries over.
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                Log.d("QGApplovin", "onAdClicked ");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.d("QGApplovin", Intrinsics.stringPlus("onAdLoadFailed ", maxError));
                // Allows 11 retries in all: the first failure takes the count from 0 to 1 and
                // waits 5 s, the eleventh takes it from 10 to 11 and waits 5·2^10 = 5120 s, and a
                // twelfth gets no retry.
                if (stateHolder.element <= 10) {
                    stateHolder.element = stateHolder.element + 1;
                    long safeToInt = stateHolder.element - 1;
                    // The delay is 5·2^n seconds, n = the failures before this one: 5s, 10s, 20s ...
                    long time = (long) (5 * Math.pow(2.0d, safeToInt));
                    Log.d("QGApplovin", "onAdLoadFailed ready retry after : " + time + " , failed times : " + stateHolder.element);
                    // The handler posts to the looper of the thread running this callback; time is
                    // in seconds, hence the ×1000 for milliseconds.
                    new Handler(Looper.myLooper()).postDelayed(() -> rewardedAd.loadAd(), time * 1000);
                }
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d("QGApplovin", "onAdLoaded ");
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.d("QGApplovin", "onAdDisplayed");
                if (rewardedListener != null) {
                    rewardedListener.onAdDisplayed();
                }
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * The caller supplies the ad instance; without the SDK, neither a show nor a failure report
     * happens.
     */
    public static final void showRewardedAd(MaxRewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        if (!sdkAvailable)
            return;
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            if (rewardedListener != null) {
                // An empty ad unit id is passed because this method is never given one.
                rewardedListener.onAdDisplayFailed("", "not ready");
            }
        }
    }
}
