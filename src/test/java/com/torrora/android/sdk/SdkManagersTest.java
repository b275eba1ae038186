/*
 * Calls the SDK's ad, support, analytics and crash managers and reads the static recording fields
 * of the library classes they call: Helpshift.calls and Helpshift.user, Event.sent, the Tracker
 * identity links, AppsFlyerRecorder.events, FirebaseCrashlytics.collectionEnabled, and the
 * MaxRewardedAd load counts. setUp clears those fields and the SDK's started flags before
 * QuickGameManager.onCreate, so each test sees only what it caused, and tearDown logs out. Tests
 * that need a user call loginAsGuest. It runs init, calls login from the init callback, clicks
 * guest on the login screen, and waits for onLoginFinished.
 */
package com.torrora.android.sdk;

import static com.torrora.android.sdk.login.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.helpshift.Helpshift;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.events.Event;
import com.torrora.android.sdk.absolutespermary.KochavaTracker;
import com.torrora.android.sdk.absolutespermary.AppsFlyerManager;
import com.torrora.android.sdk.absolutespermary.HelpshiftHelper;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.listener.ApplovinRewardedAdListener;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.report.PurchaseReporter;
import com.torrora.android.sdk.thirdparty.ApplovinHelper;
import com.torrora.android.sdk.thirdparty.CrashlyticsHelper;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy;
import stubs.server.LoginApi;
import stubs.server.SdkApi;
import stubs.server.StubServer;

