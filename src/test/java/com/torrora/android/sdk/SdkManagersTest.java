package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.helpshift.Helpshift;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.events.Event;
import com.torrora.android.sdk.absolutespermary.KochavaTracker;
import com.torrora.android.sdk.absolutespermary.hyperphagiaspartneryourself_2;
import com.torrora.android.sdk.absolutespermary.similarlycircuitax;
import com.torrora.android.sdk.core.CustomerServiceFallback;
import com.torrora.android.sdk.listener.ApplovinRewardedAdListener;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.report.PurchaseReporter;
import com.torrora.android.sdk.thirdparty.ApplovinHelper;
import com.torrora.android.sdk.thirdparty.CrashlyticsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK's ad, support, analytics and crash-report managers, called as a game calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppsFlyerRecorder.class, instrumentedPackages = "com.appsflyer")
public class SdkManagersTest {

    /** The game's app configuration (manifest meta-data) as the third-party SDKs read it. */
    static Activity gameActivity(Bundle settings) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = settings;
        QuickGameManager.getInstance().onCreate(activity);
        return activity;
    }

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

    @Test
    public void customerSupportInstallsLogsInTheUserAndShowsConversationAndFaqs() {
        Bundle settings = new Bundle();
        settings.putString("HS_App_Id", "app-1");
        settings.putString("HS_Domain_Name", "support.example");
        settings.putBoolean("HS_Logging", true);
        Activity activity = gameActivity(settings);
        HelpshiftManager support = HelpshiftManager.getInstance();
        support.showFAQs(activity, new HashMap<>());
        assertEquals(List.of(), Helpshift.calls);          // nothing before install

        similarlycircuitax.hyperphagiaspartneryourself(activity.getApplication());
        similarlycircuitax.slaverychild("u-7", "alice");
        support.showConversation(activity, new HashMap<>());
        support.showFAQs(activity, new HashMap<>());
        support.showFAQSection(activity, "billing", new HashMap<>());
        CustomerServiceFallback.DEFAULT.onCustomerServiceClicked();   // user center without a game callback

        assertEquals("app-1 support.example true -1", Helpshift.appId + " " + Helpshift.domain + " "
                + Helpshift.installConfig.get("enableLogging") + " " + Helpshift.installConfig.get("screenOrientation"));
        assertEquals(Map.of("userId", "u-7", "userName", "alice"), Helpshift.user);
        assertEquals(List.of("showConversation", "showFAQs", "showFAQSection billing", "showConversation"), Helpshift.calls);
    }

    @Test
    public void kochavaAndAppsFlyerGetRegisterLoginAndPurchaseWithTheirValues() {
        Bundle settings = new Bundle();
        settings.putString("kochava_app_guid", "guid-1");
        Activity activity = gameActivity(settings);
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder()
                .setMoreAppsFlyerPurchaseEvent("af_purchasex2").serverToAppsFlyer().build());
        KochavaTracker.INSTANCE.init(activity);
        Event.sent.clear();
        AppsFlyerRecorder.events.clear();

        QGDataManager.INSTANCE.parseLoginData("{\"authToken\":\"t\",\"userData\":{\"uid\":\"u-9\",\"username\":\"bob\","
                + "\"token\":\"tk\",\"isNewUser\":true,\"openType\":\"13\"}}", 13);
        KochavaTracker.INSTANCE.login("u-9", "bob", "13");
        hyperphagiaspartneryourself_2.elnedor().prophagesplant("SDK_EMAIL_LOGIN_SUCCESS", null);
        PurchaseReporter.reportPurchase("4.99", "game-1", "qk-1", "gem_499", "Gems", "USD",
                new Purchase("{\"orderId\":\"GPA.1\"}", "sig"));

        assertEquals("guid-1", Tracker.getInstance().appGuid);
        assertEquals(2, Event.sent.size());
        assertEquals("Registration Complete register_success {uid=u-9, userName=bob}",
                Event.sent.get(0).type + " " + Event.sent.get(0).name + " " + Event.sent.get(0).values);
        assertEquals(Map.of("User ID", "u-9", "Login", "bob"), Tracker.getInstance().identityLinks);
        assertEquals("Purchase Gems {price=4.99, currency=USD, receipt={\"orderId\":\"GPA.1\"}, receiptSignature=sig}",
                Event.sent.get(1).type + " " + Event.sent.get(1).name + " " + Event.sent.get(1).values);
        assertEquals(3, AppsFlyerRecorder.events.size());
        assertEquals("af_complete_registration {af_registration_method=13, uid=u-9}", AppsFlyerRecorder.events.get(0));
        assertEquals("SDK_EMAIL_LOGIN_SUCCESS null", AppsFlyerRecorder.events.get(1));
        // the server reports af_purchase (serverToAppsFlyer); the game's extra event carries the values
        assertEquals("af_purchasex2 {af_content_id=gem_499, af_currency=USD, af_order_id=qk-1, af_revenue=4.99}",
                AppsFlyerRecorder.events.get(2));
    }

    @Test
    public void crashlyticsCollectionFollowsTheSwitch() {
        CrashlyticsHelper.setCrashlyticsEnabled(false);
        assertEquals(Boolean.FALSE, FirebaseCrashlytics.getInstance().collectionEnabled);
        CrashlyticsHelper.setCrashlyticsEnabled(true);
        assertEquals(Boolean.TRUE, FirebaseCrashlytics.getInstance().collectionEnabled);
    }
}
