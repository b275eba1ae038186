/*
 * Handles the confirm button of the upgrade dialog. It opens the shared SdkParams forceUrl with a
 * VIEW intent started from the launch activity, then ends the process with System.exit(0). The
 * SdkParams instance is created on first use with double-checked locking on its Kotlin class
 * object.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.qualevel.game.LaunchActivity;

public final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    public final LaunchActivity launchActivity;

    public UpgradeConfirmListener(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        LaunchActivity launchActivity = this.launchActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        // Lazily create the shared instance that holds the upgrade URL
        if (elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance == null) {
            synchronized (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.class)) {
                // The second null check inside the lock keeps two racing threads from each
                // creating an instance, because the loser sees the winner's object.
                if (elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance == null) {
                    elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance = new elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams();
                }
            }
        }
        elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams sdkParams = elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(sdkParams);
        // The URL comes from whatever forceUrl holds on the shared instance at click time. A newly
        // created instance holds only the SdkParams constructor's value.
        Uri upgradeUri = Uri.parse(sdkParams.forceUrl);
        Intent intent = new Intent("android.intent.action.VIEW", upgradeUri);
        Activity activity = launchActivity.mActivity;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        // The viewer is started before the exit, because reversing the order would end the process
        // before any intent is sent. An unset mActivity throws before either step.
        activity.startActivity(intent);
        System.exit(0);
        // Reached only if System.exit returns instead of halting.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
