package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.torrora.android.sdk.listener.ApplovinRewardedAdListener;
import com.torrora.android.sdk.thirdparty.ApplovinHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The SDK's ad, support, analytics and crash-report managers, called as a game calls them. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagersTest {

    static class AdEvents implements ApplovinRewardedAdListener {
        final List<String> events = new ArrayList<>();

        public void onUserRewarded() {
            events.add("rewarded");
        }

        public void onAdDisplayFailed(String adUnitId, String error) {
            events.add("failed " + error);
        }

        public void onAdHidden() {
            events.add("hidden");
        }

        public void onAdDisplayed() {
            events.add("displayed");
        }
    }

    @Test
    public void rewardedAdRewardsOnlyAWatchedAdAndRetriesAFailedLoadWithBackoff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApplovinHelper.initialize(activity);
        AdEvents game = new AdEvents();
        ApplovinManager ads = ApplovinManager.getInstance();

        ads.loadAd(activity, "reward-unit", game);
        MaxRewardedAd ad = MaxRewardedAd.getInstance("reward-unit", activity);
        ads.showAd(ad);
        ad.closeAd();                      // closed before the end: no reward
        assertEquals(List.of("displayed", "hidden"), game.events);
        ads.showAd(ad);                    // reloaded on close, so ready again
        ad.rewardUser();
        ad.closeAd();
        assertEquals(List.of("displayed", "hidden", "displayed", "rewarded", "hidden"), game.events);

        MaxRewardedAd noFill = MaxRewardedAd.getInstance("empty-unit", activity);
        noFill.loadErrorCode = 204;
        ads.loadAd(activity, "empty-unit", new AdEvents());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, noFill.loadCount);  // no retry at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, noFill.loadCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(2, noFill.loadCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, noFill.loadCount);  // 5 s, then 10 s
    }
}
