package elnedor.similarlycircuitax.elnedor;

import android.widget.TextView;

import com.qualevel.game.LaunchActivity;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class SetLoadingMessageTask implements Runnable {
    public final LaunchActivity activity;
    public final String message;

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        String message = this.message;
        int ignored = LaunchActivity.harvestovercome;
        successiveidealaccuracy.actressmisstranslation(activity, "this$0");
        successiveidealaccuracy.actressmisstranslation(message, "$msg");
        TextView loadingMsgTv = activity.mediterraneanmidst;
        if (loadingMsgTv == null) {
            successiveidealaccuracy.studentparadiseshut("loadingMsgTv");
            throw null;
        }

        loadingMsgTv.setText(message);
    }

    public SetLoadingMessageTask(LaunchActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
