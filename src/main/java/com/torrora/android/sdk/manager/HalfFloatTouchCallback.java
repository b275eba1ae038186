/*
 * A two-argument touch lambda for the half float. On a press-down it asks FloatManager to restore
 * the whole view in the host activity, passing "2". Every other action, such as move or up,
 * returns without doing anything.
 */
package com.torrora.android.sdk.manager;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HalfFloatTouchCallback extends Lambda implements Function2 {

    /**
     * The activity handed to restoreWholeView, fixed when HalfFloatCallbacks creates this
     * callback.
     */
    public final Activity hostActivity;

    public HalfFloatTouchCallback(Activity activity) {
        super(2);
        this.hostActivity = activity;
    }

    public final void onTouchLog(View view, MotionEvent motionEvent) {
        // Both arguments must be non-null even though the view is only checked and never read.
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // 0 is MotionEvent.ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            FloatManager.INSTANCE.restoreWholeView(this.hostActivity, "2");
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object view, Object motionEvent) {
        onTouchLog((View) view, (MotionEvent) motionEvent);
        return Unit.INSTANCE;
    }
}