/**
 * The SDK's ad, support, analytics and crash-report managers, called as a game calls them. The AppsFlyer shadow
 * makes Robolectric load its own copy of the server stand-in, whose port the other tests' copy holds, so only the
 * AppsFlyer test has it, and that test starts no server.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkManagersTest {

    /**
     * The game activity handed to onCreate, init, login and logout in every test.
     */
    private Activity activity;
    /**
     * Filled by onLoginFinished in loginAsGuest; null until the guest login has reached the game.
     */
    private QGUserData user;

    /** Nothing started by an earlier test; then the SDK's start as the game's QuickGameSdk runs it (onCreate). */
    @Before
    public void setUp() throws Exception {
        KochavaTracker.initialized = false;
        HelpshiftHelper.installed = false;
        ApplovinHelper.sdkAvailable = false;
        // Calls recorded by earlier tests are dropped so that size and list assertions count only
        // this test's calls.
        Helpshift.calls.clear();
        Tracker.getInstance().identityLinks.clear();
        Event.sent.clear();
        AppsFlyerRecorder.events.clear();
        // A customer-service callback registered by an earlier test would otherwise stay in
        // CallbackRegistry.
        CallbackRegistry.customerServiceCallback = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuickGameManager.getInstance().onCreate(activity);
    }

    @After
    public void tearDown() {
        // Each test ends logged out; the Helpshift test shows that logout also clears
        // Helpshift.user.
        QuickGameManager.getInstance().logout(activity);
    }

    /** The SDK's init as the game calls it (login after init), then a guest login on its screen, until the game is told. */
    private void loginAsGuest() throws Exception {
        // The server is started here rather than in setUp, because only the tests that log in call
        // this method.
        StubServer.get();
        SdkApi.reset();
        LoginApi.reset();
        // Login is requested from inside onInitFinished, as a game does, so the login screen opens
        // only after init has answered.
        QuickGameManager.getInstance().init(activity, "PC100", new QuickGameManager.SDKCallback() {
            public void onInitFinished(boolean success, String message) {
                QuickGameManager.getInstance().login(activity);
            }

            public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
                user = userData;
            }

            public void onLogout() {
            }

            public void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged) {
            }
        });
        // Waits until login has started its screen from the game activity, so SdkLogin.login uses
        // that intent instead of starting its own.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A null e-mail makes SdkLogin press the guest button.
        SdkLogin.login(activity, null, null);
        // The guest account is known only after onLoginFinished has stored it in user.
        waitFor(() -> user != null);
    }

    /**
     * Records listener calls as plain strings in order, so a whole ad session is checked with one
     * list comparison.
     */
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
        AdEvents game = new AdEvents();
        ApplovinManager ads = ApplovinManager.getInstance();

        // The test then fetches the ad by the same unit id and drives its show, reward and close
        // callbacks itself.
        ads.loadAd(activity, "reward-unit", game);
        MaxRewardedAd ad = MaxRewardedAd.getInstance("reward-unit", activity);
        ads.showAd(ad);
        ad.closeAd();                      // closed before the end: no reward
        assertEquals(List.of("displayed", "hidden"), game.events);
        ads.showAd(ad);                    // reloaded on close, so ready again
        // A reward before closing makes the second showing produce displayed, rewarded, hidden.
        ad.rewardUser();
        ad.closeAd();
        assertEquals(List.of("displayed", "hidden", "displayed", "rewarded", "hidden"), game.events);

        MaxRewardedAd noFill = MaxRewardedAd.getInstance("empty-unit", activity);
        // With loadErrorCode set, loads on this unit fail with 204, which starts the retry delays.
        noFill.loadErrorCode = 204;
        ads.loadAd(activity, "empty-unit", new AdEvents());
        // Idling without advancing the clock runs only tasks due now, so a delayed retry cannot
        // have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, noFill.loadCount);  // no retry at once
        // The first failure was at t=0, so the retry scheduled 5 s later has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, noFill.loadCount);
        // The second failure at t=5 s schedules the next load 10 s later, at t=15 s, so at t=14 s
        // it has not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(2, noFill.loadCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, noFill.loadCount);  // 5 s, then 10 s
    }

    @Test
    public void floatMenuAndUserCenterServiceOpenHelpshiftWithTheLoggedInUser() throws Exception {
        loginAsGuest();
        // Clicking the icon in float view "1" opens the menu in view "3"; menu item 3 then opens
        // Helpshift, giving the first showConversation.
        QuickGameManager.getInstance().showFloatView(activity);
        successiveidealaccuracy.elnedor.getFloatView("1").findViewById(R.id.iv_icon).performClick();
        successiveidealaccuracy.elnedor.getFloatView("3").findViewById(R.id.qg_float_menu_item_3).performClick();
        successiveidealaccuracy.elnedor.getFloatView("1").findViewById(R.id.iv_icon).performClick();
        // Menu item 1 starts UserCenterActivity from the game activity; that intent is built into
        // a real activity so its service entry can be clicked, giving the second showConversation.
        successiveidealaccuracy.elnedor.getFloatView("3").findViewById(R.id.qg_float_menu_item_1).performClick();
        Robolectric.buildActivity(UserCenterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get()
                .findViewById(R.id.qg_uc_service).performClick();

        // The app id and domain Helpshift received are joined into one string for a single
        // comparison.
        assertEquals("helpshift-app-id-placeholder helpshift-domain-placeholder", Helpshift.appId + " " + Helpshift.domain);
        // The logged-in guest's uid and user name reach Helpshift as its user map.
        assertEquals(Map.of("userId", user.getUid(), "userName", user.getUserName()), Helpshift.user);
        assertEquals(List.of("showConversation", "showConversation"), Helpshift.calls);
        // Logout takes the user back out of Helpshift.
        QuickGameManager.getInstance().logout(activity);
        assertNull(Helpshift.user);
    }

    @Test
    public void kochavaStartsWithTheSdkAndGetsRegisterLoginAndPurchase() throws Exception {
        // A login is needed because the registration event and the identity links come from it.
        loginAsGuest();
        // The Purchase's JSON and its signature become the receipt and receiptSignature values in
        // the second event.
        PurchaseReporter.reportPurchase("4.99", "game-1", "qk-1", "gem_499", "Gems", "USD",
                new Purchase("{\"orderId\":\"GPA.1\"}", "sig"));

        assertEquals("kochava-app-guid-placeholder", Tracker.getInstance().appGuid);
        // Exactly two events, the guest registration and the purchase; the login itself sets
        // identity links instead of sending an event.
        assertEquals(2, Event.sent.size());
        assertEquals("Registration Complete register_success {uid=" + user.getUid() + ", userName=" + user.getUserName() + "}",
                Event.sent.get(0).type + " " + Event.sent.get(0).name + " " + Event.sent.get(0).values);
        assertEquals(Map.of("User ID", user.getUid(), "Login", user.getUserName()), Tracker.getInstance().identityLinks);
        assertEquals("Purchase Gems {price=4.99, currency=USD, receipt={\"orderId\":\"GPA.1\"}, receiptSignature=sig}",
                Event.sent.get(1).type + " " + Event.sent.get(1).name + " " + Event.sent.get(1).values);
    }

    @Test
    @Config(shadows = AppsFlyerRecorder.class, instrumentedPackages = "com.appsflyer")
    public void appsFlyerGetsRegisterAndPurchaseWithTheirValues() {
        // The config is set directly, without init, because this test starts no server.
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder()
                .setMoreAppsFlyerPurchaseEvent("af_purchasex2").serverToAppsFlyer().build());
        // Parsed as if the server had answered a login; isNewUser true and openType 13 give
        // af_complete_registration with that method and the uid.
        QGDataManager.INSTANCE.parseLoginData("{\"authToken\":\"t\",\"userData\":{\"uid\":\"u-9\",\"username\":\"bob\","
                + "\"token\":\"tk\",\"isNewUser\":true,\"openType\":\"13\"}}", 13);
        // Null values are kept as null by the recorder, so this event is recorded as
        // "SDK_EMAIL_LOGIN_SUCCESS null".
        AppsFlyerManager.get().sendEvent("SDK_EMAIL_LOGIN_SUCCESS", null);
        PurchaseReporter.reportPurchase("4.99", "game-1", "qk-1", "gem_499", "Gems", "USD",
                new Purchase("{\"orderId\":\"GPA.1\"}", "sig"));

        // The recorder copies values into a TreeMap, so keys appear sorted and the string
        // comparisons below do not depend on map order.
        assertEquals(3, AppsFlyerRecorder.events.size());
        assertEquals("af_complete_registration {af_registration_method=13, uid=u-9}", AppsFlyerRecorder.events.get(0));
        assertEquals("SDK_EMAIL_LOGIN_SUCCESS null", AppsFlyerRecorder.events.get(1));
        // the server reports af_purchase (serverToAppsFlyer); the game's extra event carries the values
        assertEquals("af_purchasex2 {af_content_id=gem_499, af_currency=USD, af_order_id=qk-1, af_revenue=4.99}",
                AppsFlyerRecorder.events.get(2));
    }

    @Test
    public void crashlyticsCollectionFollowsTheSwitch() {
        // The flag is read back after each switch in both directions, so a setter that works one
        // way only fails.
        CrashlyticsHelper.setCrashlyticsEnabled(false);
        assertEquals(Boolean.FALSE, FirebaseCrashlytics.getInstance().collectionEnabled);
        CrashlyticsHelper.setCrashlyticsEnabled(true);
        assertEquals(Boolean.TRUE, FirebaseCrashlytics.getInstance().collectionEnabled);
    }
}
