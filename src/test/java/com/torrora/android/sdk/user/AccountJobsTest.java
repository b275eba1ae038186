/*
 * Exercises the account features reached after login: the floating icon and its menu, the user
 * center and the pages its buttons open, the orders page address and its data, password change,
 * the guest warning on switch, the migration code dialog and account deletion. setUp resets the
 * AccountApi and LoginApi stubs, clears the stored user, sets product code PC100 and installs
 * callbacks that count customer-service requests and onLogout calls. Most tests log in through the
 * login helper, build a page with Robolectric and click views by id. They then check the intents
 * it started, its dialogs and toasts, and the stub server's request log and user records. waitFor,
 * shared from LoginTest, covers every step that depends on a server answer.
 */
package com.torrora.android.sdk.user;

import static com.torrora.android.sdk.login.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.SdkLogin;
import com.torrora.android.sdk.activity.BindThirdLoginActivity;
import com.torrora.android.sdk.activity.FacebookShareActivity;
import com.torrora.android.sdk.activity.HWModifyPwActivity;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.user.activity.TrashAccountActivity;
import com.torrora.android.sdk.user.activity.UserCenterActivity;
import com.torrora.android.sdk.utils.SdkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy;
import stubs.server.AccountApi;
import stubs.server.Accounts;
import stubs.server.LoginApi;
import stubs.server.StubServer;

