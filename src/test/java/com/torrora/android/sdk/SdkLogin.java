package com.torrora.android.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.torrora.android.sdk.login.HWLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Logs in on the SDK's own login screen, as a player does; the server stand-in keeps the account. */
public final class SdkLogin {
    private SdkLogin() {
    }

    /**
     * On the screen the game opened, else on a new one without auto login: e-mail and password, or the guest button
     * when email is null. Waits until the screen closes or toasts a refusal.
     */
    public static HWLoginActivity login(Activity game, String email, String password) throws InterruptedException {
        // Uses the login screen the game already opened. Only when none was started does it open
        // one itself, with auto login off.
        Intent intent = shadowOf(game).getNextStartedActivity();
        if (intent == null) {
            HWLoginActivity.start(game, false);
            intent = shadowOf(game).getNextStartedActivity();
        }
        HWLoginActivity screen = Robolectric.buildActivity(HWLoginActivity.class, intent).setup().get();
        // Lets the screen's posted setup work run, so the form views exist before any click.
        shadowOf(Looper.getMainLooper()).idle();
        // Baseline count, so any new toast, such as a refused password, ends the wait.
        int toasts = ShadowToast.shownToastCount();
        if (email == null) {
            screen.findViewById(R.id.ll_guest_login_new).performClick();
        } else {
            ((EditText) screen.findViewById(R.id.et_email)).setText(email);
            ((EditText) screen.findViewById(R.id.et_password)).setText(password);
            // Advances the main looper one second before clicking, as LoginTest.loginWith does.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            screen.findViewById(R.id.btn_login).performClick();
        }
        // Unlike waitFor, a timeout does not fail here: the screen is returned in whatever state
        // it reached after 10 s.
        long deadline = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return screen;
    }
}
