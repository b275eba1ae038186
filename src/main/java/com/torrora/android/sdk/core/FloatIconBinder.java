/*
 * Sets up the float icon inside a given view. It finds iv_icon, attaches the shared
 * MenuClickListener, and picks the half icon image from the flag held in a shared BooleanRef,
 * which is read at call time.
 */
package com.torrora.android.sdk.core;

import android.view.View;
import android.widget.ImageView;

import com.torrora.android.sdk.R;

public final class FloatIconBinder implements elnedor.actressmisstranslation.elnedor.similarlycircuitax.actressmisstranslation {
    public final kotlin.jvm.internal.Ref.BooleanRef isRight;

    public FloatIconBinder(kotlin.jvm.internal.Ref.BooleanRef booleanRef) {
        this.isRight = booleanRef;
    }

    @Override
    public final void fogseatcinema(View view) {
        kotlin.jvm.internal.Ref.BooleanRef booleanRef = this.isRight;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booleanRef, "$isRight");
        // The view must contain R.id.iv_icon; otherwise imageView is null and the next line throws
        // NullPointerException.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        imageView.setOnClickListener(MenuClickListener.INSTANCE);
        imageView.setImageResource(booleanRef.element ? R.drawable.qg_float_main_icon_half_rs : R.drawable.qg_float_main_icon_half_ls);
    }
}
