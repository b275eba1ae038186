/*
 * Stand-in for the floating-window library the SDK's float icon uses (obfuscated names as called): the float
 * builder. Not the real library: a small replacement that places float views inside the activity's window (no
 * overlay permission).
 */
package elnedor.actressmisstranslation.elnedor;

import android.app.Activity;
import android.content.Context;

import elnedor.actressmisstranslation.elnedor.actressmisstranslation.fogseatcinema_2;
import elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy;
import elnedor.actressmisstranslation.elnedor.similarlycircuitax.actressmisstranslation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds and shows one float. */
public class elnedor_2 {
    public final elnedor.actressmisstranslation.elnedor.hyperphagiaspartneryourself.elnedor_2 fogseatcinema =
            new elnedor.actressmisstranslation.elnedor.hyperphagiaspartneryourself.elnedor_2();
    private final Context context;
    private final elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2 callbacks =
            new elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2();

    public elnedor_2(Context context) {
        this.context = context;
    }

    /** Side pattern. */
    public elnedor_2 prophagesplant(fogseatcinema_2 sidePattern) {
        fogseatcinema.sidePattern = sidePattern;
        return this;
    }

    /** Gravity and offset. */
    public elnedor_2 elnedor(int gravity, int offsetX, int offsetY) {
        fogseatcinema.gravity = gravity;
        fogseatcinema.offsetX = offsetX;
        fogseatcinema.offsetY = offsetY;
        return this;
    }

    /** Layout and the hook called with the inflated view. */
    public elnedor_2 fogseatcinema(int layoutId, actressmisstranslation invokeView) {
        fogseatcinema.layoutId = layoutId;
        fogseatcinema.invokeView = invokeView;
        return this;
    }

    /** Registers the callbacks through their builder: register is a function of the builder (Function1). */
    @SuppressWarnings("unchecked")
    public elnedor_2 hyperphagiaspartneryourself(Object register) {
        ((Function1<Object, Unit>) register).invoke(callbacks.builder);
        return this;
    }

    /** Shows the float in the activity. */
    public void slaverychild() {
        successiveidealaccuracy.elnedor.show((Activity) context, fogseatcinema, callbacks.builder);
    }
}
