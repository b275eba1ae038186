/*
 * Prints a trace of one program start for reading by hand instead of asserting. It starts the stub
 * server and the launcher, and echoes each change of the loading message while polling. It then
 * reports either the launcher's dialog or what the game host built: an Egret player, a WebView, or
 * neither while the host waits for the SDK login.
 */
package com.qualevel.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dwp.xjsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/**
 * Starts the program: the server stand-in on 127.0.0.1, then LaunchActivity from the launcher
 * intent under Robolectric, followed through its threads to the game host; prints what the screen
 * shows. Run with `mvn -B test -Dtest=StartProgram` (plain `mvn test` skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        // Started before base() is read and before the launcher makes its first request.
        StubServer.get();
        System.out.println("Server stand-in: " + StubServer.base());
        LaunchActivity launcher = Launcher.start();
        TextView message = launcher.findViewById(R.id.loadingMsgTv);
        // One-element array so the lambda can keep the last printed message; printing only on
        // change stops the poll from repeating lines.
        String[] shown = {""};
        Launcher.waitFor(() -> {
            String now = message.getText().toString();
            if (!now.equals(shown[0])) System.out.println("Launcher: " + (shown[0] = now));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Polling stops at a dialog or a started activity; peek leaves the intent queued for
            // toGame to take.
            return dialog != null || shadowOf(launcher).peekNextStartedActivity() != null;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Launcher dialog: " + shadowOf(dialog).getMessage());
            // A dialog means the launcher stopped there, so there is no game host to report.
            return;
        }
        MainActivity game = Launcher.toGame(launcher);
        System.out.println("Game host (preload path " + game.preloadPath + ")");
        if (game.egretView != null) {
            System.out.println("Egret player loads " + game.egretView.loadedUrl + ", native render "
                    + !game.egretView.config.disableNativeRender + ", " + game.egretView.externalInterfaces.size()
                    + " JS interfaces, " + game.egretView.getRootFrameLayout().getChildCount() + " loading overlays");
        } else if (game.webView != null) {
            System.out.println("WebView loads " + shadowOf(game.webView).getLastLoadedUrl());
        } else {
            System.out.println("Waiting for the SDK login (login button shown)");
        }
    }
}
