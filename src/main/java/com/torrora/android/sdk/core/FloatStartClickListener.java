/*
 * Click handler bound to one activity that asks FloatManager to restore the whole float view with
 * the argument "3". It ignores the clicked view; a null activity throws before the restore.
 */
package com.torrora.android.sdk.core;

import android.app.Activity;
import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;

public final class FloatStartClickListener implements View.OnClickListener {
    public final Activity activity;

    public FloatStartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        FloatManager.INSTANCE.restoreWholeView(activity, "3");
    }
}