/** Float icon and menu, user center and its pages, migration code, account deletion (e-mail bind: SdkLoginFromStartTest). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Activity game;
    /**
     * Counts onLogout calls, which tell apart a logout started by the SDK's own pages from one the
     * game asked for.
     */
    private int logouts;
    /**
     * Counts calls to the customer-service callback that the user center's service button must
     * make.
     */
    private int serviceCalls;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        AccountApi.reset();
        LoginApi.reset();
        QGDataManager.INSTANCE.clearUser();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        QuickGameManager.getInstance().onCreate(game);
        QuickGameManager.getInstance().setCustomerServiceCallback(() -> serviceCalls++);
        // Set directly in CallbackRegistry, so onLogout is counted without going through init.
        com.torrora.android.sdk.core.CallbackRegistry.sdkCallback = new QuickGameManager.SDKCallback() {
            public void onInitFinished(boolean success, String message) { }
            public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) { }
            public void onLogout() { logouts++; }
            public void onGooglePlaySub(String p, String t, boolean a, boolean b) { }
        };
        // This product code is also part of the orders page's data and sign.
        SdkCore.getInstance().setProductCode("PC100");
    }

    /** Logs in on the SDK's login screen, as hero@x.io or as a guest; the account is also bound to Facebook. */
    private Accounts.User login(boolean guest) throws InterruptedException {
        if (!guest) LoginApi.addUser("hero@x.io", SdkUtils.getMD5Str("secret1"));
        SdkLogin.login(game, guest ? null : "hero@x.io", "secret1");
        Accounts.User user = Accounts.users.get(QGDataManager.userData.getUid());
        user.bindings.put("6", "fb.hero");
        return user;
    }

    /**
     * Returns the float view shown under a tag, or null if none is; the tests use "1" for the full
     * icon, "2" for the shrunk icon and "3" for the menu.
     */
    private static View floatView(String tag) {
        return successiveidealaccuracy.elnedor.getFloatView(tag);
    }

    /**
     * Pops the next recorded activity start, so successive calls see successive starts; null means
     * nothing more was started.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The nickname and the binding are filled in from server answers after setup, so tests wait
     * for both before clicking.
     */
    private UserCenterActivity openUserCenter() throws InterruptedException {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitFor(() -> ((TextView) center.findViewById(R.id.qg_uc_nickname)).getText().length() > 0
                && ((TextView) center.findViewById(R.id.qg_uc_bind_fb)).getText().toString().contains("fb.hero"));
        return center;
    }

    /**
     * The icon must only appear after login. It shrinks on its own after a delay, comes back whole
     * on touch, opens the menu on click, and is hidden on logout without an onLogout call.
     */
    @Test
    public void floatIconAfterLoginShrinksRestoresOpensMenuAndHidesOnLogout() throws Exception {
        QuickGameManager.getInstance().showFloatView(game);
        assertNull(floatView("1"));

        login(false);
        QuickGameManager.getInstance().showFloatView(game);
        View whole = floatView("1");
        assertNotNull(whole);
        assertTrue(whole.isShown());

        // Advances the main looper's clock by 3100 ms and runs the delayed work due by then, so
        // the shrink delay must be no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(floatView("1"));
        View half = floatView("2");
        assertNotNull(half);

        // A single ACTION_DOWN at (5, 5), sent to the container of the shrunk icon.
        long now = SystemClock.uptimeMillis();
        ((View) half.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNull(floatView("2"));
        assertNotNull(floatView("1"));

        floatView("1").findViewById(R.id.iv_icon).performClick();
        View menu = floatView("3");
        assertNotNull(menu);
        assertNull(floatView("1"));
        menu.findViewById(R.id.qg_float_menu_item_1).performClick();
        assertNull(floatView("3"));
        assertNotNull(floatView("1"));
        // The menu's first item must start the user center from the game activity.
        assertEquals(UserCenterActivity.class.getName(), started(game));

        QuickGameManager.getInstance().logout(game);
        assertNull(floatView("1"));
        assertEquals("the game's own logout is not told back", 0, logouts);
    }

    @Test
    public void userCenterShowsAccountAndEachButtonReachesItsPage() throws Exception {
        String uid = login(false).uid;
        SdkCore.webPageUrl = "http://127.0.0.1:18080/news";
        // commit() writes synchronously, so the user center can read the role and server ids as
        // soon as it opens.
        game.getSharedPreferences("FB_info", 0).edit().putString("roleId", "r7").putString("serverId", "s3").commit();
        UserCenterActivity center = openUserCenter();
        assertEquals("hero@x.io", ((TextView) center.findViewById(R.id.qg_uc_nickname)).getText().toString());
        assertEquals("hero@x.io", ((TextView) center.findViewById(R.id.qg_uc_account)).getText().toString());
        assertEquals("E-mail: bound hero@x.io", ((TextView) center.findViewById(R.id.qg_uc_bind_email)).getText().toString());

        // Each click is checked before the next because started() and getNextStartedActivity pop
        // starts in order.
        center.findViewById(R.id.qg_uc_service).performClick();
        assertEquals(1, serviceCalls);
        center.findViewById(R.id.qg_uc_modify_pw).performClick();
        assertEquals(HWModifyPwActivity.class.getName(), started(center));
        center.findViewById(R.id.qg_uc_web).performClick();
        Intent web = shadowOf(center).getNextStartedActivity();
        assertEquals(HWWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SdkCore.webPageUrl, web.getStringExtra("data"));
        center.findViewById(R.id.qg_uc_orders).performClick();
        String orders = shadowOf(center).getNextStartedActivity().getStringExtra("data");
        assertTrue(orders, orders.startsWith("http://127.0.0.1:18080/secent/uorderCent?clientLang="));
        // The sign is the MD5 of the productCode and uid pairs joined with "&" and followed by the
        // sign key.
        assertTrue(orders, orders.endsWith("&sign=" + SdkUtils.getMD5Str("productCode=PC100&uid=" + uid + "&SIGN_KEY_PLACEHOLDER")));
        center.findViewById(R.id.qg_uc_bind_fb).performClick();
        Intent unbind = shadowOf(center).getNextStartedActivity();
        assertEquals(BindThirdLoginActivity.class.getName(), unbind.getComponent().getClassName());
        assertEquals("unbind", unbind.getStringExtra("type"));
        center.findViewById(R.id.qg_uc_share).performClick();
        Intent share = shadowOf(center).getNextStartedActivity();
        assertEquals(FacebookShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("r7", share.getStringExtra("roleInfo"));
        center.findViewById(R.id.qg_uc_delete).performClick();
        assertEquals(TrashAccountActivity.class.getName(), started(center));
        // Unlike the game's own logout, a switch from the user center must reach onLogout.
        center.findViewById(R.id.qg_uc_switch).performClick();
        assertEquals(1, logouts);
        center.findViewById(R.id.qg_uc_back).performClick();
        assertTrue(center.isFinishing());
    }

    @Test
    public void ordersPageDataReadsBackAsTheServerDecodesIt() throws Exception {
        String uid = login(false).uid;
        UserCenterActivity center = openUserCenter();
        SdkCore.getInstance().setProductCode("PC10~");   // its Base64 has a '+'
        center.findViewById(R.id.qg_uc_orders).performClick();
        String orders = shadowOf(center).getNextStartedActivity().getStringExtra("data");
        // Cuts out the data parameter, from just after "&data=" (6 characters) up to "&sign=".
        String data = orders.substring(orders.indexOf("&data=") + 6, orders.indexOf("&sign="));
        // URL decoding turns an unescaped '+' into a space, which would break the Base64 decode,
        // so a round trip back to the JSON proves the '+' was percent-encoded.
        assertEquals("{\"productCode\":\"PC10~\",\"uid\":\"" + uid + "\"}", new String(
                Base64.getDecoder().decode(URLDecoder.decode(data, StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
    }

    /**
     * A 3-character new password must be refused on the page with no request sent. An 8-character
     * one with a wrong old password must be refused by the server. With the right old password the
     * page closes, and afterwards only the new password logs in.
     */
    @Test
    public void modifyPasswordRefusesShortNewAndWrongOldPasswordAndTheNewOneLogsIn() throws Exception {
        login(false);
        HWModifyPwActivity page = Robolectric.buildActivity(HWModifyPwActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.qg_pw_old)).setText("wrong1");
        ((EditText) page.findViewById(R.id.qg_pw_new)).setText("abc");
        page.findViewById(R.id.qg_pw_submit).performClick();
        TextView message = page.findViewById(R.id.qg_pw_message);
        assertEquals(page.getString(R.string.hw_error_password_invalid), message.getText().toString());
        assertTrue("a short new password is not sent", AccountApi.requests.isEmpty());
        // Cleared so that waitFor only sees the server's answer as new text.
        message.setText("");
        ((EditText) page.findViewById(R.id.qg_pw_new)).setText("newpass1");
        page.findViewById(R.id.qg_pw_submit).performClick();
        waitFor(() -> message.getText().length() > 0);
        assertEquals("The old password is wrong", message.getText().toString());

        ((EditText) page.findViewById(R.id.qg_pw_old)).setText("secret1");
        page.findViewById(R.id.qg_pw_submit).performClick();
        waitFor(page::isFinishing);
        QuickGameManager.getInstance().logout(game);
        SdkLogin.login(game, "hero@x.io", "secret1");
        assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
        assertNull(QGDataManager.userData);
        assertTrue(SdkLogin.login(game, "hero@x.io", "newpass1").isFinishing());
        assertEquals("hero@x.io", QGDataManager.userData.getUsername());
    }

    @Test
    public void guestIsWarnedOnSwitch() throws Exception {
        login(true);
        // With guestShowBind on, switching as a guest must show a warning and hide the center's
        // content. The dialog's right button must close it and restore the content without logging
        // out.
        InitManager.initData.guestShowBind = true;
        UserCenterActivity center = openUserCenter();
        center.findViewById(R.id.qg_uc_switch).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(View.GONE, center.contentLayout.getVisibility());
        warning.findViewById(R.id.dialog_right_btn).performClick();
        assertEquals(View.VISIBLE, center.contentLayout.getVisibility());
        assertEquals(0, logouts);
    }

    @Test
    public void viewMigrationCodeShowsTheServersCode() throws Exception {
        Accounts.User user = login(false);
        UserCenterActivity center = openUserCenter();
        center.findViewById(R.id.qg_uc_mig_code).performClick();
        // The dialog's message must equal the migration code the server holds for this user.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && user.migCode.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
    }

    @Test
    public void deleteAccountConfirmedLogsOutAndCancelDoesNothing() throws Exception {
        String uid = login(false).uid;
        // The same intent starts both pages below.
        Intent intent = new Intent(game, TrashAccountActivity.class).putExtra("type", false);
        TrashAccountActivity cancelled = Robolectric.buildActivity(TrashAccountActivity.class, intent).setup().get();
        // This button must close the page with the user still logged in and no request sent.
        cancelled.findViewById(R.id.hw_btn_destroy_account_mo).performClick();
        assertTrue(cancelled.isFinishing());
        assertNotNull(QGDataManager.userData);
        assertTrue(AccountApi.requests.isEmpty());

        TrashAccountActivity page = Robolectric.buildActivity(TrashAccountActivity.class, intent).setup().get();
        page.findViewById(R.id.hw_btn_destroy_account_yes).performClick();
        // Lets the confirmation fragment's transaction run, so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = page.confirmFragment.requireView();
        View yes = confirm.findViewById(R.id.hw_btn_destroy_account_yes);
        // The confirm button stays disabled until the input matches the page's confirmation text
        // exactly.
        assertFalse(yes.isEnabled());
        ((EditText) confirm.findViewById(R.id.et_input)).setText(page.getString(R.string.hw_account_trash_content_confirm_input));
        assertTrue(yes.isEnabled());
        yes.performClick();
        // Confirming must send rmUser, remove the server's user, clear the stored user and call
        // onLogout once.
        waitFor(page::isFinishing);
        assertEquals("/v1/auth/rmUser", AccountApi.requests.get(0).get("path"));
        assertFalse(Accounts.users.containsKey(uid));
        assertNull(QGDataManager.userData);
        assertEquals(1, logouts);
    }

    @Test
    public void deleteAccountPageRecreatedShowsOnePage() {
        ActivityController<TrashAccountActivity> page = Robolectric.buildActivity(TrashAccountActivity.class,
                new Intent(game, TrashAccountActivity.class).putExtra("type", false)).setup();
        // After recreation the page must hold a single fragment and still show the delete button,
        // so restoring the page does not stack a second copy.
        page.recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
        assertNotNull(page.get().findViewById(R.id.hw_btn_destroy_account_yes));
    }
}
