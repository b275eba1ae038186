package support.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.span.AgreementClickableSpan;

/** Helpers of the login screens: the agreement line with its two links, the agreement checkbox's saved state. */
public final class LoginUiUtils {
    private LoginUiUtils() {
    }

    /**
     * The comparison ignores case; context is not used.
     */
    public static boolean isHuaweiDevice(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** "I agree to <Terms of service> and <Privacy policy>": each title opens its text (span type 1 / 2). */
    public static void setClauseText(Activity activity, TextView textView) {
        // A null activity throws on the first getString.
        if (textView == null) {
            return;
        }
        String service = activity.getString(R.string.qg_agreement_service);
        String policy = activity.getString(R.string.qg_agreement_policy);
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.qg_agreement_clause_prefix));
        // Each span covers exactly its appended title; EXCLUSIVE_EXCLUSIVE keeps text added at its
        // edges unlinked.
        int start = text.length();
        text.append(service);
        text.setSpan(new AgreementClickableSpan(activity, 1), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(activity.getString(R.string.qg_agreement_clause_and));
        start = text.length();
        text.append(policy);
        text.setSpan(new AgreementClickableSpan(activity, 2), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        // Without LinkMovementMethod the spans are drawn but taps do not reach them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static boolean getPrefBoolean(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /** Saves the agreement checkbox (read back by getPrefBoolean(ctx, "qg_agreement", "isChecked", ...)). */
    public static void setChecked(Context context, boolean checked) {
        // apply() writes to disk in the background, but a read through getPrefBoolean right after
        // already sees the new value.
        context.getSharedPreferences("qg_agreement", Context.MODE_PRIVATE).edit().putBoolean("isChecked", checked).apply();
    }
}
