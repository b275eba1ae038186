/*
 * Stand-in for the floating-window library the SDK's float icon uses (obfuscated names as called): a float's
 * callbacks and their builder. Not the real library: a small replacement that places float views inside the
 * activity.
 */
package elnedor.actressmisstranslation.elnedor.similarlycircuitax;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The callbacks of one float. */
public class elnedor_2 {
    public final elnedor_3 builder = new elnedor_3();

    /** Callback builder: create result, show, touch, drag end. */
    public static class elnedor_3 {
        public Function3<Boolean, String, View, Unit> createResult;
        public Function1<View, Unit> show;
        public Function2<View, MotionEvent, Unit> touchEvent;
        /** Drag end. */
        public Function1<View, Unit> hyperphagiaspartneryourself;

        /** Create result: (success, message, view). */
        public void fogseatcinema(Function3<Boolean, String, View, Unit> action) {
            createResult = action;
        }

        public void prophagesplant(Function1<View, Unit> action) {
            show = action;
        }

        public void elnedor(Function2<View, MotionEvent, Unit> action) {
            touchEvent = action;
        }
    }
}
