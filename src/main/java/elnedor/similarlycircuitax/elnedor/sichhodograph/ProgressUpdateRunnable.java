/*
 * Draws update progress. Run turns the stored count into a percentage of
 * GameUpdateUtil.currentVersion and writes it to the shared progress text and bar.
 * GameUpdateUtil.activity, progressText and progressBar must all be set first or run throws, and
 * because it touches views it must run on the UI thread.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dwp.xjsf.R;
import com.qualevel.game.utils.MKProgressbar;

import kotlin.jvm.internal.Intrinsics;

 public final class ProgressUpdateRunnable implements Runnable {
    public final int progress;

    @Override
    public final void run() {
        int progress = this.progress;
        int maxProgress = GameUpdateUtil.currentVersion;
        int percent;
        // progress * 100L is computed as a long so large counts cannot overflow int; for example,
        // 250 of 1000 gives 25. When the total is not above progress, percent is pinned to 100 and
        // no division happens; this includes a zero total with non-negative progress.
        if (maxProgress > progress) {
            percent = (int) (progress * 100L / maxProgress);
        } else {
            percent = 100;
        }

        TextView loadingMessageTv = GameUpdateUtil.progressText;
        if (loadingMessageTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingMessageTv");
            throw null;
        }

        StringBuilder builder = new StringBuilder();
        Activity activity = GameUpdateUtil.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        // The text reads as the localized updating string, then " : ", then for example "25%".
        loadingMessageTv.setText(builder.append(activity.getResources().getString(R.string.updating)).append(" : ").append(percent).append('%').toString());
        ProgressBar progressBar = GameUpdateUtil.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressBar");
            throw null;
        }

        if (progressBar instanceof MKProgressbar) {
            ((MKProgressbar)progressBar).setProgress(percent);
        } else {
            progressBar.setProgress(percent);
        }
    }

     public ProgressUpdateRunnable(int progress) {
         this.progress = progress;
     }
}
