/*
 * Stand-in for the floating-window library the SDK's float icon uses (obfuscated names as called): a float's
 * config. Not the real library: a small replacement that places float views inside the activity.
 */
package elnedor.actressmisstranslation.elnedor.hyperphagiaspartneryourself;

import android.view.Gravity;

import elnedor.actressmisstranslation.elnedor.actressmisstranslation.fogseatcinema_2;
import elnedor.actressmisstranslation.elnedor.similarlycircuitax.actressmisstranslation;

/** Float config. */
public class elnedor_2 {
    /** Set by the SDK for every float; kept, not used by this replacement. */
    public boolean graspchildhoodloaf;
    /** Drag enabled. */
    public boolean hyperphagiaspartneryourself = true;
    /** The float's tag. */
    public String prophagesplant_4;

    public int layoutId;
    public actressmisstranslation invokeView;
    public fogseatcinema_2 sidePattern = fogseatcinema_2.DEFAULT;
    public int gravity = Gravity.START | Gravity.TOP;
    public int offsetX;
    public int offsetY;
}
