/*
 * Builds and shows an upgrade alert on the launch activity that the user cannot dismiss. The OK
 * button runs UpgradeConfirmListener, and a Cancel button with UpgradeCancelListener is added only
 * when forceUpgrade is false.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.app.AlertDialog;

import com.dwp.xjsf.R;
import com.qualevel.game.LaunchActivity;

public final class UpgradeDialogRunnable implements Runnable {
    public final LaunchActivity launchActivity;
    /**
     * Fixed at construction and decides whether the dialog gets a Cancel button.
     */
    public final boolean forceUpgrade;

    public UpgradeDialogRunnable(LaunchActivity launchActivity, boolean forceUpgrade) {
        this.launchActivity = launchActivity;
        this.forceUpgrade = forceUpgrade;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LaunchActivity launchActivity = this.launchActivity;
        boolean forceUpgrade = this.forceUpgrade;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        // An unset mActivity throws before any dialog is built.
        Activity activity = launchActivity.mActivity;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
        builder2.setTitle(R.string.alert);
        builder2.setMessage(R.string.upgrade_force);
        builder2.setIcon(android.R.drawable.ic_dialog_info);
        // With cancelling off, the back key and outside taps cannot close the dialog. When
        // forceUpgrade is true, OK is therefore the only way out, and it opens the URL and exits.
        builder2.setCancelable(false);
        builder2.setPositiveButton(R.string.ok, new UpgradeConfirmListener(launchActivity));
        // A forced upgrade offers no cancel button
        if (!forceUpgrade) {
            builder2.setNegativeButton(R.string.cancel, new UpgradeCancelListener(launchActivity));
        }
        builder2.show();
    }
}
