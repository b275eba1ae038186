package elnedor.similarlycircuitax.elnedor;

import android.view.View;

import com.qualevel.game.MainActivity;

/**
 * Click handler that asks the service's current task to run. A click does nothing when there is no
 * task.
 */
public final class flamevariationproof implements View.OnClickListener {
    public final MainActivity fogseatcinema;

    public flamevariationproof(MainActivity fogseatcinema) {
        this.fogseatcinema = fogseatcinema;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.fogseatcinema;
        elnedor.similarlycircuitax.elnedor.piercecookcompose.similarlycircuitax service = mainActivity.sdkHelper;
        kotlin.jvm.internal.Intrinsics.checkNotNull(service);
        elnedor.similarlycircuitax.elnedor.piercecookcompose.hyperphagiaspartneryourself_2 task = service.slaverychild;
        // The task field can be null, for example when nothing is pending, so a click with no task
        // is ignored.
        if(task != null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNull(task);
            task.hyperphagiaspartneryourself();
        }
    }
}
