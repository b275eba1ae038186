/*
 * Drives the SDK's payment flow from QuickGameManager.pay to the game's callback under
 * Robolectric, once per store path: the Google Play BillingClient with and without product
 * details, the PurchaseClient store, the web pay page and the debug shortcut. setUp resets the
 * static state of the stub server's PayApi and LoginApi, both store clients and the stored user,
 * and installs fresh SdkInitData, so each test starts with no login, order or purchase. Each test
 * logs in, calls pay(), and waitFor pumps the main looper and launches every activity the SDK asks
 * for until a GameCallback records an outcome. Assertions then read PayApi's order map and request
 * log and the store clients' owned and consumed lists.
 */
package com.torrora.android.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.gaa.sdk.iap.PurchaseClient;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkLogin;
import com.torrora.android.sdk.activity.HWPayActivity;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.billing.BillingV5Helper;
import com.torrora.android.sdk.data.SdkInitData;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.server.AccountApi;
import stubs.server.LoginApi;
import stubs.server.PayApi;
import stubs.server.StubServer;

/** Payment through QuickGameManager.pay, the pay screens, the store stand-ins and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** What the SDK tells the game: "success|failed|cancel", then the callback's arguments. */
    static class GameCallback implements QuickGameManager.QGPaymentCallback {
        /**
         * Each callback overwrites result, so only the latest outcome is visible; calls counts
         * every callback, which lets a test see a second report that result alone would hide.
         */
        String[] result;
        int calls;

        @Override
        public void onPaySuccess(String productOrderId, String qkOrderNo, String goodsId, String extrasParams) {
            calls++;
            result = new String[]{"success", productOrderId, qkOrderNo, goodsId, extrasParams};
        }

        @Override
        public void onPayFailed(String productOrderId, String qkOrderNo, String errorMessage) {
            calls++;
            result = new String[]{"failed", productOrderId, qkOrderNo, errorMessage};
        }

        @Override
        public void onPayCancel(String productOrderId, String qkOrderNo, String errorMessage) {
            calls++;
            result = new String[]{"cancel", productOrderId, qkOrderNo, errorMessage};
        }
    }

    /**
     * Every order built by pay() carries this product id, and the purchase checks compare the
     * store purchase's product against it.
     */
    private static final String GOODS = "com.dwp.xjsf.gem1";
    private Activity game;
    /**
     * Every activity waitFor launched in the current test, kept so screen() can find one by type.
     */
    private final List<Activity> screens = new ArrayList<>();
    private ShadowApplication app;
    /**
     * The callback of the most recent pay() call; some tests keep reading it after pay() returns,
     * for example to count late calls.
     */
    private GameCallback last;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        // These stubs keep their data in static fields, so without these resets orders, logins and
        // purchases from one test would leak into the next.
        PayApi.reset();
        LoginApi.reset();
        BillingClient.reset();
        PurchaseClient.reset();
        QGDataManager.INSTANCE.clearUser();
        // A new SdkInitData drops flags set by an earlier test, such as debug, which would
        // otherwise skip billing in every later test.
        InitManager.initData = new SdkInitData();
        app = shadowOf(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the game activity with the SDK before any login or pay call.
        QuickGameManager.getInstance().onCreate(game);
    }

    /** A guest login on the SDK's login screen; the server stand-in accepts its token for orders. */
    private void login() throws InterruptedException {
        // A null name and password selects the guest login; the assertion requires login to have
        // stored userData by the time it returns.
        SdkLogin.login(game, null, null);
        assertNotNull(QGDataManager.userData);
    }

    /** Pays through QuickGameManager.pay, opening each screen the SDK starts, until the game is told. */
    private String[] pay(String productOrderId) throws InterruptedException {
        QGOrderInfo order = new QGOrderInfo();
        order.setProductOrderId(productOrderId);
        order.setGoodsId(GOODS);
        order.setAmount(0.99);
        order.setOrderSubject("60 gems");
        order.setSuggestCurrency("USD");
        // Derived from the order id so the success callback can be matched to its order: "g2"
        // gives "extra-g2".
        order.setExtrasParams("extra-" + productOrderId);
        QGRoleInfo role = new QGRoleInfo();
        role.setRoleId("r1");
        role.setRoleLevel("12");
        last = new GameCallback();
        QuickGameManager.getInstance().pay(game, order, role, last);
        // The SDK answers through screens and server calls, so the result only appears while
        // waitFor pumps the looper and opens those screens.
        waitFor(() -> last.result != null);
        return last.result;
    }

    /**
     * Loops for up to 15 seconds: it runs the main looper's pending work, then takes at most one
     * activity start that Robolectric only recorded and builds that activity through setup() with
     * its Intent, so the SDK's screen really runs. The 10 ms sleep gives background server calls
     * time to answer. The final assertTrue turns a timeout into a "timed out" failure instead of
     * returning with nothing set.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = app.getNextStartedActivity();
            if (next != null) {
                try {
                    // asSubclass makes sure the started class is an Activity before it is built; a
                    // class that cannot be loaded becomes an AssertionError, failing the test.
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.add(Robolectric.buildActivity(cls, next).setup().get());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the first launched screen of the given type, in launch order, and fails the test if
     * none was opened.
     */
    private Activity screen(Class<?> cls) {
        for (Activity a : screens) {
            if (cls.isInstance(a)) {
                return a;
            }
        }
        throw new AssertionError("not opened: " + cls.getSimpleName());
    }

    /**
     * True once the server has marked any order paid; the tests use it to prove that a failed or
     * cancelled attempt paid nothing.
     */
    private static boolean anyOrderPaid() {
        return PayApi.orders.values().stream().anyMatch(o -> o.paid);
    }

    /**
     * With no purchase queued, the first attempt must report failed with "user cancel". After
     * testPurchase the second must succeed, mark the server order named in paid[2] as paid,
     * consume exactly one purchase and leave nothing owned.
     */
    @Test
    public void googlePlayUnpaidThenPaid() throws Exception {
        login();
        String[] unpaid = pay("g1");
        assertEquals("failed", unpaid[0]);
        assertEquals("user cancel", unpaid[3]);
        assertFalse(anyOrderPaid());

        BillingClient.testPurchase(null, null);
        String[] paid = pay("g2");
        assertEquals("success", paid[0]);
        assertEquals("g2", paid[1]);
        assertTrue(PayApi.orders.get(paid[2]).paid);
        assertEquals(GOODS, paid[3]);
        assertEquals("extra-g2", paid[4]);
        assertEquals(1, BillingClient.consumed.size());
        assertTrue(BillingClient.owned.isEmpty());
    }

    /**
     * The first purchase names a product other than GOODS. The second points at order QG-u2, which
     * is put on the server for user u2 and not for the logged-in guest. Both must be refused with
     * no order paid and nothing consumed.
     */
    @Test
    public void purchaseOfAnotherProductOrUserIsRefused() throws Exception {
        login();
        BillingClient.testPurchase("com.dwp.xjsf.gem2", null);
        String[] other = pay("g1");
        assertEquals("failed", other[0]);
        assertEquals("product does not match the order", other[3]);

        PayApi.orders.put("QG-u2", new PayApi.Order("QG-u2", "u2", GOODS, "x"));
        // Removes the mismatched purchase left from the first attempt, so the second attempt sees
        // only the foreign one.
        BillingClient.owned.clear();
        BillingClient.testPurchase(null, "QG-u2");
        String[] foreign = pay("g2");
        assertEquals("failed", foreign[0]);
        assertEquals("order belongs to another user", foreign[3]);
        assertFalse(anyOrderPaid());
        assertTrue(BillingClient.consumed.isEmpty());
    }

    @Test
    public void googlePlayV4FallbackUnpaidThenPaid() throws Exception {
        login();
        // With product details unsupported, the SDK must take its older billing path; there an
        // unpaid attempt ends in cancel rather than failed.
        BillingClient.productDetailsSupported = false;
        assertEquals("cancel", pay("g1")[0]);
        assertFalse(anyOrderPaid());

        BillingClient.testPurchase(null, null);
        String[] paid = pay("g2");
        assertEquals("success", paid[0]);
        assertEquals("g2", paid[1]);
        assertTrue(PayApi.orders.get(paid[2]).paid);
        assertEquals(1, BillingClient.consumed.size());
    }

    @Test
    public void oneStoreUnpaidThenPaid() throws Exception {
        login();
        // With this channel code from the server, payment must go through PurchaseClient instead
        // of BillingClient; the last assertion checks the public key the SDK handed to it.
        PayApi.channelCode = "7";
        assertEquals("cancel", pay("g1")[0]);
        assertFalse(anyOrderPaid());

        PurchaseClient.testPurchase(null, null);
        String[] paid = pay("g2");
        assertEquals("success", paid[0]);
        assertEquals("g2", paid[1]);
        assertTrue(PayApi.orders.get(paid[2]).paid);
        assertEquals(1, PurchaseClient.consumed.size());
        assertEquals("onestore-public-key-placeholder", PurchaseClient.lastPublicKey);
    }

    @Test
    public void webPayPageShowsOrderAndCloseCancels() throws Exception {
        login();
        // With this channel code, pay must open HWPayActivity, whose WebView loads the web pay
        // page for the order the server just created.
        PayApi.channelCode = "4";
        QGOrderInfo order = new QGOrderInfo();
        order.setProductOrderId("g1");
        order.setGoodsId(GOODS);
        GameCallback callback = new GameCallback();
        QuickGameManager.getInstance().pay(game, order, new QGRoleInfo(), callback);
        waitFor(() -> screens.stream().anyMatch(a -> a instanceof HWPayActivity)
                && shadowOf(((HWPayActivity) screen(HWPayActivity.class)).webView).getLastLoadedUrl() != null);
        HWPayActivity web = (HWPayActivity) screen(HWPayActivity.class);
        // This test created exactly one order, so the map's first key is its order number.
        String orderNo = PayApi.orders.keySet().iterator().next();
        assertEquals("http://127.0.0.1:18080/v1/pay/webPay?orderNo=" + orderNo + "&payType=",
                shadowOf(web.webView).getLastLoadedUrl());

        // Pressing back must report cancel carrying that order number and finish the page.
        web.onBackPressed();
        assertEquals("cancel", callback.result[0]);
        assertEquals(orderNo, callback.result[2]);
        assertTrue(web.isFinishing());
    }

    @Test
    public void notLoggedInCreatesNoOrderAndFails() throws Exception {
        // Without a login, pay must fail before any createOrder request reaches the server, so
        // neither the order map nor the request log shows an order.
        String[] result = pay("g1");
        assertEquals("failed", result[0]);
        assertEquals("user not logged in", result[3]);
        assertTrue(PayApi.orders.isEmpty());
        assertTrue(PayApi.requests.stream().noneMatch(r -> r.get("path").endsWith("createOrder")));
    }

    @Test
    public void debugConfigPaysOnceWithoutStartingBilling() throws Exception {
        login();
        // With debug set, success must be reported with no order created on the server.
        InitManager.initData.debug = true;
        assertEquals("success", pay("g1")[0]);
        long until = System.currentTimeMillis() + 1000;
        // The condition is a clock check, so waitFor just keeps pumping for one more second; any
        // late second callback would raise calls above 1.
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(1, last.calls);
        assertTrue(PayApi.orders.isEmpty());
    }

    @Test
    public void nextLoginVerifiesAnUnverifiedPurchaseBindsThePreRegistrationRewardAndReportsTheSubscription() throws Exception {
        login();
        pay("g1");
        String orderNo = PayApi.orders.keySet().iterator().next();
        String uid = QGDataManager.userData.getUid();
        // what the store kept while the app never heard back: the order's purchase, a pre-registration reward, a subscription
        BillingClient.owned.add(new Purchase("{\"orderId\":\"GPA.7\",\"productId\":\"" + GOODS + "\",\"productIds\":[\"" + GOODS
                + "\"],\"purchaseState\":0,\"purchaseToken\":\"gem-token\",\"obfuscatedAccountId\":\"" + uid
                + "\",\"obfuscatedProfileId\":\"" + orderNo + "\",\"acknowledged\":false}", "sig"));
        BillingClient.owned.add(new Purchase("{\"productIds\":[\"com.dwp.xjsf.prereg\"],\"purchaseState\":0,"
                + "\"purchaseToken\":\"prereg-token\",\"acknowledged\":false}", "sig"));
        BillingClient.owned.add(new Purchase("{\"orderId\":\"GPA.8\",\"productIds\":[\"com.dwp.xjsf.vip\"],\"purchaseState\":0,"
                + "\"purchaseToken\":\"sub-token\",\"autoRenewing\":true,\"acknowledged\":true,\"obfuscatedAccountId\":\"" + uid
                + "\",\"obfuscatedProfileId\":\"QG-sub\"}", "sig"));
        QuickGameManager.getInstance().logout(game);
        BillingV5Helper.billingClient = null; // the three restores start on a fresh, unconnected client

        List<String> subs = new ArrayList<>();
        boolean[] preRegistered = new boolean[1];
        QuickGameManager.getInstance().init(game, "PC100", new QuickGameManager.SDKCallback() {
            public void onInitFinished(boolean success, String message) {
            }

            public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
            }

            public void onLogout() {
            }

            public void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged) {
                subs.add(productId + " " + purchaseToken + " " + autoRenewing + " " + acknowledged);
            }
        });
        QuickGameManager.getInstance().setGooglePreRegisterListener(() -> preRegistered[0] = true);
        login();
        // last is still the g1 callback, which already got g1's unpaid outcome; the restored
        // purchase must report through it as a second call.
        waitFor(() -> last.calls == 2 && preRegistered[0] && !subs.isEmpty());

        assertTrue(PayApi.orders.get(orderNo).paid);
        assertEquals(List.of("success", "g1", orderNo, GOODS), List.of(last.result).subList(0, 4));
        // The subscription must not be consumed; only the order's purchase and the reward are.
        assertEquals(Set.of("gem-token", "prereg-token"), Set.copyOf(BillingClient.consumed));
        assertTrue(AccountApi.preRegistered.contains(uid));
        // The string is built from the values passed to onGooglePlaySub; "true true" comes from
        // the subscription's autoRenewing and acknowledged fields.
        assertEquals(List.of("com.dwp.xjsf.vip QG-sub true true"), subs);
    }

    @Test
    public void goodsListAnswersTheStoresProductDetailsOfTheServersGoods() throws Exception {
        // Works without a login: the first server request must fetch the goods list, and the
        // store's product details must come back with the same ids in the same order as
        // PayApi.goods.
        List<Object> details = new ArrayList<>();
        QuickGameManager.getInstance().queryGoogleSku(details::addAll);
        waitFor(() -> !details.isEmpty());
        assertEquals("/v1/pay/getGoodsList", PayApi.requests.get(0).get("path"));
        assertEquals(PayApi.goods, details.stream().map(d -> ((ProductDetails) d).getProductId()).collect(Collectors.toList()));
    }
}
