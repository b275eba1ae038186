/*
 * Stand-in for the third-party sign-in services the SDK's sign-in helpers call (Google Sign-In, Facebook Login,
 * Twitter, LINE, VK, Naver, Sign in with Apple, Play Games, QooApp, TapTap), none of which is served here. Not
 * the real services: it makes no network call and answers "cancelled", unless a test's own call set a signed-in
 * account (or an error) for that provider. The answer comes on the main thread, as after the provider's screen.
 */
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderSignIn {
    /** The outcome of one sign-in. */
    public interface Listener {
        void onSuccess(String accountId, String name, String token);

        void onCancel();

        void onError(String message);
    }

    private static final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    private static final Map<String, String> errors = new ConcurrentHashMap<>();

    private ProviderSignIn() {
    }

    /** Set by a test: the provider signs in this account. */
    public static void setAccount(String provider, String accountId, String name, String token) {
        accounts.put(provider, new String[] {accountId, name, token});
    }

    /** Set by a test: the provider's sign-in fails with this message. */
    public static void setError(String provider, String message) {
        errors.put(provider, message);
    }

    /** Forgets every account and error a test set. */
    public static void reset() {
        accounts.clear();
        errors.clear();
    }

    /** Shows the provider's sign-in (here: nothing) and answers the listener. */
    public static void signIn(Activity activity, String provider, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String[] account = accounts.get(provider);
            String error = errors.get(provider);
            if (error != null) {
                listener.onError(error);
            } else if (account != null) {
                listener.onSuccess(account[0], account[1], account[2]);
            } else {
                listener.onCancel();
            }
        });
    }

    /**
     * Does nothing here, unlike the real providers, which end the session; an account a test set
     * still signs in.
     */
    public static void signOut(String provider) {
    }

    /** The provider's screen result; false: none of this stand-in's requests (it answers without a screen). */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
