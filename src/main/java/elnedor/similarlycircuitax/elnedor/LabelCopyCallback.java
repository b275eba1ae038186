package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;
import elnedor.similarlycircuitax.elnedor.sichhodograph.slaverychild;

public final class LabelCopyCallback implements INativePlayer.INativeInterface {
    public final MainActivity activity;

    @Override
    public final void callback(String message) {
        MainActivity activity = this.activity;
        int ignored = MainActivity.adventureshampoo_2;
        successiveidealaccuracy.actressmisstranslation(activity, "this$0");
        successiveidealaccuracy.actressmisstranslation(message, "message");
        activity.secondstructure(slaverychild.LABEL_COPY, "labelCopy", message);
    }

    public LabelCopyCallback(MainActivity activity) {
        this.activity = activity;
    }
}
