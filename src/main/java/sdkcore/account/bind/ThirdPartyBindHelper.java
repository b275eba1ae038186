package sdkcore.account.bind;

import android.app.Activity;
import android.content.Intent;

import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.activity.BindThirdLoginActivity;

/**
 * Bind or unbind one login type from the user center: e-mail ("13") opens the bind e-mail pages (a bound e-mail
 * has nothing to do), any other type the third-party bind page with type "bind" or "unbind"; request code 507.
 */
public final class ThirdPartyBindHelper {
    /**
     * Results from both bind pages come back under this one code.
     */
    public static final int REQUEST_CODE = 507;

    private ThirdPartyBindHelper() {
    }

    /**
     * A null openType takes the third-party branch, since "13".equals(null) is false.
     */
    public static void handleBind(Activity activity, boolean isBound, String openType) {
        if ("13".equals(openType)) {
            if (isBound) {
                return;
            }
            Intent intent = new Intent(activity, BindEmailActivity.class);
            intent.putExtra("type", "bind");
            intent.putExtra("openType", "13");
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            Intent intent = new Intent(activity, BindThirdLoginActivity.class);
            // isBound picks the opposite action, so a bound type is offered unbinding.
            intent.putExtra("type", isBound ? "unbind" : "bind");
            intent.putExtra("openType", openType);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
