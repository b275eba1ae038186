/*
 * Click handler for one float menu item. It restores the whole float view for the stored activity.
 * Then, if FloatManager.menuListener is set, it reports the click on the stored container with
 * item code 1.
 */
package com.torrora.android.sdk.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.torrora.android.sdk.FloatMenuHandler;
import com.torrora.android.sdk.floatview.FloatManager;

public final class FloatMenuClickListener implements View.OnClickListener {
    public final Activity activity;
    public final LinearLayout container;

    public FloatMenuClickListener(Activity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.container = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        LinearLayout linearLayout = this.container;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        // The restore runs first and runs even when no listener is set. When menuListener is null,
        // the click ends here. A null container throws at the check below, before onMenuItemClick
        // is called.
        FloatManager.INSTANCE.restoreWholeView(activity, "3");
        FloatListener floatListener = FloatManager.menuListener;
        if (floatListener != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "this");
            ((FloatMenuHandler) floatListener).onMenuItemClick(linearLayout, (short) 1);
        }
    }
}
