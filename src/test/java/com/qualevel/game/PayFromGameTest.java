/*
 * Checks that the game's pei bridge call, made after a guest login, reaches the SDK pay flow. One
 * test builds each activity the game starts until the pay API records a paid order, then compares
 * that order's uid with the logged-in user's. The other opens the pay-method chooser and reads its
 * discount rows built from the pay-types answer. Each test resets the launcher and pay API state
 * before Launcher.loggedIn carries the program from launch through login.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.pay.activity.PayStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.PayApi;

/** The game's "pei" call opens the SDK's pay-method chooser with the server's pay types. */
@RunWith(RobolectricTestRunner.class)
public class PayFromGameTest {
    /**
     * Order JSON as the game sends it; its roleLevel 12 comes back as the string "12" in the
     * pay-types request.
     */
    private static final String ORDER = "{\"orderInfo\":{\"orderSubject\":\"60 gems\",\"productOrderId\":\"g1\","
            + "\"price\":\"0.99\"},\"roleInfo\":{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":12,\"serverName\":\"s1\"}}";

    @Test
    public void peiAfterLoginPaysWithGooglePlayForThatUser() throws Exception {
        Launcher.reset();
        PayApi.reset();
        BillingClient.reset();
        MainActivity game = Launcher.loggedIn(null, null);
        BillingClient.testPurchase(null, null);

        new MainActivity.JsBridge(game).pei(ORDER);
        // Each poll builds whichever activity the game started, whatever its class, so the pay
        // flow moves on screen by screen. Polling ends once any recorded order is paid, or fails
        // after waitFor's 20 seconds.
        assertTrue(Launcher.waitFor(() -> {
            Intent next = shadowOf(game).getNextStartedActivity();
            if (next != null) {
                try {
                    // Class.forName resolves the started component so one loop handles every
                    // screen; asSubclass throws if the class is not an Activity.
                    buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            return PayApi.orders.values().stream().anyMatch(o -> o.paid);
        }));
        assertEquals(QGDataManager.userData.getUid(), PayApi.orders.values().iterator().next().uid);
    }

    @Test
    public void peiShowsTheServersPayTypes() throws Exception {
        Launcher.reset();
        PayApi.reset();
        PayApi.channelCode = "1";
        MainActivity game = Launcher.loggedIn(null, null);

        new MainActivity.JsBridge(game).pei(ORDER);
        Intent[] next = new Intent[1];
        assertTrue(Launcher.waitFor(() -> (next[0] = shadowOf(game).getNextStartedActivity()) != null));
        PayStartActivity chooser = buildActivity(PayStartActivity.class, next[0]).setup().get();
        LinearLayout rows = chooser.findViewById(R.id.tv_discountPayment);
        // The rows arrive after the pay-types answer, so their count is polled rather than read
        // once.
        assertTrue(Launcher.waitFor(() -> rows.getChildCount() == 2));

        assertEquals("Card -10%", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_discount)).getText().toString());
        assertEquals("Wallet -5%", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_discount)).getText().toString());
        // The first recorded request is the pay-types call; it carries a goods id under the
        // com.dwp.xjsf. prefix and the order's role level.
        Map<String, String> request = PayApi.requests.get(0);
        assertEquals("/v1/pay/getPayTypes", request.get("path"));
        assertTrue(request.get("goodsId"), request.get("goodsId").startsWith("com.dwp.xjsf."));
        assertEquals("12", request.get("roleLevel"));
    }
}
