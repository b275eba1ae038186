package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadStartListener implements DialogInterface.OnClickListener {
    public final LaunchActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LaunchActivity activity = this.activity;
        int ignored = LaunchActivity.harvestovercome;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new Thread(new slaverychild(activity)).start();
    }

    public ThreadStartListener(LaunchActivity activity) {
        this.activity = activity;
    }
}
