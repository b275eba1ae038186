/*
 * Click handler for the third float-menu item. Like the fourth item's handler, it restores the
 * whole float view in the stored activity with "3" and then, if a menu listener is set, passes it
 * this item's layout and index 3.
 */
package com.torrora.android.sdk.manager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.torrora.android.sdk.FloatMenuHandler;
import com.torrora.android.sdk.core.FloatListener;
import com.torrora.android.sdk.floatview.FloatManager;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemThreeClickListener implements View.OnClickListener {

    public final Activity activity;

    /**
     * The layout handed to the menu listener; the view argument of onClick is ignored.
     */
    public final LinearLayout layout;

    public MenuItemThreeClickListener(Activity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FloatManager manager = FloatManager.INSTANCE;
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        // The whole view is restored even when FloatManager.menuListener is null.
        manager.restoreWholeView(this.activity, "3");
        // A FloatListener that is not a FloatMenuHandler makes the cast below throw
        // ClassCastException.
        FloatListener menuListener = FloatManager.menuListener;
        if (menuListener != null) {
            LinearLayout linearLayout = this.layout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "this");
            ((FloatMenuHandler) menuListener).onMenuItemClick(linearLayout, (short) 3);
        }
    }
}
