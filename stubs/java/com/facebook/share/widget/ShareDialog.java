/*
 * Stand-in for the Facebook share dialog (the Facebook SDK is not served here). Not the real SDK: it makes no
 * network call and answers "cancelled", unless a test's own call set the next result (nextPostId or nextError).
 */
package com.facebook.share.widget;

import android.app.Activity;

public class ShareDialog {
    /** The share's outcome. */
    public interface Callback {
        void onSuccess(String postId);

        void onCancel();

        void onError(String message);
    }

    /** Set by a test: the next share succeeds with this post id. */
    public static String nextPostId;
    /** Set by a test: the next share fails with this message. */
    public static String nextError;
    /** The last text shared (for tests). */
    public static String lastQuote;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Answers on the activity's main thread. */
    public void show(String quote, Callback callback) {
        lastQuote = quote;
        String postId = nextPostId;
        String error = nextError;
        nextPostId = null;
        nextError = null;
        activity.runOnUiThread(() -> {
            if (postId != null) {
                callback.onSuccess(postId);
            } else if (error != null) {
                callback.onError(error);
            } else {
                callback.onCancel();
            }
        });
    }
}
