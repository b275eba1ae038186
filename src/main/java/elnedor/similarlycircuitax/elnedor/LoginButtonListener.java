package elnedor.similarlycircuitax.elnedor;

import android.view.View;

import com.qualevel.game.MainActivity;

/**
 * Click handler that asks the SDK adapter to log in. A click does nothing when there is no
 * adapter.
 */
public final class LoginButtonListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public LoginButtonListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.mainActivity;
        elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkFactory sdkHelper = mainActivity.sdkHelper;
        // A missing factory is not tolerated the way a missing adapter is: a click before
        // sdkHelper is set throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(sdkHelper);
        elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkAdapter sdk = sdkHelper.sdkAdapter;
        // The adapter field can be null, for example before the SDK is made, so a click with no adapter
        // is ignored.
        if(sdk != null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNull(sdk);
            sdk.login();
        }
    }
}
