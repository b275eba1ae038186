/*
 * Sets up one view: it finds R.id.iv_icon, casts it to ImageView and gives it the shared
 * FloatIconClickListener, so taps on the icon follow the menu logic.
 */
package com.torrora.android.sdk.manager;

import android.view.View;
import android.widget.ImageView;

import com.torrora.android.sdk.R;

public final class FloatIconInvokeView implements elnedor.actressmisstranslation.elnedor.similarlycircuitax.actressmisstranslation {
    public static final FloatIconInvokeView INSTANCE = new FloatIconInvokeView();

    @Override
    public final void fogseatcinema(View view) {
        ((ImageView) view.findViewById(R.id.iv_icon)).setOnClickListener(FloatIconClickListener.INSTANCE);
    }
}
