/*
 * Handles taps on the floating icon. When FloatMenuConfig has the menu turned off, the tap goes to
 * FloatManager.clickListener if one is set, and nothing more happens. When the menu is on, it
 * reads the icon position stored in FloatManager and the current SDK activity, configures an
 * elnedor_2 builder with a left or right menu layout, FloatMenuInvokeView and FloatMenuCallbacks,
 * and calls slaverychild() as the last step. The call to fogseatcinema("1", true) at the end runs
 * in the enabled branch whether or not an activity was found.
 */
package com.torrora.android.sdk.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.core.FloatMenuCallbacks;
import com.torrora.android.sdk.floatview.FloatManager;

import config.FloatMenuConfig;
import kotlin.jvm.internal.Intrinsics;

public final class FloatIconClickListener implements View.OnClickListener {
    public static final FloatIconClickListener INSTANCE = new FloatIconClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FloatManager manager = FloatManager.INSTANCE;
        manager.log("onClick");
        // With the menu off the icon behaves as a plain button, so both paths in this branch
        // return before the final fogseatcinema call.
        if (!FloatMenuConfig.INSTANCE.menuEnabled) {
            View.OnClickListener onClickListener = FloatManager.clickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
                return;
            }
            return;
        }
        // A null activity skips all of the builder setup but does not skip the final call after
        // this block.
        Activity activity = SdkCore.getInstance().getActivity();
        if (activity != null) {
            FloatManager.INSTANCE.log(new StringBuilder("createMenuView ").append(FloatManager.positionX).append(' ').append(FloatManager.positionY).toString());
            // Open the menu on the side of the screen where the icon sits
            boolean showOnRight = FloatManager.positionX > 500;
            // In the right-hand case the x offset is the screen width minus 315 dp converted to
            // pixels with rounding. For example, a width of 1080 at density 3.0 gives 1080 - (int)
            // 945.5 = 135. In the left-hand case the stored icon x is used unchanged.
            int screenWidth = elnedor.actressmisstranslation.elnedor.successiveidealaccuracy.DisplayUtils.displayWidth(activity);
            // The activity is already known to be non-null at this point, so this check cannot
            // throw.
            Intrinsics.checkNotNullParameter(activity, "activity");
            elnedor.actressmisstranslation.elnedor.elnedor_2 builder = new elnedor.actressmisstranslation.elnedor.elnedor_2(activity);
            builder.prophagesplant(elnedor.actressmisstranslation.elnedor.actressmisstranslation.fogseatcinema_2.RESULT_HORIZONTAL);
            builder.fogseatcinema.graspchildhoodloaf = true;
            builder.elnedor(Gravity.START, showOnRight ? screenWidth - (int) (315.0f * activity.getResources().getDisplayMetrics().density + 0.5f) : FloatManager.positionX, FloatManager.positionY);
            builder.fogseatcinema(showOnRight ? R.layout.qg_layout_menu_float_right : R.layout.qg_layout_menu_float_left, new FloatMenuInvokeView(activity));
            elnedor.actressmisstranslation.elnedor.hyperphagiaspartneryourself.elnedor_2 config = builder.fogseatcinema;
            config.hyperphagiaspartneryourself = false;
            config.prophagesplant_4 = "3";
            // The FloatMenuCallbacks singleton is handed to the builder before slaverychild(), so
            // anything it registers is in place for that call.
            builder.hyperphagiaspartneryourself(FloatMenuCallbacks.INSTANCE);
            builder.slaverychild();
        }
        elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy.elnedor.fogseatcinema("1", true);
    }
}
