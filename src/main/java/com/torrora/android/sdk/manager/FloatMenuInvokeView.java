package com.torrora.android.sdk.manager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.core.FloatMenuClickListener;
import com.torrora.android.sdk.core.FloatStartClickListener;

/**
 * Binds the float menu's items: 1 (user center), 2 (close the menu), 3 and 4; each item but 2 tells the menu
 * listener its index after the whole icon is back.
 */
public final class FloatMenuInvokeView implements elnedor.actressmisstranslation.elnedor.similarlycircuitax.actressmisstranslation {
    public final Activity activity;

    public FloatMenuInvokeView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void fogseatcinema(View view) {
        // findViewById results are used unchecked. A missing id throws NullPointerException and
        // leaves the later items unbound, and a non-LinearLayout view throws ClassCastException.
        LinearLayout item1 = view.findViewById(R.id.qg_float_menu_item_1);
        item1.setOnClickListener(new FloatMenuClickListener(activity, item1));
        // Item 2 alone is looked up as a plain View, and its listener gets only the activity, not
        // the item.
        view.findViewById(R.id.qg_float_menu_item_2).setOnClickListener(new FloatStartClickListener(activity));
        LinearLayout item3 = view.findViewById(R.id.qg_float_menu_item_3);
        item3.setOnClickListener(new MenuItemThreeClickListener(activity, item3));
        LinearLayout item4 = view.findViewById(R.id.qg_float_menu_item_4);
        item4.setOnClickListener(new MenuItemFourClickListener(activity, item4));
    }
}
