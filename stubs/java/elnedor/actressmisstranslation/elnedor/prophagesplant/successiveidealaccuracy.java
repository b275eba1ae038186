/*
 * Stand-in for the floating-window library the SDK's float icon uses (obfuscated names as called): the float
 * manager. Not the real library: a small replacement that adds each float's view to the activity's window
 * (no overlay permission), reports touches, lets it be dragged and dismisses it by tag.
 */
package elnedor.actressmisstranslation.elnedor.prophagesplant;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import elnedor.actressmisstranslation.elnedor.actressmisstranslation.fogseatcinema_2;
import elnedor.actressmisstranslation.elnedor.hyperphagiaspartneryourself.elnedor_2;
import elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2.elnedor_3;

import java.util.HashMap;
import java.util.Map;

public final class successiveidealaccuracy {
    public static final Companion elnedor = new Companion();

    private successiveidealaccuracy() {
    }

    public static final class Companion {
        private final Map<String, FloatLayout> floats = new HashMap<>();

        /** Dismisses the float with this tag. */
        public void fogseatcinema(String tag, boolean force) {
            FloatLayout layout = floats.remove(tag);
            if (layout != null && layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
        }

        /** Turns dragging of the float with this tag on or off (the last argument is not used here). */
        public void prophagesplant(boolean dragEnable, String tag, boolean unused) {
            FloatLayout layout = floats.get(tag);
            if (layout != null) {
                layout.config.hyperphagiaspartneryourself = dragEnable;
            }
        }

        /** The float's view (the inflated layout) or null. */
        public View getFloatView(String tag) {
            FloatLayout layout = floats.get(tag);
            return layout == null ? null : layout.content;
        }

        public void show(Activity activity, elnedor_2 config, elnedor_3 callbacks) {
            if (floats.containsKey(config.prophagesplant_4)) {
                if (callbacks.createResult != null) {
                    callbacks.createResult.invoke(false, "Tag exists", null);
                }
                return;
            }
            FloatLayout layout = new FloatLayout(activity, config, callbacks);
            View content = LayoutInflater.from(activity).inflate(config.layoutId, layout, false);
            layout.content = content;
            layout.addView(content);
            if (config.invokeView != null) {
                config.invokeView.fogseatcinema(content);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.gravity | Gravity.TOP);
            params.leftMargin = config.offsetX;
            params.topMargin = config.offsetY;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, params);
            floats.put(config.prophagesplant_4, layout);
            if (callbacks.createResult != null) {
                callbacks.createResult.invoke(true, null, content);
            }
            if (callbacks.show != null) {
                callbacks.show.invoke(content);
            }
        }
    }

    /** Holds one float's view; reports touches and drags it. */
    static final class FloatLayout extends FrameLayout {
        final elnedor_2 config;
        final elnedor_3 callbacks;
        View content;
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startLeft;
        private int startTop;
        private boolean dragging;
        /** Set when onInterceptTouchEvent saw the event, so onTouchEvent does not handle it twice. */
        private boolean seen;

        FloatLayout(Context context, elnedor_2 config, elnedor_3 callbacks) {
            super(context);
            this.config = config;
            this.callbacks = callbacks;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            seen = true;
            return handle(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (seen) {
                seen = false;
            } else {
                handle(event);
            }
            return true;
        }

        private boolean handle(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                seen = false;
            }
            if (callbacks.touchEvent != null) {
                callbacks.touchEvent.invoke(content, event);
            }
            LayoutParams params = (LayoutParams) getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startLeft = params.leftMargin;
                    startTop = params.topMargin;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (config.hyperphagiaspartneryourself && (dragging || Math.hypot(dx, dy) > touchSlop)) {
                        dragging = true;
                        params.leftMargin = startLeft + (int) dx;
                        params.topMargin = startTop + (int) dy;
                        setLayoutParams(params);
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        return false;
                    }
                    dragging = false;
                    if (config.sidePattern == fogseatcinema_2.RESULT_HORIZONTAL && getParent() != null) {
                        int parentWidth = ((View) getParent()).getWidth();
                        params.leftMargin = params.leftMargin + getWidth() / 2 < parentWidth / 2 ? 0 : Math.max(0, parentWidth - getWidth());
                        setLayoutParams(params);
                    }
                    if (callbacks.hyperphagiaspartneryourself != null) {
                        callbacks.hyperphagiaspartneryourself.invoke(content);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
